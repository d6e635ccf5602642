package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the table again each time the screen is shown.
 */
final class HttpdShownListener extends ComponentAdapter {
  private apconfiguratorHttpd httpd;

  HttpdShownListener(apconfiguratorHttpd httpd) {
    this.httpd = httpd;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    httpd.refreshTable();
  }
}
