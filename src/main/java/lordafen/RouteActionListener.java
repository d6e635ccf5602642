/*
 * Drives the route table panel from its action combo box. Item 1 opens an empty entry form for
 * adding, item 2 opens it filled from the selected row for editing, item 3 deletes the selected
 * row after a confirmation, and any other item hides the form. The caption set on entryButton
 * records which form mode is active.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class RouteActionListener implements ActionListener {
    private apconfiguratorRoute route;

    RouteActionListener(apconfiguratorRoute route) {
        this.route = route;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorRoute local = this.route;
        int choice = local.actionComboBox.getSelectedIndex();
        switch (choice) {
        case 1: {
            local.entryPanel.setVisible(true);
            local.entryButton.setText("Add");
            local.entryTitleLabel.setText("Add Table Entry");
            local.resetEntryFields();
            return;
        }
        case 2: {
            local.entryPanel.setVisible(true);
            local.entryButton.setText("Edit");
            local.entryTitleLabel.setText("Edit Table Entry");
            local.loadSelectedEntry();
            return;
        }
        case 3: {
            // The form is hidden before the selection check, so a delete attempt closes it even
            // when nothing is removed.
            local.entryPanel.setVisible(false);
            int selectedRow = local.entryTable.getSelectedRow();
            if (selectedRow == -1) {
                JOptionPane.showMessageDialog(local, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            choice = JOptionPane.showConfirmDialog(local, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (choice == JOptionPane.YES_OPTION) {
                // The target row is named by appending the selected view row index to a fixed
                // column object; for example, row 2 gives ...10.1.1.9.2.
                local.snmpTable.deleteRow(".1.3.6.1.4.1.943.1.2.10.1.1.9." + selectedRow);
                local.snmpTable.refreshTable();
                local.entryTable.clearSelection();
                local.entryTable.repaint();
                // Moving the combo box back to item 0 fires this listener again through the
                // default branch, which hides the form.
                local.actionComboBox.setSelectedIndex(0);
                local.statusBar.setStatusMsg(false, true);
                local.entryPanel.setVisible(false);
                return;
            }

            // Answering no leaves the table, its selection and the combo box unchanged.
            return;
        }
        default: {
            local.entryPanel.setVisible(false);
            return;
        }
        }
    }
}
