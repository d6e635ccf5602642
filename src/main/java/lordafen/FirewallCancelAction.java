/*
 * Cancels a firewall entry by resetting the action combo to its first item and then hiding the
 * dialog.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirewallCancelAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
		firewall.actionCombo.setSelectedIndex(0);
		firewall.dialog.setVisible(false);
    }

    private apconfiguratorFirewall firewall;

    FirewallCancelAction(apconfiguratorFirewall owner)
    {
        firewall = owner;
    }
}
