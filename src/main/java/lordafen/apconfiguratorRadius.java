/*
 * Builds the RADIUS form (enable box, two servers, port, secret, retries) above a status bar, and
 * registers RadiusShownAdapter with the whole panel. That listener can then reach snmp, status and
 * the fields, and reset blanks the text fields.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The RADIUS settings, read from the AP each time the screen is shown.
 */
final class apconfiguratorRadius extends JPanel {
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enabledBox = new JCheckBox();
  JTextField server1 = new JTextField();
  JTextField server2 = new JTextField();
  JTextField port = new JTextField();
  PasswordField secret = new PasswordField();
  JTextField retries = new JTextField();

  apconfiguratorRadius(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    add(apMainFrame.form("Enable", enabledBox, "Server 1", server1, "Server 2", server2,
        "Port", port, "Secret", secret, "Retries", retries), BorderLayout.NORTH);
    add(status, BorderLayout.SOUTH);
    addComponentListener(new RadiusShownAdapter(this));
  }

  /** Blanks the fields before a load. */
  void reset() {
    // Only the five text fields are cleared; the enable box keeps whatever state it had.
    server1.setText("");
    server2.setText("");
    port.setText("");
    secret.setText("");
    retries.setText("");
  }
}
