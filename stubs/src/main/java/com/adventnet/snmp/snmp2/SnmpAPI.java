/* Replacement for the SNMP library's SnmpAPI: the object that sessions are opened over. */
package com.adventnet.snmp.snmp2;

public class SnmpAPI {
}
