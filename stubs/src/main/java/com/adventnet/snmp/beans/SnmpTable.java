/*
 * Replacement for the SNMP library's SnmpTable, written for this program on SNMP4J: run() walks
 * the table once with get-next and then tells the listeners. The OID given is the table; its
 * entry is table.1, and a column's instances are entry.column.row. Columns count from 0 in OID
 * order, rows in the order of their index.
 */
package com.adventnet.snmp.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class SnmpTable extends SnmpBean {
    private OID entry;
    private final List<SnmpTableListener> listeners = new ArrayList<>();
    private List<String[]> rows = new ArrayList<>();
    private int errorCode;

    public void setTableOIDWoStart(String oid) throws DataException {
        String digits = oid.replaceAll("^\\.|\\.$", "");
        if (!digits.matches("\\d+(\\.\\d+)*"))
            throw new DataException("Invalid table OID " + oid);
        entry = new OID(digits + ".1");
    }

    public void addSnmpTableListener(SnmpTableListener listener) {
        listeners.add(listener);
    }

    public void run() {
        TreeMap<Integer, TreeMap<OID, String>> columns = new TreeMap<>();
        TreeSet<OID> indexes = new TreeSet<>();
        errorCode = 0;
        OID next = entry;
        while (next != null) {
            PDU response = send(PDU.GETNEXT, new VariableBinding(next));
            next = null;
            if (response == null) {
                errorCode = 22;
            } else if (response.getErrorStatus() == 0) {
                VariableBinding vb = response.get(0);
                OID oid = vb.getOid();
                if (!vb.getVariable().isException() && oid.startsWith(entry) && oid.size() > entry.size() + 1) {
                    OID index = new OID(oid.getValue(), entry.size() + 1, oid.size() - entry.size() - 1);
                    columns.computeIfAbsent(oid.get(entry.size()), c -> new TreeMap<>())
                        .put(index, Mib.text(oid, vb.getVariable()));
                    indexes.add(index);
                    next = oid;
                }
            }
        }
        List<String[]> table = new ArrayList<>();
        for (OID index : indexes) {
            String[] row = new String[columns.size()];
            int col = 0;
            for (TreeMap<OID, String> column : columns.values())
                row[col++] = column.get(index);
            table.add(row);
        }
        rows = table;
        SnmpTableEvent event = new SnmpTableEvent(this, 3, true);
        for (SnmpTableListener listener : new ArrayList<>(listeners))
            listener.tableChanged(event);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return rows.isEmpty() ? 0 : rows.get(0).length;
    }

    public String getValueAt(int row, int column) {
        return rows.get(row)[column];
    }

    /** 22 when the agent did not answer the last walk, else 0. */
    public int getErrorCode() {
        return errorCode;
    }

    /** This table walks only when run() is called, so there is no polling to stop. */
    public void stopPollingTable() {
    }

    public void releaseResources() {
        rows = new ArrayList<>();
    }

    /** v3 users are not kept by this replacement, which sends v1 and v2c only. */
    public void create_v3_tables() {
    }

    public void setAuthProtocol(int protocol) {
    }
}
