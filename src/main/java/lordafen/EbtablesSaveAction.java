package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener handles the Add/Edit button of the ebtables dialog: "Add"
 * writes a new row at index = row count with its RowStatus createAndGo(4),
 * "Edit" rewrites the selected row (RowStatus active(1)).
 */
final class EbtablesSaveAction implements ActionListener
{
  private apconfiguratorEbtables ebtables;

  EbtablesSaveAction(apconfiguratorEbtables ebtables)
  {
    this.ebtables = ebtables;
  }

  public final void actionPerformed(ActionEvent e)
  {
    TableScreen.saveRow(ebtables.modeButton.getText().equals("Add"), ebtables.table, ".1.3.6.1.4.1.943.1.2.49.2.1.",
        ebtables.fields, 21, ebtables.status);
    // Reset the combo box on every path, which hides the dialog.
    ebtables.actionCombo.setSelectedIndex(0);
  }
}
