package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * The firewall table action combo: 1 opens the dialog for adding, 2 for editing the selected row,
 * 3 deletes the selected row, and any other index hides the dialog.
 */
final class FirewallModeAction implements ActionListener {
    private apconfiguratorFirewall firewall;

    FirewallModeAction(apconfiguratorFirewall firewall) {
        this.firewall = firewall;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorFirewall local = firewall;
        int selected = local.table.getSelectedRow();
        int choice = local.actionCombo.getSelectedIndex();
        local.dialog.setVisible(choice == 1 || choice == 2);
        if (choice == 1) {
            local.modeButton.setText("Add");
            for (int i = 0; i < 3; i++)
                local.fields[i].setText("");
        } else if (choice == 2) {
            local.modeButton.setText("Edit");
            local.edit();
        } else if (choice == 3) {
            if (selected == -1) {
                JOptionPane.showMessageDialog(local, "Please select an entry to be deleted!", "Error", 0);
            } else if (JOptionPane.showConfirmDialog(local, "Delete the selected row?", "Delete?", 0, 3) == 0) {
                // The view row is the row index; the AP renumbers the rows after it.
                local.tableModel.deleteRow(".1.3.6.1.4.1.943.1.2.15.2.1.5." + selected);
                local.tableModel.refreshTable();
                local.actionCombo.setSelectedIndex(0);
                local.status.setStatusMsg(false, true);
            }
        }
    }
}
