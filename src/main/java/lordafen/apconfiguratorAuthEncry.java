/*
 * Shows a single button and builds, but does not show, a dialog holding a combo box of
 * authentication and encryption types above a Close button. Both buttons get listeners that are
 * handed this panel, so those listeners reach the dialog and combo box through its fields.
 */
package lordafen;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A button that opens the dialog of the authentication and encryption types.
 */
final class apconfiguratorAuthEncry extends JPanel {
  JDialog dialog = new JDialog();
  JComboBox typeCombo = new JComboBox(new String[] {"Open", "Shared Key (WEP)", "WPA-PSK (TKIP)",
      "WPA2-PSK (AES)", "WPA (802.1X)"});

  apconfiguratorAuthEncry() {
    JButton openButton = new JButton("Authentication and Encryption...");
    openButton.addActionListener(new AuthEncryOpenListener(this));
    add(openButton);
    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new AuthEncryCloseListener(this));
    dialog.setTitle("Authentication and Encryption");
    dialog.add(typeCombo, BorderLayout.CENTER);
    dialog.add(closeButton, BorderLayout.SOUTH);
    // pack sizes the dialog to the combo box and button added just above, so it must follow those
    // adds.
    dialog.pack();
  }
}
