/*
 * Broadcasts one SNMP GET to the configured broadcast address and port. As replies arrive in
 * callback, it queries each responding host directly and passes one text line per accepted host to
 * the Interface. start blocks its caller in a 100 ms polling loop until callback sets done, a
 * later start replaces the session, or about 30 seconds pass. setSettings changes only the fields
 * that the next start reads.
 */
package belvotec;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.Snmp3Message;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.util.Enumeration;

public class FinderCode implements SnmpClient {
    
    /**
     * These defaults apply until setSettings runs, and they equal the frame's initial field texts
     * and checkbox state.
     */
    private String community = "public";
    private boolean filterUnknown = false;
    private String broadcastHost = "255.255.255.255";
    private int port = 161;
    SnmpAPI snmpApi;
    /**
     * callback sets this when a reply ends the run, and the wait loop sets it at its limit; other
     * threads read it, so it is volatile to keep the change visible to them.
     */
    volatile boolean done;
    Interface output;
    String oids[];
    UDPProtocolOptions protocolOptions;
    /**
     * Holds the session of the latest start; a running wait loop compares it with its own session
     * to notice that it was replaced.
     */
    volatile SnmpSession session;
    /**
     * One SnmpTarget serves the per-host gets in every callback; each use sets version, community,
     * host and OID again before the get.
     */
    SnmpTarget target = new SnmpTarget();
    
    public FinderCode(Interface output) {
        this.protocolOptions = new UDPProtocolOptions();
        this.oids = new String[3];
        this.snmpApi = new SnmpAPI();
        this.output = output;
        this.oids[0] = "1.1.0";
        
    }

    @Override
    public boolean authenticate(SnmpPDU pdu, String community) {
        // Version 3 PDUs are accepted unless the message reports failed authentication; for other
        // versions the PDU's community must equal the community passed in.
        if(pdu.getVersion() == 3){
            if( ( (Snmp3Message) pdu.getMsg()).isAuthenticationFailed() )
                return false;
            return true ;
        }
        
        return pdu.getCommunity().equals(community);
    }

    @Override
    public boolean callback(SnmpSession snmpSession, SnmpPDU snmpPDU, int i) {
        // A null PDU skips reporting, but it still sets done below and so ends the run.
        if(snmpPDU != null) {
             
           String hostNameSession= snmpPDU.getProtocolOptions().getSessionId();
            // The session id is read as host:port and split at the first colon, so h:161 yields h,
            // and the direct gets below go to that host.
            String hostName = hostNameSession.substring(0, hostNameSession.indexOf(":"));
            String sysDesc ;
            boolean success = true;
            
             // The get uses the session's version and community against the replying host, and the
             // answer is wrapped, so a reply x becomes " (x)"; a null result turns into " (null)"
             // by string concatenation.
             target.setSnmpVersion(snmpSession.getVersion());
             target.setCommunity(snmpSession.getCommunity());
             target.setTargetHost(hostName);
             target.setObjectID(".1.3.6.1.2.1.1.1.0");
             sysDesc =" ("+target.snmpGet()+")";
             if (this.filterUnknown) {
                 // only devices answering this enterprise OID are listed
                 target.setObjectID(".1.3.6.1.4.1.25541.1.2.1.1.0");
                 String name = target.snmpGet();
                 // A null result or the literal text NULL counts as no answer, so this host is not
                 // reported; the run itself continues.
                 if (name == null || name.equals("NULL")) {
                     success = false;
                 }
                 
             }
              
             if (success)
            output.setText(hostName+sysDesc + "\n");
            
            Enumeration enumeration = snmpPDU.getVariableBindings().elements();
            while(enumeration.hasMoreElements()) {
                SnmpVarBind varBind = (SnmpVarBind) enumeration.nextElement();
                varBind.toTagString();
            }
            // With broadcast enabled the run keeps waiting for more hosts; otherwise the first
            // reply ends it through done.
            if (snmpPDU.isBroadCastEnabled()) {
                return true;
            }
        }
        done = true;
        return true;
    }

    @Override
    public void debugPrint(String string) {
    }

    /**
     * The values are stored without checks and take effect at the next start;
     * SnmpDeviceFinderFrame.saveSettings validates the address and port before calling this.
     */
    public void setSettings(String broadcastIpAddress, int port,
            String community, boolean filterUnknown) {
        this.broadcastHost = broadcastIpAddress;
        this.port = port;
        this.community = community;
        this.filterUnknown = filterUnknown;
    }
    
    public void start() {
        // done is reset first so that a done left over from an earlier run does not end this wait
        // at once.
        done = false;
        // The single shared protocolOptions carries the target address and port into the PDU built
        // below.
        this.protocolOptions.setRemoteHost(broadcastHost);
        this.protocolOptions.setRemotePort(port);
        // Closes the previous run's session before a new one replaces it; that run's wait then
        // ends without touching this one's.
        if (session != null)
            session.close();
        // The local copy pins this run's session, while the field may be replaced by a later
        // start.
        SnmpSession session = this.session = new SnmpSession(snmpApi);
        session.setVersion(1);
        session.setCommunity(community);
        // Registering this object routes replies on the session to its authenticate and callback
        // methods.
        session.addSnmpClient(this);
        SnmpPDU snmppdu = new SnmpPDU();
      
        snmppdu.setProtocolOptions(protocolOptions);
        // GET request (0xA0)
        snmppdu.setCommand((byte) -96);
        for(int index = 0; index < 1; index++)
            snmppdu.addNull(new SnmpOID(oids[index]));
        
        try {
            session.open();  
        }
        catch(SnmpException exception) {
            // If the session cannot open, the reason is reported in place of any host.
            output.setText("Discovery failed: " + exception.getMessage() + "\n");
            return;
        }
        
        // A send failure is reported and ends the run instead of waiting for the timeout.
        try {
            session.send(snmppdu);
             
        }
        catch(SnmpException exception) {
            output.setText("Discovery failed: " + exception.getMessage() + "\n");
            session.close();
            return;
        }
        // wait for responses, at most about 30 seconds
        int counter = 0;
        // Each pass sleeps 100 ms. Exceptions from sleep, such as an interrupt, are ignored, so
        // the wait does not end on them.
        do {
            try {
                Thread.sleep(100L);
            }
            catch(Exception exception) {
            }
            // A replaced session means a newer start owns the field, so this run stops polling and
            // closes only its own session.
            if (done || this.session != session)
                break;
            // counter hits 300 after 300 passes and sets done; the next pass then breaks, so the
            // wait is 301 sleeps, about 30.1 s.
            if (counter == 300) {
                done = true;
            }
            counter++;
        } while(true);
        // Closing goes through the local reference, so it never closes a session that a newer
        // start has opened.
        session.close();
    }
}
