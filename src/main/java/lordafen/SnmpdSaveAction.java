package lordafen;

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
        TableScreen.saveRow(snmpd.entryButton.getText().equals("Add"), snmpd.entryTable,
            ".1.3.6.1.4.1.943.1.2.26.11.1.", snmpd.entryFields, 8, snmpd.statusBar);
        // Back to 0 on every path, which hides the form.
        snmpd.actionComboBox.setSelectedIndex(0);
    }
}
