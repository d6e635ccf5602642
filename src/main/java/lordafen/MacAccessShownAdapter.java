package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * This class listens to the display of MAC Access tab to load available MAC
 * tables.
 */
final class MacAccessShownAdapter extends ComponentAdapter
{
  private apconfiguratorMacAccess macAccess;

  /**
   * Constructs the adapter.
   * 
   * @param macAccess
   */
  MacAccessShownAdapter(apconfiguratorMacAccess macAccess)
  {
    this.macAccess = macAccess;
  }

  /**
   * Fetches MAC address settings, including the table.
   */
  @Override
  public final void componentShown(ComponentEvent e)
  {
    macAccess.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.16.1.0");
    String acl = macAccess.snmp.snmpGet();
    // The policy is taken as the object that follows the enable flag.
    String action = acl == null ? null : macAccess.snmp.snmpGetNext();
    if (action == null)
    {
      macAccess.status.setStatusMsg(true, false);
    }
    else
    {
      // Both flags are the second-to-last character, so a reply ending "(1)" gives "1".
      String enableStatus = String.valueOf(acl.charAt(acl.length() - 2));
      String actionString = String.valueOf(action.charAt(action.length() - 2));
      // If the status is 1 then it is enabled; otherwise, it would be
      // disabled.
      macAccess.enableBox.setSelected(enableStatus.equals("1"));
      // A policy value of 1 selects the first entry, anything else the
      // second.
      macAccess.policyCombo.setSelectedIndex(actionString.equals("1") ? 0
          : 1);
      macAccess.status.setStatusMsg(true, true);
    }
    // The table is refreshed whether or not the flag reads succeeded.
    macAccess.refresh();
  }
}
