/*
 * Stand-in access point (not the real device): an SNMP v1/v2c agent on SNMP4J that serves the
 * objects of a seed file (OID, type, value a line) and answers get, get-next and set of the
 * community "public". A set to objects that do not exist creates them when the same request sets
 * one new object to createAndGo(4) or createAndWait(5), which becomes that row's RowStatus;
 * destroy(6) to a RowStatus (seeded as type r, or so created) removes that row and renumbers the
 * rows after it, since the program uses the shown row number as the row index.
 * Usage: java standin.StandInAp <127.0.0.x address> <port> <seed file>
 */
package standin;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Serves the objects read from a seed file over SNMP v1 and v2c, answering get, get-next and set
 * and dropping any request whose community is not "public". Rows are handled more simply than
 * under the SNMP RowStatus convention. createAndGo(4) is stored as active(1), but createAndWait(5)
 * is stored as 5 itself, where the convention gives notInService or notReady. Destroy(6) renumbers
 * the rows after the removed one, where the convention leaves the indices of other rows unchanged.
 */
public final class StandInAp implements CommandResponder {
    final TreeMap<OID, Variable> objects = new TreeMap<>();
    /** The RowStatus columns: entry.column, whose instances create and destroy rows. */
    private final java.util.Set<OID> rowStatus = new java.util.HashSet<>();
    private Snmp snmp;

    public StandInAp(String seedFile) throws Exception {
        for (String line : Files.readAllLines(Paths.get(seedFile))) {
            String[] f = line.split(" ", 3);
            if (line.startsWith("#") || f.length < 2)
                continue;
            String v = f.length > 2 ? f[2] : "";
            Variable value;
            switch (f[1]) {
            case "r": rowStatus.add(column(new OID(f[0].substring(1))));
            case "i": value = new Integer32(Integer.parseInt(v)); break;
            case "x": value = OctetString.fromHexString(v, ' '); break;
            case "a": value = new IpAddress(v); break;
            case "t": value = new TimeTicks(Long.parseLong(v)); break;
            case "g": value = new Gauge32(Long.parseLong(v)); break;
            case "c": value = new Counter32(Long.parseLong(v)); break;
            case "o": value = new OID(v); break;
            default: value = new OctetString(v);
            }
            objects.put(new OID(f[0].substring(1)), value);
        }
    }

    public void listen(String address, int port) throws Exception {
        snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(address + "/" + port)));
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    public void close() throws Exception {
        snmp.close();
    }

    public static void main(String[] args) throws Exception {
        new StandInAp(args[2]).listen(args[0], Integer.parseInt(args[1]));
        System.out.println("Stand-in AP on " + args[0] + ":" + args[1]);
        Thread.currentThread().join();
    }

    @Override
    public synchronized <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        if (request == null || request.getType() == PDU.RESPONSE || !"public".equals(new String(event.getSecurityName())))
            return;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        boolean v1 = event.getMessageProcessingModel() == 0;
        List<? extends VariableBinding> vbs = response.getVariableBindings();
        if (request.getType() == PDU.SET) {
            set(response, v1);
        } else {
            for (int i = 0; i < vbs.size(); i++) {
                VariableBinding vb = vbs.get(i);
                if (request.getType() == PDU.GETNEXT) {
                    Map.Entry<OID, Variable> next = objects.higherEntry(vb.getOid());
                    if (next != null) {
                        vb.setOid(next.getKey());
                        vb.setVariable(next.getValue());
                    } else if (v1) {
                        error(response, PDU.noSuchName, i);
                    } else {
                        vb.setVariable(Null.endOfMibView);
                    }
                } else {
                    Variable value = objects.get(vb.getOid());
                    if (value != null)
                        vb.setVariable(value);
                    else if (v1)
                        error(response, PDU.noSuchName, i);
                    else
                        vb.setVariable(Null.noSuchObject);
                }
            }
        }
        event.setProcessed(true);
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            System.err.println("Stand-in AP: " + e);
        }
    }

    private static void error(PDU response, int status, int index) {
        if (response.getErrorStatus() == 0) {
            response.setErrorStatus(status);
            response.setErrorIndex(index + 1);
        }
    }

    /** Checks every binding first, so a refused set changes nothing. */
    private void set(PDU response, boolean v1) {
        List<? extends VariableBinding> vbs = response.getVariableBindings();
        OID creates = null;
        for (VariableBinding vb : vbs)
            if (!objects.containsKey(vb.getOid()) && vb.getVariable() instanceof Integer32
                && (vb.getVariable().toInt() == 4 || vb.getVariable().toInt() == 5))
                creates = vb.getOid();
        for (int i = 0; i < vbs.size(); i++) {
            Variable old = objects.get(vbs.get(i).getOid());
            if (old == null && creates == null)
                error(response, v1 ? PDU.noSuchName : PDU.noCreation, i);
            else if (old != null && old.getSyntax() != vbs.get(i).getVariable().getSyntax())
                error(response, v1 ? PDU.badValue : PDU.wrongType, i);
        }
        if (response.getErrorStatus() != 0)
            return;
        if (creates != null)
            rowStatus.add(column(creates));
        List<OID> destroyed = new ArrayList<>();
        for (VariableBinding vb : vbs) {
            Variable value = vb.getVariable();
            if (value instanceof Integer32 && value.toInt() == 6 && rowStatus.contains(column(vb.getOid())))
                destroyed.add(vb.getOid());
            else
                objects.put(vb.getOid(), vb.getOid().equals(creates) && value.toInt() == 4 ? new Integer32(1) : value);
        }
        for (OID rowStatus : destroyed)
            destroyRow(rowStatus);
    }

    private static OID column(OID instance) {
        return new OID(instance.getValue(), 0, instance.size() - 1);
    }

    /** Removes entry.column.row for every column of the row, then moves later rows down one. */
    private void destroyRow(OID rowStatus) {
        OID entry = new OID(rowStatus.getValue(), 0, rowStatus.size() - 2);
        int row = rowStatus.last();
        TreeMap<OID, Variable> moved = new TreeMap<>();
        objects.entrySet().removeIf(e -> {
            OID oid = e.getKey();
            if (!oid.startsWith(entry) || oid.size() != entry.size() + 2 || oid.last() < row)
                return false;
            // Destroying row 2 of an entry moves entry.c.3 to entry.c.2 and entry.c.4 to
            // entry.c.3, so row numbers stay contiguous, whereas an agent that follows the
            // convention keeps rows 3 and 4 under their own indices.
            if (oid.last() > row) {
                OID lower = new OID(oid);
                lower.set(oid.size() - 1, oid.last() - 1);
                moved.put(lower, e.getValue());
            }
            return true;
        });
        objects.putAll(moved);
    }
}
