/* Replacement for the SNMP library's SnmpVarBind: one OID and its value. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.VariableBinding;

public class SnmpVarBind {
    private final VariableBinding binding;

    SnmpVarBind(VariableBinding binding) {
        this.binding = binding;
    }

    public String toTagString() {
        return "Object ID: " + binding.getOid() + "\nSTRING: " + binding.getVariable();
    }
}
