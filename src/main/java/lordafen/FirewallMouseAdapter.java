package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class listens to the mouse clicks on the firewall table to trigger the
 * "Edit" action on the entry.
 */
final class FirewallMouseAdapter extends MouseAdapter
{
  private apconfiguratorFirewall firewall;

  /**
   * Constructs the adapter.
   * 
   * @param firewall
   */
  FirewallMouseAdapter(apconfiguratorFirewall firewall)
  {
    this.firewall = firewall;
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
    if (firewall.modeButton.getText().equals("Edit"))
      firewall.edit();
  }
}
