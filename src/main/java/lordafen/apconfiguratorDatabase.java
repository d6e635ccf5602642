/*
 * Manages a three-column user table (user name, password, group) read over SNMP under one table
 * OID, plus an entry form that starts hidden. Picking an action hands control to a TableModeAction
 * that shares the table, the three fields, the form panel, its button and the status bar. The save
 * and cancel buttons and a component listener are each given this panel. Editing runs through
 * saveEditedEntry, which validates with collectEntryValues and writes the selected row via
 * TableScreen.editForm.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The user database: its table, read when shown, and the form that adds a user through the add
 * objects or writes the selected row.
 */
final class apconfiguratorDatabase extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  String tableName = "Users";
  JComboBox actionComboBox = new JComboBox(new String[] {"None", "Add", "Edit", "Delete"});
  JTextField[] fields = {new JTextField(), new JTextField(), new JTextField()};
  JButton entryButton = new JButton("Add");
  JPanel entryPanel = new JPanel();
  SnmpTableModel snmpTable;
  JTable entryTable;

  apconfiguratorDatabase(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    // The model reads rows under this table OID, and the three names become the table's column
    // headers.
    snmpTable = apMainFrame.tableModel(snmpTarget, ".1.3.6.1.4.1.943.1.2.43.5.",
        new Vector(Arrays.asList("User Name", "Password", "Group")));
    entryTable = new JTable(snmpTable);
    JButton cancelButton = new JButton("Cancel");
    // The mode action gets an OID one level deeper than the entry prefix used in saveEditedEntry,
    // ending in column 5 of the entry.
    actionComboBox.addActionListener(new TableModeAction(this, entryTable, fields, entryPanel, entryButton,
        ".1.3.6.1.4.1.943.1.2.43.5.1.5.", statusBar));
    entryButton.addActionListener(new DatabaseSaveListener(this));
    cancelButton.addActionListener(new DatabaseCancelAction(this));
    addComponentListener(new DatabaseShownAdapter(this));
    entryPanel.add(apMainFrame.form("User Name", fields[0], "Password", fields[1], "Group", fields[2]));
    entryPanel.add(entryButton);
    entryPanel.add(cancelButton);
    entryPanel.setVisible(false);
    add(apMainFrame.form("Action", actionComboBox, "", statusBar), BorderLayout.NORTH);
    add(new JScrollPane(entryTable));
    add(entryPanel, BorderLayout.SOUTH);
  }

  void showTable(String name) {
    setBorder(BorderFactory.createTitledBorder(name));
  }

  void reload() {
    snmpTable.refreshTable();
  }

  /** The user name, password and group; null when the user name is empty. */
  String[] collectEntryValues() {
    // Only the user name is required, and the check is an exact empty-string test, so a name of
    // spaces passes; password and group may be empty.
    if (fields[0].getText().equals("")) {
      JOptionPane.showMessageDialog(this, "Please enter the username!", "Error", JOptionPane.ERROR_MESSAGE);
      return null;
    }
    return TableScreen.texts(fields);
  }

  void clearEntryFields() {
    TableScreen.clear(fields);
  }

  /** Writes the form to the selected row; with no row selected nothing is sent. */
  void saveEditedEntry() {
    String[] entry;
    // The assignment in the condition runs only when a row is selected, so with no selection
    // neither the error dialog nor a write happens.
    if (entryTable.getSelectedRow() != -1 && (entry = collectEntryValues()) != null)
      TableScreen.editForm(snmpTarget, ".1.3.6.1.4.1.943.1.2.43.5.1.", entryTable, entry, fields, entryPanel, statusBar);
  }
}
