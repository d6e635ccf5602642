/*
 * Replacement for the SNMP library's beans, written for this program on SNMP4J: the settings
 * that a target and a table share, and the one request they both send. Versions: 0 = v1,
 * 1 = v2c, 3 = v3 (v3 settings are kept, but this replacement sends v1 and v2c only).
 */
package com.adventnet.snmp.beans;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

abstract class SnmpBean {
    private static Snmp snmp;
    private String targetHost = "localhost";
    private int snmpVersion = 0;
    private String community = "public";
    private String principal = "";
    private String authPassword = "";
    private String privPassword = "";

    /** Sends one request and returns the answer, or null when the agent does not answer. */
    final PDU send(int type, VariableBinding... bindings) {
        PDU request = new PDU();
        request.setType(type);
        for (VariableBinding vb : bindings)
            request.add(vb);
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress(targetHost + "/161"),
            new OctetString(community));
        target.setVersion(snmpVersion);
        target.setTimeout(1000);
        target.setRetries(1);
        try {
            ResponseEvent<UdpAddress> event = session().send(request, target);
            return event.getResponse();
        } catch (IOException e) {
            return null;
        }
    }

    private static synchronized Snmp session() throws IOException {
        if (snmp == null) {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
        }
        return snmp;
    }

    public void loadMibs(String file) throws Exception {
        Mib.load(file);
    }

    public void setTargetHost(String host) {
        targetHost = host;
    }

    public String getTargetHost() {
        return targetHost;
    }

    public void setSnmpVersion(int version) {
        snmpVersion = version;
    }

    public int getSnmpVersion() {
        return snmpVersion;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity() {
        return community;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setAuthPassword(String password) {
        authPassword = password;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setPrivPassword(String password) {
        privPassword = password;
    }

    public String getPrivPassword() {
        return privPassword;
    }
}
