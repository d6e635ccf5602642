package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class listens to the mouse clicks on the DHCP table to trigger the
 * "Edit" action on the DHCP entry.
 */
final class DhcrelayMouseAdapter extends MouseAdapter
{
  private apconfiguratorDhcrelay dhcrelay;

  /**
   * Constructs the adapter.
   * 
   * @param dhcrelay
   */
  DhcrelayMouseAdapter(apconfiguratorDhcrelay dhcrelay)
  {
    this.dhcrelay = dhcrelay;
  }

  /**
   * This executes the event when the click action receives a message from
   * the mouse.
   */
  @Override
  public final void mouseClicked(MouseEvent e)
  {
    // Clicks refill the dialog only in Edit mode; in any other mode a click on the table does
    // nothing.
    if (dhcrelay.modeButton.getText().equals("Edit"))
      dhcrelay.edit();
  }
}
