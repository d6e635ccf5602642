package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The action combo: 1 Add, 2 Edit (the selected row), 3 Delete; any other index hides the form. */
final class VlanTagModeAction implements ActionListener {
  private apconfiguratorVlanTag vlanTag;

  VlanTagModeAction(apconfiguratorVlanTag vlanTag) {
    this.vlanTag = vlanTag;
  }

  public final void actionPerformed(ActionEvent event) {
    int choice = vlanTag.actionCombo.getSelectedIndex();
    vlanTag.entryPanel.setVisible(choice == 1 || choice == 2);
    if (choice == 1) {
      vlanTag.applyButton.setText("Add");
      vlanTag.clearEntryFields();
    } else if (choice == 2) {
      vlanTag.applyButton.setText("Edit");
      vlanTag.loadSelectedEntry();
    } else if (choice == 3) {
      vlanTag.deleteEntry();
    }
  }
}
