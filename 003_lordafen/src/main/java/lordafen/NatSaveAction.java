package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The mode button: adds or writes the row; the combo back at none hides the form. */
final class NatSaveAction implements ActionListener {
  private apconfiguratorNat nat;

  NatSaveAction(apconfiguratorNat nat) {
    this.nat = nat;
  }

  public final void actionPerformed(ActionEvent event) {
    String mode = nat.entryButton.getText();
    if (mode.equals("Add")) {
      nat.add();
    } else if (mode.equals("Edit")) {
      nat.editEntry();
    }
    nat.actionCombo.setSelectedIndex(0);
  }
}
