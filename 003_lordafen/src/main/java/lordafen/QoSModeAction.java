package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * The QoS table action combo: 1 opens the form for adding, 2 for editing the selected row, 3
 * deletes the selected row, and any other index hides the form.
 */
final class QoSModeAction implements ActionListener {
    private apconfiguratorQoS qos;

    QoSModeAction(apconfiguratorQoS qos) {
        this.qos = qos;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorQoS local = qos;
        int selected = local.table.getSelectedRow();
        int choice = local.actionCombo.getSelectedIndex();
        local.entryPanel.setVisible(choice == 1 || choice == 2);
        if (choice == 1) {
            local.applyButton.setText("Add");
            local.clearEntryFields();
        } else if (choice == 2) {
            local.applyButton.setText("Edit");
            for (int i = 0; selected != -1 && i < 3; i++)
                local.fields[i].setText(String.valueOf(local.table.getValueAt(selected, i)));
        } else if (choice == 3) {
            if (selected == -1) {
                JOptionPane.showMessageDialog(local, "Please select an entry to be deleted!", "Error", 0);
            } else if (JOptionPane.showConfirmDialog(local, "Delete the selected row?", "Delete?", 0, 3) == 0) {
                // The view row is the row index; the AP renumbers the rows after it.
                local.snmpTable.deleteRow(".1.3.6.1.4.1.943.1.2.19.10.1.5." + selected);
                local.snmpTable.refreshTable();
                local.actionCombo.setSelectedIndex(0);
                local.statusBar.setStatusMsg(false, true);
            }
        }
    }
}
