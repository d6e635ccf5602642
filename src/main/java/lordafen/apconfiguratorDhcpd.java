/*
 * Shows the DHCP server pools as a twelve-column SNMP table and a hidden form with an interface
 * combo box plus eleven text fields, one per remaining column. The action combo box is handled by
 * DhcpdModeAction and the form's button by DhcpdSaveAction, and both are given this panel. Two
 * component listeners are registered: one given this panel, one given the table model. Edits go
 * through getEntryValues, which builds the full row including a row status value, then
 * TableScreen.editRow.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** The DHCP server pools (table 12.1, RowStatus column 14) and the form that adds or edits one. */
final class apconfiguratorDhcpd extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheckBox = new JCheckBox("Enable DHCP Server");
  JComboBox actionCombo = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  JComboBox interfaceComboBox = new JComboBox();
  JTextField[] fields = new JTextField[11];
  Vector tableColumns = new Vector(List.of("Interface", "Start IP", "End IP", "Netmask", "Gateway",
      "DNS 1", "DNS 2", "DNS 3", "WINS", "Domain", "Lease Time", "Max Leases"));
  SnmpTableModel snmpTable;
  JTable table;
  JPanel entryPanel = new JPanel(new BorderLayout());
  JLabel entryTitleLabel = new JLabel();
  JButton applyButton = new JButton("Add");

  apconfiguratorDhcpd(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    snmpTable = apMainFrame.tableModel(snmpTarget, ".1.3.6.1.4.1.943.1.2.12.1.", tableColumns);
    table = new JTable(snmpTable);
    // Twelve label and component pairs in 24 slots: the interface combo box first, then the eleven
    // fields.
    Object[] form = new Object[24];
    form[0] = "Interface";
    form[1] = interfaceComboBox;
    for (int i = 0; i < 11; i++) {
      // Field i fills slots 2i+2 and 2i+3 and takes the label of column i+1, since column 0 is the
      // interface; i = 0 gives slots 2 and 3 labelled Start IP, i = 10 gives slots 22 and 23
      // labelled Max Leases.
      form[2 * i + 2] = tableColumns.get(i + 1);
      form[2 * i + 3] = fields[i] = new JTextField();
    }
    entryPanel.add(entryTitleLabel, BorderLayout.NORTH);
    entryPanel.add(apMainFrame.form(form));
    entryPanel.add(applyButton, BorderLayout.SOUTH);
    entryPanel.setVisible(false);
    JPanel choices = new JPanel();
    choices.add(enableCheckBox);
    choices.add(actionCombo);
    JPanel top = new JPanel(new BorderLayout());
    top.add(choices, BorderLayout.NORTH);
    top.add(entryPanel);
    top.add(statusBar, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(table));
    actionCombo.addActionListener(new DhcpdModeAction(this));
    applyButton.addActionListener(new DhcpdSaveAction(this));
    addComponentListener(new DhcpdShownListener(this));
    addComponentListener(new TableShownListener(snmpTable));
  }

  void prepareAddEntry() {
    clearEntryFields();
  }

  void prepareEditEntry() {
    int row = table.getSelectedRow();
    // With no row selected, both the combo box and the fields are left as they are.
    if (row != -1)
      interfaceComboBox.setSelectedItem(snmpTable.getValueAt(row, 0));
    for (int i = 0; row != -1 && i < 11; i++)
      fields[i].setText(String.valueOf(snmpTable.getValueAt(row, i + 1)));
  }

  /** One value a column, then createAndGo(4); null when a field is empty. */
  String[] getEntryValues() {
    // Thirteen values: index 0 the interface, 1 to 11 the trimmed fields in column order, 12 the
    // row status value 4, createAndGo.
    String[] values = new String[13];
    values[0] = String.valueOf(interfaceComboBox.getSelectedItem());
    values[12] = "4";
    for (int i = 1; i < 12; i++)
      if ((values[i] = fields[i - 1].getText().trim()).isEmpty()) {
        JOptionPane.showMessageDialog(this, "Please fill in every field!", "Error", JOptionPane.ERROR_MESSAGE);
        return null;
      }
    return values;
  }

  void clearEntryFields() {
    TableScreen.clear(fields);
  }

  /** On showing: an empty form, hidden (the mode action's default branch). */
  void clearFields() {
    clearEntryFields();
    actionCombo.setSelectedIndex(0);
  }

  /** Writes the form to the selected row, a column at a time. */
  void editEntry() {
    // With no row selected getEntryValues is never called, so no error dialog appears and nothing
    // is written.
    String[] values = table.getSelectedRow() == -1 ? null : getEntryValues();
    if (values != null)
      TableScreen.editRow(snmpTarget, ".1.3.6.1.4.1.943.1.2.12.1.1.", table, values, 12, statusBar);
  }
}
