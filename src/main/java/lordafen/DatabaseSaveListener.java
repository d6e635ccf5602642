/*
 * Handles the save button of the database panel, and the button's caption ("Add" or "Edit")
 * chooses the path. An add collects the entry values, rejects a username already shown in the
 * table, writes the values over SNMP and reloads the table. An edit is handed to the panel's
 * saveEditedEntry. Every path except the duplicate error reaches the reset of the action combo box
 * to item 0 at the end; the duplicate error does that reset itself before returning.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DatabaseSaveListener implements ActionListener {
    private apconfiguratorDatabase database;

    DatabaseSaveListener(apconfiguratorDatabase database) {
        this.database = database;
    }

    public final void actionPerformed(ActionEvent event) {
        String text = database.entryButton.getText();
        if (text.equals("Add")) {
            String[] entry;
            // A null from collectEntryValues skips the whole add, but the combo box is still reset
            // below.
            if ((entry = database.collectEntryValues()) != null) {
                int row = 0;
                int rowCount = database.entryTable.getRowCount();
                while (row < rowCount) {
                    // Compares the first entry value with column 0 of each visible row. A match
                    // shows an error, marks the status failed and returns before any SNMP write.
                    if (entry[0].equals(database.entryTable.getValueAt(row, 0))) {
                        JOptionPane.showMessageDialog(database, "The username is existed!", "Error", JOptionPane.ERROR_MESSAGE);
                        database.statusBar.setStatusMsg(false, false);
                        database.actionComboBox.setSelectedIndex(0);
                        return;
                    }
                    row += 1;
                }

                try {
                    row = 0;
                    // Entry values 0 to 2 go to the objects ending .1.0, .2.0 and .3.0 in that
                    // order; for example, entry[1] is set under .43.2.0.
                    while (row < 3) {
                        database.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.43." + (row + 1) + ".0");
                        database.snmpTarget.snmpSet(entry[row]);
                        row += 1;
                    }

                    // Set only after the three values are written, and followed by the table
                    // reload so the new row appears.
                    database.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.43.4.0");
                    database.snmpTarget.snmpSet("1");
                    database.snmpTable.refreshTable();
                    database.clearEntryFields();
                    database.statusBar.setStatusMsg(false, true);
                    database.entryPanel.setVisible(false);
                } catch (Exception e) {
                    database.statusBar.setStatusMsg(false, false);
                }
            }
        } else {
            if (text.equals("Edit")) {
                database.saveEditedEntry();
            }
        }

        database.actionComboBox.setSelectedIndex(0);
    }
}
