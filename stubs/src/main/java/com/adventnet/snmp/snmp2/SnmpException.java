/* Replacement for the SNMP library's SnmpException: a session that cannot open or send. */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {
    public SnmpException(String message) {
        super(message);
    }
}
