package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The form's button: "Add" writes a new row at index = row count, "Edit" the selected row. */
final class RouteSaveAction implements ActionListener {
    private apconfiguratorRoute route;

    RouteSaveAction(apconfiguratorRoute route) {
        this.route = route;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorRoute local = this.route;
        String[] values;
        if (local.entryButton.getText().equals("Edit")) {
            local.editEntry();
        } else if ((values = local.getEntryValues()) != null) {
            String[] oids = TableScreen.columnOids(".1.3.6.1.4.1.943.1.2.10.1.1.", local.snmpTable.getRowCount(), values.length);
            try {
                local.snmpTable.addRow(false, oids, values);
                local.snmpTable.refreshTable();
                local.resetEntryFields();
                local.statusBar.setStatusMsg(false, true);
            } catch (Exception e) {
                local.statusBar.setStatusMsg(false, false);
            }
        }
        // Also hides the form, through the action listener's default branch.
        local.actionComboBox.setSelectedIndex(0);
    }
}
