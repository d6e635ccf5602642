/*
 * Replacement for the SNMP library's SnmpTarget, written for this program on SNMP4J: get,
 * get-next and set of one object. An OID without a leading dot lies under mib-2.
 */
package com.adventnet.snmp.beans;

import org.snmp4j.PDU;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

public class SnmpTarget extends SnmpBean {
    private OID objectID;

    public void setObjectID(String oid) {
        objectID = new OID(oid.startsWith(".") ? oid.substring(1) : "1.3.6.1.2.1." + oid);
    }

    public String snmpGet() {
        return read(PDU.GET);
    }

    /** Reads the next object and moves this target's OID on to it, so repeated calls walk. */
    public String snmpGetNext() {
        return read(PDU.GETNEXT);
    }

    private String read(int type) {
        PDU response = send(type, new VariableBinding(objectID));
        if (response == null || response.getErrorStatus() != 0)
            return null;
        VariableBinding vb = response.get(0);
        if (type == PDU.GETNEXT && !vb.getVariable().isException())
            objectID = vb.getOid();
        return Mib.text(vb.getOid(), vb.getVariable());
    }

    /** Returns the value the agent took, or null when it refuses or does not answer. */
    public String snmpSet(String value) throws DataException {
        PDU response = send(PDU.SET, new VariableBinding(objectID, Mib.value(objectID, value)));
        if (response == null || response.getErrorStatus() != 0)
            return null;
        return Mib.text(objectID, response.get(0).getVariable());
    }

    /** v3 users are not kept by this replacement, which sends v1 and v2c only. */
    public void manage_v3_tables() {
    }
}
