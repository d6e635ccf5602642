package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The action combo: 1 Add, 2 Edit (the selected row), 3 Delete; any other index hides the form. */
final class NatModeAction implements ActionListener {
  private apconfiguratorNat nat;

  NatModeAction(apconfiguratorNat nat) {
    this.nat = nat;
  }

  public final void actionPerformed(ActionEvent event) {
    int choice = nat.actionCombo.getSelectedIndex();
    nat.entryPanel.setVisible(choice == 1 || choice == 2);
    if (choice == 1) {
      nat.entryButton.setText("Add");
      nat.clearEntryFields();
    } else if (choice == 2) {
      nat.entryButton.setText("Edit");
      nat.loadSelectedEntry();
    } else if (choice == 3) {
      nat.deleteEntry();
    }
  }
}
