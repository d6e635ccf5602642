/*
 * When the L2TP client view is shown, it clears the text fields and reloads four SNMP values with
 * a get followed by three get-next calls. The first null reply stops the load and reports failure.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class L2tpLoadListener
    extends ComponentAdapter
{

    public final void componentShown(ComponentEvent componentevent)
    {
        l2tpc.serverField.setText("");
        l2tpc.userField.setText("");
        l2tpc.passwordField.setText("");
        l2tpc.confirmPasswordField.setText("");
        String[] values = new String[4];
        l2tpc.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.32.1.0");
        values[0] = l2tpc.snmpTarget.snmpGet();
        if (values[0] == null)
        {
            l2tpc.statusBar.setStatusMsg(true, false);
        } else
        {
            for(int i = 1; i < 4; i++)
            {
                values[i] = l2tpc.snmpTarget.snmpGetNext();
                if(values[i] == null)
                {
                	l2tpc.statusBar.setStatusMsg(true, false);
                    return;
                }
            }

            // The enable box is ticked only when the reply ends in (1).
            l2tpc.enableCheck.setSelected(values[0].endsWith("(1)"));
            l2tpc.serverField.setText(values[1]);
            l2tpc.userField.setText(values[2]);
            // The stored password fills both password fields, so the confirmation matches after a
            // load.
            l2tpc.passwordField.setText(values[3]);
            l2tpc.confirmPasswordField.setText(values[3]);
            l2tpc.statusBar.setStatusMsg(true, true);
        }
    }

    private apconfiguratorL2tpc l2tpc;

    L2tpLoadListener(apconfiguratorL2tpc owner)
    {
    	l2tpc = owner;
    }
}
