package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The mode button: adds or writes the row; the combo back at none hides the dialog. */
final class NmsAddressSaveAction implements ActionListener {
  private apconfiguratorNmsAddress nmsAddress;

  NmsAddressSaveAction(apconfiguratorNmsAddress nmsAddress) {
    this.nmsAddress = nmsAddress;
  }

  public final void actionPerformed(ActionEvent event) {
    String mode = nmsAddress.modeButton.getText();
    if (mode.equals("Add")) {
      nmsAddress.add();
    } else if (mode.equals("Edit")) {
      nmsAddress.editEntry();
    }
    nmsAddress.actionCombo.setSelectedIndex(0);
  }
}
