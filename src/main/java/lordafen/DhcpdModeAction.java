/*
 * Reacts to the DHCP action combo. Index 1 and 2 open the entry panel in add or edit mode, index 3
 * deletes the selected table row over SNMP after a confirmation, and any other index hides the
 * panel. The apply button text set here is what the save action later reads to choose between
 * adding and editing.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DhcpdModeAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        int i = dhcpd.actionCombo.getSelectedIndex();
        switch(i)
        {
        case 1:
            dhcpd.entryPanel.setVisible(true);
            dhcpd.applyButton.setText("Add");
            dhcpd.entryTitleLabel.setText("Add Table Entry");
            dhcpd.prepareAddEntry();
            break;

        case 2:
            dhcpd.entryPanel.setVisible(true);
            dhcpd.applyButton.setText("Edit");
            dhcpd.entryTitleLabel.setText("Edit Table Entry");
            dhcpd.prepareEditEntry();
            break;

        case 3:
            dhcpd.entryPanel.setVisible(false);
            // getSelectedRow returns -1 when no row is selected; otherwise that index is appended
            // to the delete OID, so row 2 deletes ...12.1.1.14.2.
            int j = dhcpd.table.getSelectedRow();
            if (j == -1)
            {
                JOptionPane.showMessageDialog(dhcpd, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
            } else
            {
                // Choosing No or closing the dialog leaves the table and the panel unchanged.
                int k = JOptionPane.showConfirmDialog(dhcpd, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (k == JOptionPane.YES_OPTION)
                {
                    dhcpd.snmpTable.deleteRow(".1.3.6.1.4.1.943.1.2.12.1.1.14." + j);
                    dhcpd.snmpTable.refreshTable();
                    dhcpd.table.clearSelection();
                    dhcpd.table.repaint();
                    dhcpd.actionCombo.setSelectedIndex(0);
                    dhcpd.statusBar.setStatusMsg(false, true);
                    dhcpd.entryPanel.setVisible(false);
                }
            }
            break;

        default:
            dhcpd.entryPanel.setVisible(false);
            break;
        }
    }

    private apconfiguratorDhcpd dhcpd;

    DhcpdModeAction(apconfiguratorDhcpd owner)
    {
        dhcpd = owner;
    }
}
