package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Reads the DHCP table each time the screen is shown. */
final class DhcpdTableShownListener extends ComponentAdapter {
    private apconfiguratorDhcpd dhcpd;

    DhcpdTableShownListener(apconfiguratorDhcpd dhcpd) {
        this.dhcpd = dhcpd;
    }

    public final void componentShown(ComponentEvent event) {
        dhcpd.snmpTable.refreshTable();
    }
}
