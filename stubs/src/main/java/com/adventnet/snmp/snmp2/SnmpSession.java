/*
 * Replacement for the SNMP library's SnmpSession, written for this program on SNMP4J: sends a
 * request to the remote host of its PDU (a broadcast address included) and hands every answer
 * that arrives while it is open to each client's authenticate and then callback.
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Sends each request through SNMP4J with the session's own community and version, and passes on
 * only answers of type response. Open registers just the v1 and v2c models, so no v3 message is
 * sent or taken, unlike the library's session, which handles SNMPv3. Every answer is also marked
 * as a possible broadcast reply.
 */
public class SnmpSession {
    private final List<SnmpClient> clients = new CopyOnWriteArrayList<>();
    private int version;
    private String community = "public";
    private DefaultUdpTransportMapping transport;
    private MessageDispatcherImpl dispatcher;

    public SnmpSession(SnmpAPI api) {
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity() {
        return community;
    }

    public void addSnmpClient(SnmpClient client) {
        clients.add(client);
    }

    public void open() throws SnmpException {
        dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        dispatcher.addMessageProcessingModel(new MPv2c());
        dispatcher.addCommandResponder(this::receive);
        try {
            transport = new DefaultUdpTransportMapping();
            transport.addTransportListener(dispatcher);
            transport.listen();
        } catch (IOException e) {
            throw new SnmpException(e.getMessage());
        }
    }

    public void send(SnmpPDU pdu) throws SnmpException {
        UDPProtocolOptions to = pdu.getProtocolOptions();
        PDU request = new PDU();
        request.setType(pdu.getCommand());
        request.addAll(pdu.bindings);
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(
            new UdpAddress(to.getRemoteHost() + "/" + to.getRemotePort()), new OctetString(community));
        target.setVersion(version);
        try {
            dispatcher.sendPdu(transport, target, request, false);
        } catch (Exception e) {
            throw new SnmpException(e.getMessage());
        }
    }

    private void receive(CommandResponderEvent<?> event) {
        PDU answer = event.getPDU();
        if (answer == null || answer.getType() != PDU.RESPONSE)
            return;
        UdpAddress peer = (UdpAddress) event.getPeerAddress();
        UDPProtocolOptions from = new UDPProtocolOptions();
        from.setRemoteHost(peer.getInetAddress().getHostAddress());
        from.setRemotePort(peer.getPort());
        SnmpPDU pdu = new SnmpPDU(from, event.getMessageProcessingModel(),
            new String(event.getSecurityName()), true);
        pdu.bindings.addAll(answer.getVariableBindings());
        for (SnmpClient client : clients)
            if (client.authenticate(pdu, community))
                client.callback(this, pdu, answer.getRequestID().toInt());
        event.setProcessed(true);
    }

    public void close() {
        try {
            if (transport != null)
                transport.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
