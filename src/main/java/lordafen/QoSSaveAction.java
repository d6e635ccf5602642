/*
 * Saves the QoS entry panel according to the apply button text. Add appends a new SNMP row built
 * from the entry values, Edit defers to the view's edit routine, and the action combo then returns
 * to its first item.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QoSSaveAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        String s = qos.applyButton.getText();
        if (s.equals("Add"))
        {
            String[] values;
            if ((values = qos.getEntryValues()) != null)
            {
                // The row count gives the new row's index; with 2 rows and 3 columns, four OIDs
                // are built for columns 2 to 5 at index 2.
                int i = qos.snmpTable.getRowCount();
                String[] oids = new String[qos.tableColumns.size() + 1];
                for (int j = 0; j < qos.tableColumns.size() + 1; j++)
                    oids[j] = ".1.3.6.1.4.1.943.1.2.19.10.1." + (j + 2) + "." + i;

                try
                {
                    qos.snmpTable.addRow(false, oids, values);
                    qos.snmpTable.refreshTable();
                    qos.clearEntryFields();
                    qos.statusBar.setStatusMsg(false, true);
                    qos.entryPanel.setVisible(false);
                }
                catch(Exception exception) {
                    qos.statusBar.setStatusMsg(false, false);
                }
            }
        }else
        if (s.equals("Edit"))
            qos.editEntry();
        qos.actionCombo.setSelectedIndex(0);
    }

    private apconfiguratorQoS qos;

    QoSSaveAction(apconfiguratorQoS owner)
    {
        qos = owner;
    }
}
