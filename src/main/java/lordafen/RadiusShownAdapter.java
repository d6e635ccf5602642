/*
 * Fills the Radius tab each time it is shown: after reset, one SNMP get reads the enable flag and
 * five get-next calls read the following objects, in order, into the two servers, port, secret and
 * retries fields. If the first get fails, the load status is marked failed and the fields stay as
 * reset.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * This class listens to the display of Radius setting tab to load available
 * parameters.
 */
final class RadiusShownAdapter extends ComponentAdapter
{
  private apconfiguratorRadius radius;

  /**
   * Constructs the adapter.
   * 
   * @param radius
   */
  RadiusShownAdapter(apconfiguratorRadius radius)
  {
    this.radius = radius;
  }

  /**
   * Fetches Radius parameters.
   */
  @Override
  public final void componentShown(ComponentEvent e)
  {
    radius.reset();
    radius.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.24.1.0");
    String radiusConfig = radius.snmp.snmpGet();
    if (radiusConfig == null)
    {
      radius.status.setStatusMsg(true, false);
      return;
    }
    // Takes the character before the last, so a value ending in "(1)" yields "1".
    String enabled = String.valueOf(radiusConfig.charAt(radiusConfig
        .length() - 2));
    String[] data = new String[5];
    for (int i = 0; i < 5; i++)
    {
      data[i] = radius.snmp.snmpGetNext();
    }
    radius.enabledBox.setSelected(enabled.equals("1"));
    radius.server1.setText(data[0]);
    radius.server2.setText(data[1]);
    radius.port.setText(data[2]);
    radius.secret.setText(data[3]);
    radius.retries.setText(data[4]);
    radius.status.setStatusMsg(true, true);
  }
}
