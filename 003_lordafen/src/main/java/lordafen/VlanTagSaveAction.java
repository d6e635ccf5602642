package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The mode button: adds or writes the row; the combo back at none hides the form. */
final class VlanTagSaveAction implements ActionListener {
  private apconfiguratorVlanTag vlanTag;

  VlanTagSaveAction(apconfiguratorVlanTag vlanTag) {
    this.vlanTag = vlanTag;
  }

  public final void actionPerformed(ActionEvent event) {
    String mode = vlanTag.applyButton.getText();
    if (mode.equals("Add")) {
      vlanTag.add();
    } else if (mode.equals("Edit")) {
      vlanTag.editEntry();
    }
    vlanTag.actionCombo.setSelectedIndex(0);
  }
}
