package lordafen;

import com.adventnet.snmp.beans.DataException;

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
    boolean add = ebtables.modeButton.getText().equals("Add");
    int row = add ? ebtables.tableModel.getRowCount() : ebtables.table.getSelectedRow();
    int count = ebtables.fields.length;
    String[] oids = new String[count + 1];
    String[] values = new String[count + 1];
    for (int i = 0; i < count; i++)
    {
      oids[i] = ".1.3.6.1.4.1.943.1.2.49.2.1." + (i + 2) + "." + row;
      values[i] = ebtables.fields[i].getText();
    }
    oids[count] = ".1.3.6.1.4.1.943.1.2.49.2.1.21." + row;
    values[count] = add ? "4" : "1";
    if (row != -1)
    {
      try
      {
        ebtables.tableModel.addRow(false, oids, values);
        ebtables.tableModel.refreshTable();
        ebtables.status.setStatusMsg(false, true);
      }
      catch (DataException ex)
      {
        ebtables.status.setStatusMsg(false, false);
      }
    }
    // Reset the combo box on every path, which hides the dialog.
    ebtables.actionCombo.setSelectedIndex(0);
  }
}
