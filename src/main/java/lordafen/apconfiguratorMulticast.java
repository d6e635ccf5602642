package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The multicast setting, read from the AP each time the screen is shown.
 */
final class apconfiguratorMulticast extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheck = new JCheckBox();

  apconfiguratorMulticast(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    add(apMainFrame.form("Enable", enableCheck), BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
    addComponentListener(new MulticastLoadListener(this));
  }
}
