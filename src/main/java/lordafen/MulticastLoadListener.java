/*
 * When the multicast view is shown, it reads one SNMP value and ticks the enable box only if the
 * reply ends in (1). A null reply reports a failed load and leaves the box as it was.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MulticastLoadListener
    extends ComponentAdapter
{

    public final void componentShown(ComponentEvent componentevent)
    {
        multicast.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.47.1.0");
        String s = multicast.snmpTarget.snmpGet();
        if (s == null)
        {
            multicast.statusBar.setStatusMsg(true, false);
        } else
        {
            multicast.enableCheck.setSelected(s.endsWith("(1)"));
            multicast.statusBar.setStatusMsg(true, true);
        }
    }

    private apconfiguratorMulticast multicast;

    MulticastLoadListener(apconfiguratorMulticast owner)
    {
        multicast = owner;
    }
}
