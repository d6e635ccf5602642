/*
 * Builds the factory-reset window: a warning label, the reset button and a status bar.
 * ResetConfirmAction gets the whole frame, so it shares snmpTarget and statusBar.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The factory-reset window; its button asks before it resets the AP.
 */
final class apconfiguratorReset extends JFrame {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();

  apconfiguratorReset(SnmpTarget snmpTarget) {
    super("Factory Reset");
    this.snmpTarget = snmpTarget;
    JButton resetButton = new JButton("Reset to Factory Settings");
    resetButton.addActionListener(new ResetConfirmAction(this));
    add(new JLabel("Restore every setting of the AP to its factory value."), BorderLayout.NORTH);
    add(resetButton, BorderLayout.CENTER);
    add(statusBar, BorderLayout.SOUTH);
    // pack sizes the window to its three components; the constructor never makes it visible.
    pack();
  }
}
