package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The form's button: "Add" writes a new row at index = row count, "Edit" the selected row. */
final class PptpserverSaveAction implements ActionListener {
    private apconfiguratorPptpserver pptpserver;

    PptpserverSaveAction(apconfiguratorPptpserver pptpserver) {
        this.pptpserver = pptpserver;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorPptpserver local = this.pptpserver;
        String[] values;
        if (local.applyButton.getText().equals("Edit")) {
            local.editEntry();
        } else if ((values = local.getEntryValues()) != null) {
            String[] oids = TableScreen.columnOids(".1.3.6.1.4.1.943.1.2.21.2.1.", local.snmpTable.getRowCount(), values.length);
            try {
                local.snmpTable.addRow(false, oids, values);
                local.snmpTable.refreshTable();
                local.clearEntryFields();
                local.statusBar.setStatusMsg(false, true);
            } catch (Exception e) {
                local.statusBar.setStatusMsg(false, false);
            }
        }
        // Also hides the form, through the mode action's default branch.
        local.actionCombo.setSelectedIndex(0);
    }
}
