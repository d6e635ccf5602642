/*
 * Builds, in its constructor, the filtered interface list that getList returns. It walks one SNMP
 * table into "col0=col1" strings, reads column 0 of a second table as VLAN names and reads three
 * scalar flags. It then keeps only the entries those flags and names allow. Both tables are set up
 * by configureTable from the caller's SnmpTarget, so they use its version, credentials and host.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Objects;
import java.util.Vector;

public class generateInterfaceList {
    /**
     * Every row of the first table as "col0=col1", before filtering.
     */
    private Vector interfaces;
    /**
     * Entries that pass the filter, in the order of the first table; getList returns this vector.
     */
    private Vector filteredList;
    private String wanMode;
    private String ipsecEnabled;
    private String pptpEnabled;

    public generateInterfaceList(SnmpTarget target) {
        this.interfaces = new Vector();
        this.filteredList = new Vector();
        // These defaults stay when a flag read returns null. The mode default contains "(1)", so
        // WAN entries are kept; the empty PPTP and IPsec defaults keep none of their entries.
        this.wanMode = "(1)";
        this.ipsecEnabled = "";
        this.pptpEnabled = "";
        SnmpTable table = new SnmpTable();
        generateInterfaceList.configureTable(target, table);
        // A DataException during setup or run is ignored, and the row count read next decides how
        // many rows are copied.
        try {
            table.setTableOIDWoStart(".1.3.6.1.4.1.943.1.2.34.1.");
            table.run();
        } catch (DataException unused) {
        }
        int rowCount = table.getRowCount();
        this.interfaces.clear();
        for (int i = 0; i < rowCount; ++i) {
            // For example, a row holding "eth0" and "DEV_WAN" becomes "eth0=DEV_WAN".
            this.interfaces.addElement(table.getValueAt(i, 0) + "=" + table.getValueAt(i, 1));
        }
        try {
            // The first table is stopped and released before a fresh table is configured for the
            // second walk; exceptions here are ignored as above.
            table.stopPollingTable();
            table.releaseResources();
            table = new SnmpTable();
            generateInterfaceList.configureTable(target, table);
            table.setTableOIDWoStart(".1.3.6.1.4.1.943.1.2.5.1.");
            table.run();
        } catch (DataException unused) {
        }
        // Only column 0 of the second table is kept, as names matched against interface entries
        // below.
        Vector vlanNames = new Vector();
        rowCount = table.getRowCount();
        for (int i = 0; i < rowCount; ++i) {
            vlanNames.addElement(table.getValueAt(i, 0));
        }
        table.stopPollingTable();
        table.releaseResources();
        target.setObjectID(".1.3.6.1.4.1.943.1.2.1.8.0");
        // A flag the AP does not answer keeps its default.
        this.wanMode = Objects.toString(target.snmpGet(), this.wanMode);
        // WAN entries are allowed only when the mode value contains "(1)", "(7)" or "(8)".
        boolean wanAllowed = this.wanMode.indexOf("(1)") != -1 || this.wanMode.indexOf("(7)") != -1 || this.wanMode.indexOf("(8)") != -1;
        target.setObjectID(".1.3.6.1.4.1.943.1.2.21.1.0");
        this.pptpEnabled = Objects.toString(target.snmpGet(), this.pptpEnabled);
        target.setObjectID(".1.3.6.1.4.1.943.1.2.31.1.0");
        this.ipsecEnabled = Objects.toString(target.snmpGet(), this.ipsecEnabled);
        String entry = null;
        // Each entry meets the first rule that applies: WAN under wanAllowed, then mesh entries
        // with a non-empty first column, and otherwise the VLAN and tunnel checks.
        for (int i1 = 0; i1 < this.interfaces.size(); ++i1) {
            entry = this.interfaces.get(i1).toString();
            if (wanAllowed && entry.indexOf("DEV_WAN") != -1) {
                this.filteredList.add(entry);
            } else if ((entry.indexOf("DEV_MESH") != -1) && (!entry.startsWith("="))) {
                this.filteredList.add(entry);
            } else {
                if (entry.indexOf("DEV_VLAN") != -1) {
                    // A VLAN entry is kept when it contains some VLAN name followed by "=". That
                    // name is then removed, so each name matches at most one entry.
                    for (int i2 = 0; i2 < vlanNames.size(); ++i2) {
                        if (entry.indexOf(vlanNames.get(i2) + "=") != -1) {
                            this.filteredList.add(entry);
                            vlanNames.remove(i2);
                            break;
                        }
                    }
                }
                // These checks also run for entries that went through the VLAN loop. PPTP entries
                // need the PPTP flag to contain "(1)", IPsec entries need the IPsec flag to, and
                // PPTP is tested first.
                if ((this.pptpEnabled.indexOf("(1)") != -1) && (entry.indexOf("DEV_PPTP") != -1)) {
                    this.filteredList.add(entry);
                } else {
                    if ((this.ipsecEnabled.indexOf("(1)") != -1) && (entry.indexOf("DEV_IPSEC") != -1)) {
                        this.filteredList.add(entry);
                    }
                }
            }
        }
    }

    /**
     * Returns the internal vector itself, so changes made by a caller change this object's list.
     */
    public Vector getList() {
        return this.filteredList;
    }

    /**
     * Copies the version, community, principal, both passwords and host from the target onto the
     * table and sets the auth protocol. It creates the v3 tables when the version is 3, then loads
     * the MIB file from a path relative to the working directory; a failed load is ignored.
     */
    static void configureTable(SnmpTarget target, SnmpTable table) {
        table.setSnmpVersion(target.getSnmpVersion());
        table.setCommunity(target.getCommunity());
        table.setPrincipal(target.getPrincipal());
        table.setAuthPassword(target.getAuthPassword());
        table.setPrivPassword(target.getPrivPassword());
        table.setAuthProtocol(21);
        table.setTargetHost(target.getTargetHost());
        if (table.getSnmpVersion() == 3) {
            table.create_v3_tables();
        }
        try {
            table.loadMibs("./mib/LEVELONE-MESH-MIB.txt");
        } catch (Exception ex) {
        }
    }
}
