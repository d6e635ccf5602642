package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The QoS rules: their table, read when shown, and the form that adds a rule or writes the
 * selected one.
 */
final class apconfiguratorQoS extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JComboBox actionCombo = new JComboBox(new String[] {"None", "Add", "Edit", "Delete"});
  JTextField[] fields = {new JTextField(), new JTextField(), new JTextField()};
  JButton applyButton = new JButton("Add");
  JPanel entryPanel = new JPanel();
  Vector tableColumns = new Vector(Arrays.asList("Name", "Address", "Priority"));
  SnmpTableModel snmpTable;
  JTable table;

  apconfiguratorQoS(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    snmpTable = apMainFrame.tableModel(snmpTarget, ".1.3.6.1.4.1.943.1.2.19.10.", tableColumns);
    table = new JTable(snmpTable);
    actionCombo.addActionListener(new TableModeAction(this, table, fields, entryPanel, applyButton,
        ".1.3.6.1.4.1.943.1.2.19.10.1.5.", statusBar));
    applyButton.addActionListener(new QoSSaveAction(this));
    addComponentListener(new TableShownListener(snmpTable));
    entryPanel.add(apMainFrame.form("Name", fields[0], "Address", fields[1], "Priority", fields[2]));
    entryPanel.add(applyButton);
    entryPanel.setVisible(false);
    add(apMainFrame.form("Action", actionCombo, "", statusBar), BorderLayout.NORTH);
    add(new JScrollPane(table));
    add(entryPanel, BorderLayout.SOUTH);
  }

  /** One value per column and createAndGo for the RowStatus; null when the name is empty. */
  String[] getEntryValues() {
    if (fields[0].getText().equals("")) {
      JOptionPane.showMessageDialog(this, "Please enter the name!", "Error", JOptionPane.ERROR_MESSAGE);
      return null;
    }
    return TableScreen.texts(fields, "4");
  }

  void clearEntryFields() {
    TableScreen.clear(fields);
  }

  /** Writes the form to the selected row; with no row selected nothing is sent. */
  void editEntry() {
    String[] values;
    if (table.getSelectedRow() != -1 && (values = getEntryValues()) != null)
      TableScreen.editForm(snmpTarget, ".1.3.6.1.4.1.943.1.2.19.10.1.", table, values, fields, entryPanel, statusBar);
  }
}
