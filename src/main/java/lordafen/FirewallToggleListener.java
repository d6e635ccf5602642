package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This listener applies the toggle setting to the AP's configuration
 * immediately.
 */
final class FirewallToggleListener implements ItemListener
{
  private apconfiguratorFirewall firewall;

  /**
   * Constructs the listener.
   * 
   * @param firewall
   */
  FirewallToggleListener(apconfiguratorFirewall firewall)
  {
    this.firewall = firewall;
  }

  /**
   * Performs the set action.
   */
  public final void itemStateChanged(ItemEvent e)
  {
    firewall.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.15.1.0");
    try
    {
      // A selected box is sent as "1" and a cleared one as "2". A null reply is reported as a
      // failed set, the same as a DataException.
      String ret = firewall.snmp
          .snmpSet(firewall.enabledBox.isSelected() ? "1" : "2");
      if (ret != null)
        firewall.status.setStatusMsg(false, true);
      else
        firewall.status.setStatusMsg(false, false);
    }
    catch (DataException e2)
    {
      firewall.status.setStatusMsg(false, false);
    }
  }
}
