package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The entry button of the agent table form: "Add" writes a new row at index = row count with its
 * RowStatus createAndGo(4), "Edit" rewrites the selected row (RowStatus active(1)).
 */
final class SnmpdSaveAction implements ActionListener {
    private apconfiguratorSnmpd snmpd;

    SnmpdSaveAction(apconfiguratorSnmpd snmpd) {
        this.snmpd = snmpd;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorSnmpd local = this.snmpd;
        boolean add = local.entryButton.getText().equals("Add");
        int row = add ? local.snmpTable.getRowCount() : local.entryTable.getSelectedRow();
        int count = local.entryFields.length;
        String[] oids = new String[count + 1];
        String[] values = new String[count + 1];
        for (int i = 0; i < count; i++) {
            oids[i] = ".1.3.6.1.4.1.943.1.2.26.11.1." + (i + 2) + "." + row;
            values[i] = local.entryFields[i].getText();
        }
        oids[count] = ".1.3.6.1.4.1.943.1.2.26.11.1.8." + row;
        values[count] = add ? "4" : "1";
        if (row != -1) {
            try {
                local.snmpTable.addRow(false, oids, values);
                local.snmpTable.refreshTable();
                local.statusBar.setStatusMsg(false, true);
            } catch (DataException e) {
                local.statusBar.setStatusMsg(false, false);
            }
        }
        // Back to 0 on every path, which hides the form.
        local.actionComboBox.setSelectedIndex(0);
    }
}
