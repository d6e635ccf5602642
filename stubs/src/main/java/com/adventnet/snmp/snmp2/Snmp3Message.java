/* Replacement for the SNMP library's v3 message; sessions here receive v1 and v2c answers only. */
package com.adventnet.snmp.snmp2;

public class Snmp3Message {
    public boolean isAuthenticationFailed() {
        return true;
    }
}
