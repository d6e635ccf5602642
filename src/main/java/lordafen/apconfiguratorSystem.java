package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The system screen: seven settings and the regulatory domain; Apply writes them to the AP. The
 * AP's variant (read when the screen is built) decides which domains it lists and their codes.
 */
final class apconfiguratorSystem extends JPanel {
  /** Domain names by code: code n at n - 1. */
  static final String[] DOMAINS = {"USA", "Canada", "Mexico", "Europe", "France", "Spain",
      "Japan", "Israel", "China", "Taiwan", "Korea", "Australia", "Singapore", "Brazil", "India",
      "Russia", "South Africa", "Worldwide"};
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JTextField firstSettingField = new JTextField();
  JTextField secondSettingField = new JTextField();
  JTextField thirdSettingField = new JTextField();
  JTextField fourthSettingField = new JTextField();
  JTextField fifthSettingField = new JTextField();
  JTextField sixthSettingField = new JTextField();
  JTextField seventhSettingField = new JTextField();
  JComboBox<String> domainCombo = new JComboBox<>();
  boolean domainOffsetSix;
  boolean domainOffsetFour;
  boolean firstDomainTable;
  boolean secondDomainTable;
  boolean thirdDomainTable;

  apconfiguratorSystem(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    // The variant reads as label(n); with no answer the AP counts as variant 1.
    snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.60.9.0");
    String text = snmpTarget.snmpGet();
    int variant = text == null ? 1
        : Integer.parseInt(text.substring(text.indexOf('(') + 1).replace(")", ""));
    domainOffsetSix = variant == 2;
    domainOffsetFour = variant == 3;
    firstDomainTable = variant == 4;
    secondDomainTable = variant == 5;
    thirdDomainTable = variant == 6;
    int[][] tables = {{18, 14, 7, 6, 16, 17}, {6, 7, 14, 15, 16}, {6, 7, 15, 16, 17}};
    if (variant >= 4 && variant <= 6) {
      for (int code : tables[variant - 4]) {
        domainCombo.addItem(DOMAINS[code - 1]);
      }
    } else {
      for (int code = variant == 2 ? 6 : variant == 3 ? 4 : 1; code <= DOMAINS.length; code++) {
        domainCombo.addItem(DOMAINS[code - 1]);
      }
    }
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(new SystemApplyAction(this));
    add(apMainFrame.form("Device Name", firstSettingField, "Description", secondSettingField,
        "Location", thirdSettingField, "Contact", fourthSettingField, "Time Server",
        fifthSettingField, "Time Zone", sixthSettingField, "Admin E-mail", seventhSettingField,
        "Domain", domainCombo, "", applyButton), BorderLayout.NORTH);
    add(statusBar, BorderLayout.SOUTH);
  }

  /** Writes value i to object .60.(i+1).0; the first failure stops and is shown. */
  void applySettings(String[] values) {
    String[] oids = new String[values.length];
    for (int i = 0; i < values.length; i++)
      oids[i] = ".1.3.6.1.4.1.943.1.2.60." + (i + 1) + ".0";
    statusBar.setStatusMsg(false, apMainFrame.write(snmpTarget, oids, values));
  }
}
