/*
 * Builds the zeroconf form with its Apply button above a status bar. ZeroconfigApplyAction gets
 * the whole panel, so it can reach snmpTarget, the four controls and the checkType validator held
 * here. The port range appears only in its label in this class.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import fentavia.checkType;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The zeroconf screen: three switches and a port; Apply writes them to the AP.
 */
final class apconfiguratorZeroconfig extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  /**
   * One checker is created with each panel; nothing in this class calls it.
   */
  checkType validator = new checkType();
  JCheckBox firstOptionCheck = new JCheckBox();
  JCheckBox secondOptionCheck = new JCheckBox();
  JTextField portField = new JTextField();
  JCheckBox lastOptionCheck = new JCheckBox();

  apconfiguratorZeroconfig(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(new ZeroconfigApplyAction(this));
    add(apMainFrame.form("Enable Zeroconf", firstOptionCheck, "Publish Services",
        secondOptionCheck, "Port (1000-65535)", portField, "Link-Local Addressing",
        lastOptionCheck, "", applyButton), BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
  }
}
