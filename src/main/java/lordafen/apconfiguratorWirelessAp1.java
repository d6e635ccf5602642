/*
 * Builds the radio form as a field, above a status bar, and registers WirelessShownListener with
 * the whole panel. loadThread is the overridable factory for the thread that reads the settings,
 * so a subclass can keep this form and swap only the loader. The combos' item order is their index
 * order, which is all this class defines for them.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The radio settings at row 17 of the AP's wireless table, read each time the screen is shown.
 * apconfiguratorWireless_uk shows row 1 with these fields and a band choice.
 */
class apconfiguratorWirelessAp1 extends JPanel {
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enableBox = new JCheckBox();
  JComboBox frequencyCombo = new JComboBox(new String[] {"5 GHz", "2.4 GHz"});
  JComboBox modeCombo = new JComboBox(new String[] {"802.11a", "802.11b", "802.11g", "802.11b/g"});
  /**
   * Index 0 is "Auto"; the other eight entries list only 5 GHz channels, whatever frequency is
   * chosen.
   */
  JComboBox channelCombo = new JComboBox(new String[] {"Auto", "36: 5.18GHz", "40: 5.20GHz",
      "44: 5.22GHz", "48: 5.24GHz", "52: 5.26GHz", "56: 5.28GHz", "60: 5.30GHz", "64: 5.32GHz"});
  JComboBox widthCombo = new JComboBox(new String[] {"20 MHz", "40 MHz"});
  JComboBox rateCombo = new JComboBox(new String[] {"Auto", "1 Mbps", "2 Mbps", "5.5 Mbps",
      "6 Mbps", "9 Mbps", "11 Mbps", "12 Mbps", "18 Mbps", "24 Mbps", "36 Mbps", "48 Mbps", "54 Mbps"});
  JComboBox rateAdjustCombo = new JComboBox(new String[] {"Auto", "Conservative", "Moderate", "Aggressive", "Fixed"});
  JComboBox powerCombo = new JComboBox(new String[] {"Full", "Half", "Quarter", "Eighth"});
  JComboBox antennaCombo = new JComboBox(new String[] {"Diversity", "Main", "Auxiliary"});
  JComboBox aggregationCombo = new JComboBox(new String[] {"Off", "On"});
  JTextField ssidField = new JTextField(), macField = new JTextField(), descriptionField = new JTextField(),
      beaconField = new JTextField(), wepKey1 = new JTextField(), wepKey2 = new JTextField(),
      wepKey3 = new JTextField(), wepKey4 = new JTextField();
  /**
   * Built in a field initializer, so it exists before the constructor body adds it.
   * apconfiguratorWireless_uk inserts its band label and combo at indexes 12 and 13 of this panel,
   * so reordering or adding entries above Channel moves where that band choice lands.
   */
  JPanel form = apMainFrame.form("Enabled", enableBox, "Description", descriptionField, "SSID", ssidField,
      "MAC Address", macField, "Frequency", frequencyCombo, "Mode", modeCombo, "Channel", channelCombo,
      "Channel Width", widthCombo, "Data Rate", rateCombo, "Rate Adjustment", rateAdjustCombo,
      "Power", powerCombo, "Antenna", antennaCombo, "Aggregation", aggregationCombo,
      "Beacon Interval", beaconField, "WEP Key 1", wepKey1, "WEP Key 2", wepKey2,
      "WEP Key 3", wepKey3, "WEP Key 4", wepKey4);

  apconfiguratorWirelessAp1(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    add(form, BorderLayout.NORTH);
    add(status, BorderLayout.SOUTH);
    addComponentListener(new WirelessShownListener(this));
  }

  /** A new thread reading this screen's row. */
  Thread loadThread() {
    // Returns a new thread on each call, since a Java Thread can be started only once; each load
    // needs a fresh one.
    return new WirelessAp1LoadThread(this);
  }
}
