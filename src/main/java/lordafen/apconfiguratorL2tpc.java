/*
 * Lays out the L2TP client form: enable flag, server, user name and a password entered twice,
 * above a status bar. Reading and writing are left to L2tpLoadListener, which is given this panel
 * and so reaches its package-private fields.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The L2TP client settings, read from the AP each time the screen is shown.
 */
final class apconfiguratorL2tpc extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheck = new JCheckBox();
  JTextField serverField = new JTextField();
  JTextField userField = new JTextField();
  PasswordField passwordField = new PasswordField();
  PasswordField confirmPasswordField = new PasswordField();

  apconfiguratorL2tpc(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    add(apMainFrame.form("Enable", enableCheck, "Server", serverField, "User Name", userField,
        "Password", passwordField, "Confirm Password", confirmPasswordField), BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
    addComponentListener(new L2tpLoadListener(this));
  }
}
