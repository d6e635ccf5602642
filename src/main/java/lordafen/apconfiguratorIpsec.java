/*
 * Holds the IPsec tunnel settings: an enable flag, an authentication mode, subnet and peer fields,
 * and a label and field set for each mode. All mode-specific controls are added to the form up
 * front; IpsecModeChangeListener, given this panel, handles changes of mode, and IpsecLoadListener
 * is registered for the panel's component events.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The AP's IPsec tunnel, read each time the screen is shown; the authentication mode shows
 * only its own fields.
 */
final class apconfiguratorIpsec extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheck = new JCheckBox();
  JComboBox authModeCombo = new JComboBox(new String[] {"Pre-shared Key", "Certificate", "RSA Key"});
  JTextField localSubnetField = new JTextField(), localMaskField = new JTextField(),
      peerAddressField = new JTextField(), remoteSubnetField = new JTextField(),
      remoteMaskField = new JTextField(), firstModeField = new JTextField(),
      secondModeField = new JTextField(), secondModeExtraField = new JTextField(),
      thirdModeField = new JTextField();
  JLabel firstModeLabel = new JLabel("Pre-shared Key"), secondModeLabel = new JLabel("Certificate"),
      secondModeExtraLabel = new JLabel("Private Key"), thirdModeLabel = new JLabel("RSA Key");

  apconfiguratorIpsec(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    JPanel form = apMainFrame.form("Enabled", enableCheck, "Authentication Mode", authModeCombo,
        "Local Subnet", localSubnetField, "Local Mask", localMaskField, "Peer Address", peerAddressField,
        "Remote Subnet", remoteSubnetField, "Remote Mask", remoteMaskField);
    // Appended after the shared rows; the second mode has two label and field pairs, the others
    // one each.
    for (JComponent c : new JComponent[] {firstModeLabel, firstModeField, secondModeLabel, secondModeField,
        secondModeExtraLabel, secondModeExtraField, thirdModeLabel, thirdModeField})
      form.add(c);
    IpsecModeChangeListener modes = new IpsecModeChangeListener(this);
    // Called once by hand with a null event before it is registered, so the listener's handling
    // runs for the initial mode; its code must accept a null event.
    modes.itemStateChanged(null);
    authModeCombo.addItemListener(modes);
    addComponentListener(new IpsecLoadListener(this));
    add(form, BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
  }
}
