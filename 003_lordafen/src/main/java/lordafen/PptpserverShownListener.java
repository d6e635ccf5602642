package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Reads the PPTP table each time the screen is shown. */
final class PptpserverShownListener extends ComponentAdapter {
    private apconfiguratorPptpserver pptpserver;

    PptpserverShownListener(apconfiguratorPptpserver pptpserver) {
        this.pptpserver = pptpserver;
    }

    public final void componentShown(ComponentEvent event) {
        pptpserver.snmpTable.refreshTable();
    }
}
