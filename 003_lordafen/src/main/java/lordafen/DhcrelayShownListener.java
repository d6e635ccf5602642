package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Reads the DHCP relay table again when the panel is shown. */
final class DhcrelayShownListener extends ComponentAdapter
{
  private apconfiguratorDhcrelay dhcrelay;

  DhcrelayShownListener(apconfiguratorDhcrelay dhcrelay)
  {
    this.dhcrelay = dhcrelay;
  }

  @Override
  public final void componentShown(ComponentEvent e)
  {
    dhcrelay.tableModel.refreshTable();
  }
}
