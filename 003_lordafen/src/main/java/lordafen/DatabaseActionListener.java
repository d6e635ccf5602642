package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * The user table action combo: 1 opens the form for adding, 2 for editing the selected row, 3
 * deletes the selected row, and any other index hides the form.
 */
final class DatabaseActionListener implements ActionListener {
    private apconfiguratorDatabase database;

    DatabaseActionListener(apconfiguratorDatabase database) {
        this.database = database;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorDatabase local = database;
        int selected = local.entryTable.getSelectedRow();
        int choice = local.actionComboBox.getSelectedIndex();
        local.entryPanel.setVisible(choice == 1 || choice == 2);
        if (choice == 1) {
            local.entryButton.setText("Add");
            local.clearEntryFields();
        } else if (choice == 2) {
            local.entryButton.setText("Edit");
            for (int i = 0; selected != -1 && i < 3; i++)
                local.fields[i].setText(String.valueOf(local.entryTable.getValueAt(selected, i)));
        } else if (choice == 3) {
            if (selected == -1) {
                JOptionPane.showMessageDialog(local, "Please select an entry to be deleted!", "Error", 0);
            } else if (JOptionPane.showConfirmDialog(local, "Delete the selected row?", "Delete?", 0, 3) == 0) {
                // The view row is the row index; the AP renumbers the rows after it.
                local.snmpTable.deleteRow(".1.3.6.1.4.1.943.1.2.43.5.1.5." + selected);
                local.snmpTable.refreshTable();
                local.actionComboBox.setSelectedIndex(0);
                local.statusBar.setStatusMsg(false, true);
            }
        }
    }
}
