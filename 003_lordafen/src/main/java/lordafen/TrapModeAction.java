package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * The trap table action combo: 1 opens the dialog for adding, 2 for editing the selected row,
 * 3 deletes the selected row, and any other index hides the dialog.
 */
final class TrapModeAction implements ActionListener {
    private apconfiguratorTrap trap;

    TrapModeAction(apconfiguratorTrap trap) {
        this.trap = trap;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorTrap local = trap;
        int selected = local.table.getSelectedRow();
        int choice = local.actionCombo.getSelectedIndex();
        local.dialog.setVisible(choice == 1 || choice == 2);
        if (choice == 1) {
            local.modeButton.setText("Add");
            for (int i = 0; i < 8; i++)
                local.fields[i].setText("");
        } else if (choice == 2) {
            local.modeButton.setText("Edit");
            for (int i = 0; selected != -1 && i < 8; i++)
                local.fields[i].setText(String.valueOf(local.tableModel.getValueAt(selected, i)));
        } else if (choice == 3) {
            if (selected == -1) {
                JOptionPane.showMessageDialog(local, "Please select an entry to be deleted!", "Error", 0);
            } else if (JOptionPane.showConfirmDialog(local, "Delete the selected row?", "Delete?", 0, 3) == 0) {
                // The view row is the row index; the AP renumbers the rows after it.
                local.tableModel.deleteRow(".1.3.6.1.4.1.943.1.2.27.10.1.10." + selected);
                local.tableModel.refreshTable();
                local.actionCombo.setSelectedIndex(0);
                local.statusBar.setStatusMsg(false, true);
            }
        }
    }
}
