/*
 * Drives the PPTP server table from its action combo. Index 1 and 2 show the entry panel for
 * adding or editing and set the apply button text that decides which one is saved. Index 3 removes
 * the selected row over SNMP after a yes/no prompt, and any other index hides the panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class PptpserverModeAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        int i = pptpserver.actionCombo.getSelectedIndex();
        switch(i)
        {
        case 1:
            pptpserver.entryPanel.setVisible(true);
            pptpserver.applyButton.setText("Add");
            pptpserver.entryTitleLabel.setText("Add Table Entry");
            pptpserver.prepareAddEntry();
            break;

        case 2:
            pptpserver.entryPanel.setVisible(true);
            pptpserver.applyButton.setText("Edit");
            pptpserver.entryTitleLabel.setText("Edit Table Entry");
            pptpserver.prepareEditEntry();
            break;

        case 3:
            pptpserver.entryPanel.setVisible(false);
            // A value of -1 means no row is selected, which only brings up an error dialog.
            int j = pptpserver.table.getSelectedRow();
            if (j == -1)
            {
                JOptionPane.showMessageDialog(pptpserver, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
            } else
            {
                int k = JOptionPane.showConfirmDialog(pptpserver, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (k == JOptionPane.YES_OPTION)
                {
                    // The selected row index is appended to the column 7 OID, so deleting row 0
                    // writes to ...21.2.1.7.0. The table is then reloaded, the selection cleared
                    // and the combo reset.
                    pptpserver.snmpTable.deleteRow(".1.3.6.1.4.1.943.1.2.21.2.1.7." + j);
                    pptpserver.snmpTable.refreshTable();
                    pptpserver.table.clearSelection();
                    pptpserver.table.repaint();
                    pptpserver.actionCombo.setSelectedIndex(0);
                    pptpserver.statusBar.setStatusMsg(false, true);
                    pptpserver.entryPanel.setVisible(false);
                }
            }
            break;

        default:
            pptpserver.entryPanel.setVisible(false);
            break;
        }
    }

    private apconfiguratorPptpserver pptpserver;

    PptpserverModeAction(apconfiguratorPptpserver owner)
    {
        pptpserver = owner;
    }
}
