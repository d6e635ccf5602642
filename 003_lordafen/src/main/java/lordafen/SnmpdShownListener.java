package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Reads the agent table again when the panel is shown. */
final class SnmpdShownListener extends ComponentAdapter {
    private apconfiguratorSnmpd snmpd;

    SnmpdShownListener(apconfiguratorSnmpd snmpd) {
        this.snmpd = snmpd;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        this.snmpd.snmpTable.refreshTable();
    }
}
