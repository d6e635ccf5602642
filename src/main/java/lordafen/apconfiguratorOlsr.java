/*
 * Lays out the OLSR form as labelled controls: enable flag, a level choice, two checkbox and value
 * options, an address and mask, two type and value sets, and a key entered twice. The controls are
 * package-private so OlsrShownListener, the only listener and given this panel, can reach them.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The OLSR settings, read from the AP each time the screen is shown.
 */
final class apconfiguratorOlsr extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheckBox = new JCheckBox();
  /**
   * Fixed string choices; Other is the only entry that is not a number.
   */
  JComboBox levelComboBox = new JComboBox(new String[] {"0", "2", "4", "8", "Other"});
  JCheckBox optionCheckBox = new JCheckBox();
  JTextField optionField = new JTextField();
  JCheckBox extraCheckBox = new JCheckBox();
  JTextField extraField = new JTextField();
  JTextField addressField = new JTextField();
  JTextField maskField = new JTextField();
  /**
   * The same three string choices as the second type box.
   */
  JComboBox typeComboBox = new JComboBox(new String[] {"0", "1", "2"});
  JTextField valueField = new JTextField();
  JTextField secondAddressField = new JTextField();
  JComboBox secondTypeComboBox = new JComboBox(new String[] {"0", "1", "2"});
  JTextField secondValueField = new JTextField();
  /**
   * Key and confirmation are separate fields, so reading one never reads the other.
   */
  PasswordField keyField = new PasswordField();
  PasswordField keyConfirmField = new PasswordField();

  apconfiguratorOlsr(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    add(apMainFrame.form("Enable", enableCheckBox, "Level", levelComboBox, "Option", optionCheckBox,
        "Option Value", optionField, "Extra", extraCheckBox, "Extra Value", extraField,
        "Address", addressField, "Mask", maskField, "Type", typeComboBox, "Value", valueField,
        "Second Address", secondAddressField, "Second Type", secondTypeComboBox,
        "Second Value", secondValueField, "Key", keyField, "Confirm Key", keyConfirmField),
        BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
    addComponentListener(new OlsrShownListener(this));
  }
}
