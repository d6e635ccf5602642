package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PptpserverSaveAction
    implements ActionListener
{

    /**
     * "Add" sends a new row built from the form; "Edit" hands over to editEntry.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        String s = pptpserver.applyButton.getText();
        if (s.equals("Add"))
        {
            String[] values;
            // A null array means the input was rejected; nothing is sent.
            if ((values = pptpserver.getEntryValues()) != null)
            {
                // The row count is the new index; the last OID is the RowStatus column 7.
                int i = pptpserver.snmpTable.getRowCount();
                String[] oids = new String[pptpserver.tableColumns.size() + 1];
                for (int j = 0; j < pptpserver.tableColumns.size() + 1; j++)
                    oids[j] = (new StringBuilder()).append(".1.3.6.1.4.1.943.1.2.21.2.1.").append(j + 2).append(".").append(i).toString();

                try
                {
                    pptpserver.snmpTable.addRow(false, oids, values);
                    pptpserver.snmpTable.refreshTable();
                    pptpserver.clearEntryFields();
                    pptpserver.statusBar.setStatusMsg(false, true);
                    pptpserver.entryPanel.setVisible(false);
                }
                catch(Exception exception) {
                    pptpserver.statusBar.setStatusMsg(false, false);
                }
            }
        }else
        if (s.equals("Edit"))
            pptpserver.editEntry();
        pptpserver.actionCombo.setSelectedIndex(0);
    }

    private apconfiguratorPptpserver pptpserver;

    PptpserverSaveAction(apconfiguratorPptpserver owner)
    {
        pptpserver = owner;
    }
}
