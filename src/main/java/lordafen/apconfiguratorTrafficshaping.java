/*
 * Builds the traffic shaping form with its Apply button above a status bar, and gives
 * TrafficShapingApplyListener the whole panel. applySettings maps the values it receives to scalar
 * objects by position and shows apMainFrame.write's result in the status bar. The ranges in the
 * labels are not checked in this class.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The traffic shaping screen: upload and download shares and rates; Apply writes them to the AP.
 */
final class apconfiguratorTrafficshaping extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheckBox = new JCheckBox();
  JTextField uploadPercentField = new JTextField();
  JTextField downloadPercentField = new JTextField();
  JTextField uploadRateField = new JTextField();
  JTextField downloadRateField = new JTextField();

  apconfiguratorTrafficshaping(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(new TrafficShapingApplyListener(this));
    add(apMainFrame.form("Enable Traffic Shaping", enableCheckBox, "Upload (5-100 %)",
        uploadPercentField, "Download (5-100 %)", downloadPercentField, "Upload Rate (32-65535 kbit/s)",
        uploadRateField, "Download Rate (32-65535 kbit/s)", downloadRateField, "", applyButton),
        BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
  }

  /** Writes value i to object .61.(i+1).0; the first failure stops and is shown. */
  void applySettings(String[] values) {
    String[] oids = new String[values.length];
    // Position i becomes sub-identifier i+1, so five values go to .61.1.0 through .61.5.0. The
    // caller's order alone decides which object gets which value, and an empty array sends
    // nothing.
    for (int i = 0; i < values.length; i++)
      oids[i] = ".1.3.6.1.4.1.943.1.2.61." + (i + 1) + ".0";
    statusBar.setStatusMsg(false, apMainFrame.write(snmpTarget, oids, values));
  }
}
