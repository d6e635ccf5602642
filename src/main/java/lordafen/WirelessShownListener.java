package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Starts a new load thread of a wireless screen each time the screen is shown.
 */
final class WirelessShownListener extends ComponentAdapter {
  private apconfiguratorWirelessAp1 wireless;

  WirelessShownListener(apconfiguratorWirelessAp1 wireless) {
    this.wireless = wireless;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    wireless.loadThread().start();
  }
}
