/*
 * Replacement for the SNMP library's Swing table model over an SnmpTable, written for this
 * program: shows the table's rows under the given column names after each walk, and adds and
 * deletes rows on the agent. setValueAt changes the shown cell only.
 */
package com.adventnet.snmp.beans;

import java.util.Vector;

import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import javax.swing.table.DefaultTableModel;

public class SnmpTableModel extends DefaultTableModel implements SnmpTableListener {
    private final SnmpTable table;
    private final Vector columnNames;

    public SnmpTableModel(SnmpTable table, Vector columnNames) {
        super(columnNames, 0);
        this.table = table;
        this.columnNames = columnNames;
        table.addSnmpTableListener(this);
    }

    @Override
    public void tableChanged(SnmpTableEvent event) {
        Vector rows = new Vector();
        for (int i = 0; i < table.getRowCount(); i++) {
            Vector row = new Vector();
            for (int j = 0; j < columnNames.size(); j++)
                row.add(j < table.getColumnCount() ? table.getValueAt(i, j) : null);
            rows.add(row);
        }
        setDataVector(rows, columnNames);
    }

    /** Walks the table again; the rows show when the walk ends. */
    public void refreshTable() {
        table.run();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /** Sets destroy(6) to the row's RowStatus instance. */
    public void deleteRow(String rowStatusOid) {
        table.send(PDU.SET, new VariableBinding(new OID(rowStatusOid.substring(1)), new Integer32(6)));
    }

    /**
     * Writes a new row in one set, each value typed from the MIB; the callers' last OID is the
     * row's RowStatus. The flag is false at every caller: the row goes to the agent.
     */
    public void addRow(boolean viewOnly, String[] oids, String[] values) throws DataException {
        VariableBinding[] bindings = new VariableBinding[oids.length];
        for (int i = 0; i < oids.length; i++) {
            OID oid = new OID(oids[i].substring(1));
            bindings[i] = new VariableBinding(oid, Mib.value(oid, values[i]));
        }
        PDU response = table.send(PDU.SET, bindings);
        if (response == null || response.getErrorStatus() != 0)
            throw new DataException("The agent did not take the row");
    }
}
