/*
 * Each time the Dhcpd panel becomes visible, it clears the form, reads the enable flag over SNMP
 * and rebuilds the interface combo box from the filtered list that generateInterfaceList produces.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

final class DhcpdShownListener extends ComponentAdapter {
    private apconfiguratorDhcpd dhcpd;

    DhcpdShownListener(apconfiguratorDhcpd dhcpd) {
        this.dhcpd = dhcpd;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        dhcpd.clearFields();
        dhcpd.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.12.2.0");
        String state = dhcpd.snmpTarget.snmpGet();
        if (state == null) {
            dhcpd.statusBar.setStatusMsg(true, false);
        } else {
            // A value ending in "(1)" ticks the box. A null read only marks the status failed, and
            // the interface list is still loaded.
            dhcpd.enableCheckBox.setSelected(state.endsWith("(1)"));
            dhcpd.statusBar.setStatusMsg(true, true);
        }

        Vector list = new generateInterfaceList(dhcpd.snmpTarget).getList();
        dhcpd.interfaceComboBox.removeAllItems();
        String name = null;
        int i = 0;
        while (i < list.size()) {
            name = list.get(i).toString();
            // Entries have the form "name=type", so only the text before the first "=" is shown;
            // for example, "lan=DEV_VLAN" gives "lan".
            dhcpd.interfaceComboBox.addItem(name.substring(0, name.indexOf("=")));
            ++i;
        }
    }
}
