package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener handles the Add/Edit button of the DHCP relay dialog: "Add"
 * writes a new row at index = row count with its RowStatus createAndGo(4),
 * "Edit" rewrites the selected row (RowStatus active(1)).
 */
final class DhcrelaySaveAction implements ActionListener
{
  private apconfiguratorDhcrelay dhcrelay;

  DhcrelaySaveAction(apconfiguratorDhcrelay dhcrelay)
  {
    this.dhcrelay = dhcrelay;
  }

  public final void actionPerformed(ActionEvent e)
  {
    boolean add = dhcrelay.modeButton.getText().equals("Add");
    int row = add ? dhcrelay.tableModel.getRowCount() : dhcrelay.table.getSelectedRow();
    int count = dhcrelay.fields.length;
    String[] oids = new String[count + 1];
    String[] values = new String[count + 1];
    for (int i = 0; i < count; i++)
    {
      oids[i] = ".1.3.6.1.4.1.943.1.2.46.5.1." + (i + 2) + "." + row;
      values[i] = dhcrelay.fields[i].getText();
    }
    oids[count] = ".1.3.6.1.4.1.943.1.2.46.5.1.6." + row;
    values[count] = add ? "4" : "1";
    if (row != -1)
    {
      try
      {
        dhcrelay.tableModel.addRow(false, oids, values);
        dhcrelay.tableModel.refreshTable();
        dhcrelay.status.setStatusMsg(false, true);
      }
      catch (DataException ex)
      {
        dhcrelay.status.setStatusMsg(false, false);
      }
    }
    // Reset the combo box on every path, which hides the dialog.
    dhcrelay.actionCombo.setSelectedIndex(0);
  }
}
