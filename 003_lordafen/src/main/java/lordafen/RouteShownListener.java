package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Reads the route table each time the screen is shown. */
final class RouteShownListener extends ComponentAdapter {
    private apconfiguratorRoute route;

    RouteShownListener(apconfiguratorRoute route) {
        this.route = route;
    }

    public final void componentShown(ComponentEvent event) {
        route.snmpTable.refreshTable();
    }
}
