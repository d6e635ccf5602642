/*
 * Extends TableScreen, which gets the table prefix and the two column names. This class adds a
 * hidden entry form made by entryForm, passes it and its button to handle, and puts click and
 * shown listeners on the inherited table and snmpTable.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * VLAN tag: the VLAN ID each interface tags its frames with.
 */
final class apconfiguratorVlanTag extends TableScreen {
  JButton applyButton = new JButton("Add");
  JPanel entryPanel = entryForm(applyButton);

  apconfiguratorVlanTag(SnmpTarget snmpTarget) {
    super(snmpTarget, ".1.3.6.1.4.1.943.1.2.91.", "Interface", "VLAN ID");
    entryPanel.setVisible(false);
    add(entryPanel, BorderLayout.SOUTH);
    handle(entryPanel, applyButton);
    table.addMouseListener(new VlanTagEditClickListener(this));
    addComponentListener(new TableShownListener(snmpTable));
  }
}
