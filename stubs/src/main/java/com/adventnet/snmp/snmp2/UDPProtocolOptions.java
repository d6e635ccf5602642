/* Replacement for the SNMP library's UDPProtocolOptions: the remote host and port of a PDU. */
package com.adventnet.snmp.snmp2;

public class UDPProtocolOptions {
    private String remoteHost;
    private int remotePort = 161;

    public void setRemoteHost(String host) {
        remoteHost = host;
    }

    public void setRemotePort(int port) {
        remotePort = port;
    }

    String getRemoteHost() {
        return remoteHost;
    }

    int getRemotePort() {
        return remotePort;
    }

    /** "host:port" */
    public String getSessionId() {
        return remoteHost + ":" + remotePort;
    }
}
