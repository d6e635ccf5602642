package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Action combo: 1 Add, 2 Edit (the selected row), 3 Delete; any other index hides the dialog. */
final class NmsAddressModeAction implements ActionListener {
  private apconfiguratorNmsAddress nmsAddress;

  NmsAddressModeAction(apconfiguratorNmsAddress nmsAddress) {
    this.nmsAddress = nmsAddress;
  }

  public final void actionPerformed(ActionEvent event) {
    int choice = nmsAddress.actionCombo.getSelectedIndex();
    nmsAddress.dialog.setVisible(choice == 1 || choice == 2);
    if (choice == 1) {
      nmsAddress.modeButton.setText("Add");
      nmsAddress.clearEntryFields();
    } else if (choice == 2) {
      nmsAddress.modeButton.setText("Edit");
      nmsAddress.loadSelectedEntry();
    } else if (choice == 3) {
      nmsAddress.deleteEntry();
    }
  }
}
