/* Replacement for the SNMP library's table event; type 3 with endOfTable marks a finished walk. */
package com.adventnet.snmp.beans;

import java.util.EventObject;

public class SnmpTableEvent extends EventObject {
    private final int type;
    private final boolean endOfTable;

    public SnmpTableEvent(Object source, int type, boolean endOfTable) {
        super(source);
        this.type = type;
        this.endOfTable = endOfTable;
    }

    public int getType() {
        return type;
    }

    public boolean isEndOfTable() {
        return endOfTable;
    }
}
