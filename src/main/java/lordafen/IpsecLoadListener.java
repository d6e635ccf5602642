/*
 * Each time the IPsec view is shown, it clears the inputs and then refills them from eleven SNMP
 * values read in sequence: one get on the first object, then ten get-next calls that walk the
 * following objects. Any null reply stops the load with a failure status and leaves the cleared
 * fields empty. A full read fills every field and reports success.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class IpsecLoadListener
    extends ComponentAdapter
{

    public final void componentShown(ComponentEvent componentevent)
    {
        ipsec.enableCheck.setSelected(false);
        ipsec.authModeCombo.setSelectedIndex(0);
        ipsec.localSubnetField.setText("");
        ipsec.localMaskField.setText("");
        ipsec.peerAddressField.setText("");
        ipsec.remoteSubnetField.setText("");
        ipsec.remoteMaskField.setText("");
        ipsec.secondModeField.setText("");
        ipsec.firstModeField.setText("");
        ipsec.thirdModeField.setText("");
        ipsec.secondModeExtraField.setText("");
        ipsec.thirdModeField.setText("");

        String[] values = new String[11];
        ipsec.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.31.1.0");
        values[0] = ipsec.snmpTarget.snmpGet();
        if (values[0] == null)
        {
            ipsec.statusBar.setStatusMsg(true, false);
        } else
        {
            for(int i = 1; i < 11; i++)
            {
                values[i] = ipsec.snmpTarget.snmpGetNext();
                if(values[i] == null)
                {
                	ipsec.statusBar.setStatusMsg(true, false);
                    return;
                }
            }

            ipsec.enableCheck.setSelected(values[0].endsWith("(1)"));
            // The auth mode reply ends in (1), (2) or (3), which maps to combo index 0, 1 or 2;
            // any other ending keeps index 0.
            int j = 0;
            if(values[1].endsWith("(1)"))
                j = 0;
            else
            if(values[1].endsWith("(2)"))
                j = 1;
            else
            if(values[1].endsWith("(3)"))
                j = 2;
            ipsec.authModeCombo.setSelectedIndex(j);
            ipsec.localSubnetField.setText(values[2]);
            ipsec.localMaskField.setText(values[3]);
            ipsec.peerAddressField.setText(values[4]);
            ipsec.remoteSubnetField.setText(values[5]);
            ipsec.remoteMaskField.setText(values[6]);
            // Replies 7 to 10 go, in walk order, to the first, second, second-extra and third mode
            // fields.
            ipsec.firstModeField.setText(values[7]);
            ipsec.secondModeField.setText(values[8]);
            ipsec.secondModeExtraField.setText(values[9]);
            ipsec.thirdModeField.setText(values[10]);
            ipsec.statusBar.setStatusMsg(true, true);
        }
    }

    private apconfiguratorIpsec ipsec;

    IpsecLoadListener(apconfiguratorIpsec owner)
    {
        ipsec = owner;
    }
}
