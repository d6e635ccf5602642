/* Replacement for the SNMP library's SnmpOID; an OID without a leading dot lies under mib-2. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

public class SnmpOID {
    final OID oid;

    public SnmpOID(String oid) {
        this.oid = new OID(oid.startsWith(".") ? oid.substring(1) : "1.3.6.1.2.1." + oid);
    }
}
