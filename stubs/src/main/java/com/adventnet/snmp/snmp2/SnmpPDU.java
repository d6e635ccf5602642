/*
 * Replacement for the SNMP library's SnmpPDU, written for this program: a request built by the
 * caller, or an answer that a session received (its sender, version, community and bindings).
 */
package com.adventnet.snmp.snmp2;

import java.util.Vector;

import org.snmp4j.smi.Null;
import org.snmp4j.smi.VariableBinding;

public class SnmpPDU {
    private UDPProtocolOptions protocolOptions;
    private byte command;
    private int version;
    private String community;
    private boolean broadcast;
    final Vector<VariableBinding> bindings = new Vector<>();

    public SnmpPDU() {
    }

    SnmpPDU(UDPProtocolOptions from, int version, String community, boolean broadcast) {
        this.protocolOptions = from;
        this.version = version;
        this.community = community;
        this.broadcast = broadcast;
    }

    public void setProtocolOptions(UDPProtocolOptions options) {
        protocolOptions = options;
    }

    public UDPProtocolOptions getProtocolOptions() {
        return protocolOptions;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    byte getCommand() {
        return command;
    }

    public void addNull(SnmpOID oid) {
        bindings.add(new VariableBinding(oid.oid, Null.instance));
    }

    public int getVersion() {
        return version;
    }

    /** Sessions here receive v1 and v2c answers only, so there is no v3 message. */
    public Snmp3Message getMsg() {
        return null;
    }

    public String getCommunity() {
        return community;
    }

    public Vector getVariableBindings() {
        Vector list = new Vector();
        for (VariableBinding vb : bindings)
            list.add(new SnmpVarBind(vb));
        return list;
    }

    /** True for the answers a session receives: each may be one of several to a broadcast. */
    public boolean isBroadCastEnabled() {
        return broadcast;
    }
}
