/*
 * When the NAT view is shown, it reads the enable flag over SNMP and sets the check box from it.
 * It then refreshes the table whether or not that read succeeded.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class NatLoadListener
    extends ComponentAdapter
{

    public final void componentShown(ComponentEvent componentevent)
    {
        nat.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.17.1.0");
        String s = nat.snmpTarget.snmpGet();
        if (s == null)
        {
            nat.statusBar.setStatusMsg(true, false);
        } else
        {
            // the value ends with "(n)"; the digit before the closing bracket is the state
            String s1 = String.valueOf(s.charAt(s.length() - 2));
            // For a reply ending in (2), the extracted character is 2, so the box is cleared.
            nat.enableCheck.setSelected(s1.equals("1"));
            nat.statusBar.setStatusMsg(true, true);
        }
        nat.refreshTable();
    }

    private apconfiguratorNat nat;

    NatLoadListener(apconfiguratorNat owner)
    {
        nat = owner;
    }
}
