/*
 * Puts an enable flag in front of the three-column port forwarding table that TableScreen builds.
 * The hidden entry form is wired by handle, table clicks go to NatEditClickListener, and
 * NatLoadListener takes the component events.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * NAT: the enable flag and the port forwarding table.
 */
final class apconfiguratorNat extends TableScreen {
  JCheckBox enableCheck = new JCheckBox("Enable NAT");
  JButton entryButton = new JButton("Add");
  JPanel entryPanel = entryForm(entryButton);

  apconfiguratorNat(SnmpTarget snmpTarget) {
    super(snmpTarget, ".1.3.6.1.4.1.943.1.2.17.2.", "External Port", "Internal Address", "Internal Port");
    // Index 0 places the checkbox first in TableScreen's top panel.
    top.add(enableCheck, 0);
    entryPanel.setVisible(false);
    add(entryPanel, BorderLayout.SOUTH);
    handle(entryPanel, entryButton);
    table.addMouseListener(new NatEditClickListener(this));
    addComponentListener(new NatLoadListener(this));
  }
}
