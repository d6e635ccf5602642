package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the firewall switch and the rules each time the screen is shown.
 */
final class FirewallShownListener extends ComponentAdapter {
    private apconfiguratorFirewall firewall;

    FirewallShownListener(apconfiguratorFirewall firewall) {
        this.firewall = firewall;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        firewall.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.15.1.0");
        String state = firewall.snmp.snmpGet();
        // A failed read is reported, but the rules are still read.
        if (state != null)
            firewall.enabledBox.setSelected(state.endsWith("(1)"));
        firewall.status.setStatusMsg(true, state != null);
        firewall.tableModel.refreshTable();
    }
}
