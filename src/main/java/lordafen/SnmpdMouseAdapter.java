package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class listens to the mouse clicks on the snmpd table to trigger the
 * "Edit" action on the entry.
 */
final class SnmpdMouseAdapter extends MouseAdapter
{
  private apconfiguratorSnmpd snmpd;

  /**
   * Constructs the adapter.
   * 
   * @param snmpd
   */
  SnmpdMouseAdapter(apconfiguratorSnmpd snmpd)
  {
    this.snmpd = snmpd;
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
    if (snmpd.entryButton.getText().equals("Edit"))
      snmpd.loadSelectedEntry();
  }
}
