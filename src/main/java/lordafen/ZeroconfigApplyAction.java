/*
 * Writes four zero-configuration settings over SNMP: three check boxes, each sent as 1 when ticked
 * and 2 when not, and a port number. Nothing is written here unless the port passes the range
 * check of 1000 to 65535.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZeroconfigApplyAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        String values[] = new String[4];
        values[0] = zeroconfig.firstOptionCheck.isSelected() ? "1" : "2";
        values[1] = zeroconfig.secondOptionCheck.isSelected() ? "1" : "2";
        values[2] = zeroconfig.portField.getText();
        values[3] = zeroconfig.lastOptionCheck.isSelected() ? "1" : "2";
        if (zeroconfig.validator.checkIntRange(values[2], 1000, 65535))
        {
            try
            {
                // Value i goes to object .29.(i+1).0, so the port is written to .29.3.0. The loop
                // stops at the first null reply, and writes made before it stay in place.
                for(int i = 0; i < 4; i++)
                {
                    zeroconfig.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.29." + (i + 1) + ".0");
                    if(zeroconfig.snmpTarget.snmpSet(values[i]) == null)
                    {
                    	zeroconfig.statusBar.setStatusMsg(false, false);
                        return;
                    }
                }

                zeroconfig.statusBar.setStatusMsg(false, true);
            }
            catch(DataException dataexception)
            {
            	zeroconfig.statusBar.setStatusMsg(false, false);
            }
        }
    }

    private apconfiguratorZeroconfig zeroconfig;

    ZeroconfigApplyAction(apconfiguratorZeroconfig owner)
    {
        zeroconfig = owner;
    }
}
