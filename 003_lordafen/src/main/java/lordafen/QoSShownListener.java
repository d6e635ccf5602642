package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the QoS table each time the screen is shown.
 */
final class QoSShownListener extends ComponentAdapter {
    private apconfiguratorQoS qos;

    QoSShownListener(apconfiguratorQoS qos) {
        this.qos = qos;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        qos.snmpTable.refreshTable();
    }
}
