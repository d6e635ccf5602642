/*
 * Saves the DHCP entry panel according to the apply button text. Add builds one OID per column and
 * adds a row over SNMP, and Edit hands off to the view's edit routine. The action combo is then
 * reset to its first item.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcpdSaveAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        String s = dhcpd.applyButton.getText();
        if (s.equals("Add"))
        {
            String[] values;
            if ((values = dhcpd.getEntryValues()) != null)
            {
                // The current row count becomes the new row's index, so with 3 rows and 4 table
                // columns, five OIDs are built for columns 2 to 6 at index 3.
                int i = dhcpd.snmpTable.getRowCount();
                String[] oids = new String[dhcpd.tableColumns.size() + 1];
                for (int j = 0; j < dhcpd.tableColumns.size() + 1; j++)
                    oids[j] = ".1.3.6.1.4.1.943.1.2.12.1.1." + (j + 2) + "." + i;

                try
                {
                    dhcpd.snmpTable.addRow(false, oids, values);
                    dhcpd.snmpTable.refreshTable();
                    dhcpd.clearEntryFields();
                    dhcpd.statusBar.setStatusMsg(false, true);
                    dhcpd.entryPanel.setVisible(false);
                }
                catch(Exception exception) {
                    dhcpd.statusBar.setStatusMsg(false, false);
                }
            }
        }else
        if (s.equals("Edit"))
            dhcpd.editEntry();
        dhcpd.actionCombo.setSelectedIndex(0);
    }

    private apconfiguratorDhcpd dhcpd;

    DhcpdSaveAction(apconfiguratorDhcpd owner)
    {
        dhcpd = owner;
    }
}
