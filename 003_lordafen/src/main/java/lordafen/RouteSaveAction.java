package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the entry form in add or edit mode, chosen by the label on the entry button.
 */
final class RouteSaveAction implements ActionListener {
    private apconfiguratorRoute route;

    RouteSaveAction(apconfiguratorRoute route) {
        this.route = route;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorRoute local = this.route;
        String text = local.entryButton.getText();
        if (text.equals("Add")) {
            String[] values;
            // A null array means the input was rejected; nothing is sent.
            if ((values = local.getEntryValues()) != null) {
                // The row count is the new index; the last OID is the RowStatus column 9.
                int row = local.snmpTable.getRowCount();
                String[] oids = new String[local.tableColumns.size() + 1];
                for (int j = 0; j < oids.length; j++) {
                    oids[j] = ".1.3.6.1.4.1.943.1.2.10.1.1." + (j + 2) + "." + row;
                }
                try {
                    local.snmpTable.addRow(false, oids, values);
                    local.snmpTable.refreshTable();
                    local.resetEntryFields();
                    local.statusBar.setStatusMsg(false, true);
                    local.entryPanel.setVisible(false);
                } catch (Exception e) {
                    local.statusBar.setStatusMsg(false, false);
                }
            }
        } else if (text.equals("Edit")) {
            local.editEntry();
        }
        local.actionComboBox.setSelectedIndex(0);
    }
}
