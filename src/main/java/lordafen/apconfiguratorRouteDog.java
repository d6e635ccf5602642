/*
 * Builds the route dog form with its Apply button above a status bar. DogSettingsApplyListener
 * gets the whole panel, so it can reach snmpTarget and the five controls. The ranges in the labels
 * are only text here, since nothing in this class checks them. No listener in this class reads the
 * AP when the panel is shown, so the fields start empty.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The route dog screen: it pings a target every interval and acts after count failures; Apply
 * writes the settings to the AP.
 */
final class apconfiguratorRouteDog extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheckBox = new JCheckBox();
  JTextField targetField = new JTextField();
  JTextField intervalField = new JTextField();
  JCheckBox optionCheckBox = new JCheckBox();
  JTextField countField = new JTextField();

  apconfiguratorRouteDog(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(new DogSettingsApplyListener(this));
    add(apMainFrame.form("Enable Route Dog", enableCheckBox, "Target Address", targetField,
        "Interval (10-60 s)", intervalField, "Reboot on Failure", optionCheckBox,
        "Failure Count (1-255)", countField, "", applyButton), BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
  }
}
