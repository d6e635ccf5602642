/*
 * Builds the PPPoE form (enable box, user name, and a password entered twice) above a status bar.
 * PppoeShownListener gets the whole panel, so it can reach snmpTarget and every field. Nothing in
 * this class reads the AP or writes to it.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The PPPoE settings, read from the AP each time the screen is shown.
 */
final class apconfiguratorPppoe extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheckBox = new JCheckBox();
  JTextField userNameField = new JTextField();
  PasswordField passwordField = new PasswordField();
  PasswordField passwordConfirmField = new PasswordField();

  apconfiguratorPppoe(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    add(apMainFrame.form("Enable", enableCheckBox, "User Name", userNameField,
        "Password", passwordField, "Confirm Password", passwordConfirmField), BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
    addComponentListener(new PppoeShownListener(this));
  }
}
