/*
 * Configures the DHCP relay: an enable checkbox and a server address that applySettings writes
 * straight over SNMP, and a two-column interface table edited in a separate dialog. The table, the
 * action combo box, the dialog's button and the Apply button each hand this panel to their own
 * listener, and TableShownListener gets the table model. add blanks the dialog's two fields and
 * edit copies the selected row into them through TableScreen.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import fentavia.checkType;

/** The DHCP relay screen: its settings, and its interface table (read when shown) with a dialog. */
final class apconfiguratorDhcrelay extends JPanel {
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enableBox = new JCheckBox();
  JTextField serverField = new JTextField();
  JComboBox actionCombo = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  JDialog dialog = new JDialog();
  JLabel titleLabel = new JLabel();
  JButton modeButton = new JButton("Add");
  JTextField[] fields = {new JTextField(10), new JTextField(10)};
  SnmpTableModel tableModel;
  JTable table;

  apconfiguratorDhcrelay(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    tableModel = apMainFrame.tableModel(snmp, ".1.3.6.1.4.1.943.1.2.46.5.",
        new Vector(List.of("Interface", "Circuit ID")));
    table = new JTable(tableModel);
    table.addMouseListener(new DhcrelayMouseAdapter(this));
    actionCombo.addActionListener(new DhcrelayActionListener(this));
    modeButton.addActionListener(new DhcrelaySaveAction(this));
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(new DhcrelayApplyAction(this));
    addComponentListener(new TableShownListener(tableModel));
    dialog.add(titleLabel, BorderLayout.NORTH);
    dialog.add(apMainFrame.form("Interface", fields[0], "Circuit ID", fields[1]), BorderLayout.CENTER);
    dialog.add(modeButton, BorderLayout.SOUTH);
    dialog.pack();
    add(apMainFrame.form("Enable", enableBox, "Server IP", serverField, "", applyButton, "Action", actionCombo),
        BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
    add(status, BorderLayout.SOUTH);
  }

  void add() {
    TableScreen.clear(fields);
  }

  void edit() {
    TableScreen.load(table, fields);
  }

  /** Writes the enable state and the server address; a server that is no IP address is refused. */
  void applySettings() {
    // The address is checked before any write, so a refused address leaves both values on the AP
    // untouched.
    if (!new checkType().checkIPAddressType(serverField.getText())) {
      JOptionPane.showMessageDialog(this, "Invalid server IP address!", "Error", JOptionPane.ERROR_MESSAGE);
      return;
    }
    try {
      // The target holds one object ID at a time, so it is set before each snmpSet.
      snmp.setObjectID(".1.3.6.1.4.1.943.1.2.46.1.0");
      // The enable object takes 1 for on and 2 for off; a null reply from snmpSet counts as
      // failure.
      boolean ok = snmp.snmpSet(enableBox.isSelected() ? "1" : "2") != null;
      snmp.setObjectID(".1.3.6.1.4.1.943.1.2.46.2.0");
      // Because of the &&, the server address is written only when the enable write succeeded, and
      // the status bar shows one combined result.
      status.setStatusMsg(false, ok && snmp.snmpSet(serverField.getText()) != null);
    } catch (DataException e) {
      // A DataException from either write is shown as a failed status, like a null reply.
      status.setStatusMsg(false, false);
    }
  }
}
