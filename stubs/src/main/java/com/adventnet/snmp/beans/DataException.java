/* Replacement for the SNMP library's DataException: a value that does not fit its object. */
package com.adventnet.snmp.beans;

public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }
}
