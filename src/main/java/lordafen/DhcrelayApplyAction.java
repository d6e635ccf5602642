/*
 * Forwards a click on the DHCP relay apply button to the view's applySettings, which does all the
 * work.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DhcrelayApplyAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        dhcrelay.applySettings();
    }

    private apconfiguratorDhcrelay dhcrelay;

    DhcrelayApplyAction(apconfiguratorDhcrelay owner)
    {
        dhcrelay = owner;
    }
}
