package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the table again each time the screen is shown.
 */
final class NmsAddressShownListener extends ComponentAdapter {
  private apconfiguratorNmsAddress nmsAddress;

  NmsAddressShownListener(apconfiguratorNmsAddress nmsAddress) {
    this.nmsAddress = nmsAddress;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    nmsAddress.refreshTable();
  }
}
