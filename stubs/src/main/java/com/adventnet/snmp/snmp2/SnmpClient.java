/* Replacement for the SNMP library's SnmpClient: told of each answer a session receives. */
package com.adventnet.snmp.snmp2;

public interface SnmpClient {
    boolean authenticate(SnmpPDU pdu, String community);

    boolean callback(SnmpSession session, SnmpPDU pdu, int requestId);

    void debugPrint(String text);
}
