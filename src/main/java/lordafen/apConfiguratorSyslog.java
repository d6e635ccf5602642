/*
 * Syslog settings screen: a form of logging switches, a facility choice and a remote server field
 * above a status line, with its Save button handled by SyslogSaveListener.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The syslog screen: logging switches, facility and remote server; Save writes them to the AP.
 */
final class apConfiguratorSyslog extends JPanel {
  /**
   * The configurator hands each screen a separate target built by its target().
   */
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enableBox = new JCheckBox();
  JCheckBox remoteBox = new JCheckBox();
  /**
   * The facility choices are listed in order, so index 0 is local0 and index 7 is local7.
   */
  JComboBox<String> facilityCombo = new JComboBox<>(new String[] {"local0", "local1", "local2",
      "local3", "local4", "local5", "local6", "local7"});
  JCheckBox localBox = new JCheckBox();
  JTextField address = new JTextField();

  apConfiguratorSyslog(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    JButton saveButton = new JButton("Save");
    saveButton.addActionListener(new SyslogSaveListener(this));
    // form takes label, field pairs in turn; the empty label leaves the cell beside the Save
    // button blank.
    add(apMainFrame.form("Enable Syslog", enableBox, "Remote Logging", remoteBox, "Facility",
        facilityCombo, "Local Logging", localBox, "Remote Server", address, "", saveButton),
        BorderLayout.NORTH);
    add(status, BorderLayout.SOUTH);
  }
}
