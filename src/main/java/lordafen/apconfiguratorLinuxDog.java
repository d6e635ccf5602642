package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Linux watchdog settings, read from the AP each time the screen is shown.
 */
final class apconfiguratorLinuxDog extends JPanel {
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enabledBox = new JCheckBox();
  JTextField valueField = new JTextField();

  apconfiguratorLinuxDog(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    add(apMainFrame.form("Enable", enabledBox, "Value", valueField), BorderLayout.NORTH);
    add(status, BorderLayout.SOUTH);
    addComponentListener(new LinuxDogShownAdapter(this));
  }
}
