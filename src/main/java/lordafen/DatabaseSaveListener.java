package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Saves the entry form in add or edit mode, chosen by the label on the entry button.
 */
final class DatabaseSaveListener implements ActionListener {
    private apconfiguratorDatabase database;

    DatabaseSaveListener(apconfiguratorDatabase database) {
        this.database = database;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorDatabase local = this.database;
        String text = local.entryButton.getText();
        if (text.equals("Add")) {
            String[] entry;
            // If collectEntryValues returns null, the add is skipped, but the combo is still reset
            // below.
            if ((entry = local.collectEntryValues()) != null) {
                int row = 0;
                int rowCount = local.entryTable.getRowCount();
                // The user name is compared with column 0 of every row. A duplicate aborts before
                // any SNMP write.
                while (row < rowCount) {
                    if (entry[0].equals(local.entryTable.getValueAt(row, 0))) {
                        JOptionPane.showMessageDialog(local, "The username is existed!", "Error", JOptionPane.ERROR_MESSAGE);
                        local.statusBar.setStatusMsg(false, false);
                        local.actionComboBox.setSelectedIndex(0);
                        return;
                    }
                    row += 1;
                }

                try {
                    row = 0;
                    // entry[0..2] go to objects 1..3, and only after that is "1" written to object
                    // 4.
                    while (row < 3) {
                        local.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.43." + (row + 1) + ".0");
                        local.snmpTarget.snmpSet(entry[row]);
                        row += 1;
                    }

                    local.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.43.4.0");
                    local.snmpTarget.snmpSet("1");
                    local.snmpTable.refreshTable();
                    local.clearEntryFields();
                    local.statusBar.setStatusMsg(false, true);
                    local.entryPanel.setVisible(false);
                } catch (Exception e) {
                    local.statusBar.setStatusMsg(false, false);
                }
            }
        } else {
            if (text.equals("Edit")) {
                local.saveEditedEntry();
            }
        }

        // This runs in both modes and after a rejected add, returning the combo to index 0.
        local.actionComboBox.setSelectedIndex(0);
    }
}
