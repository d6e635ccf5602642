/*
 * Asks for confirmation and then sets a single SNMP object to 1 to reset the device to its factory
 * settings.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ResetConfirmAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        int i = JOptionPane.showConfirmDialog(reset, "Are you sure you want to reset the device back to its factory settings?", "Confirm Reset?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (i == JOptionPane.YES_OPTION)
        {
            try
            {
                reset.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.3.2.1.0");
                // A null reply or any exception counts as a failure: the status bar shows it and
                // the window stays open.
                if (reset.snmpTarget.snmpSet("1") == null)
                {
                	reset.statusBar.setStatusMsg(false, false);
                	return;
                }
            }
            catch(Exception exception)
            {
            	reset.statusBar.setStatusMsg(false, false);
            	return;
            }
            reset.statusBar.setStatusMsg(false, true);
            // Only a successful write reports success and hides the reset window.
            reset.setVisible(false);
        }
    }

    private apconfiguratorReset reset;

    ResetConfirmAction(apconfiguratorReset owner)
    {
        reset = owner;
    }
}
