/*
 * Lays out the PPTP account screen: an action combo above a hidden entry form and the status bar,
 * with the account table below. apMainFrame.tableModel builds the table's model from the table
 * prefix and the five column names. The same names label the form fields, so fields[i] edits
 * column i. PptpserverModeAction handles the combo and PptpserverSaveAction the form's button.
 * prepareAddEntry and prepareEditEntry fill the form either blank or from the selected row.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** The PPTP server accounts (table 21.2, RowStatus column 7) and the form that adds or edits one. */
final class apconfiguratorPptpserver extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JComboBox actionCombo = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  /**
   * The slots stay null until the constructor's loop fills them in column order.
   */
  JTextField[] fields = new JTextField[5];
  Vector tableColumns = new Vector(List.of("Username", "Password", "Remote IP", "Remote Network", "Remote Netmask"));
  SnmpTableModel snmpTable;
  JTable table;
  JPanel entryPanel = new JPanel(new BorderLayout());
  JLabel entryTitleLabel = new JLabel();
  JButton applyButton = new JButton("Add");

  apconfiguratorPptpserver(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    snmpTable = apMainFrame.tableModel(snmpTarget, ".1.3.6.1.4.1.943.1.2.21.2.", tableColumns);
    table = new JTable(snmpTable);
    // These are label and field pairs for apMainFrame.form: slot 2i holds column i's name and slot
    // 2i+1 its field, so five columns need 10 slots. For example, i = 2 puts "Remote IP" at 4 and
    // fields[2] at 5.
    Object[] form = new Object[10];
    for (int i = 0; i < 5; i++) {
      form[2 * i] = tableColumns.get(i);
      form[2 * i + 1] = fields[i] = new JTextField();
    }
    entryPanel.add(entryTitleLabel, BorderLayout.NORTH);
    entryPanel.add(apMainFrame.form(form));
    entryPanel.add(applyButton, BorderLayout.SOUTH);
    entryPanel.setVisible(false);
    JPanel top = new JPanel(new BorderLayout());
    top.add(actionCombo, BorderLayout.NORTH);
    top.add(entryPanel);
    top.add(statusBar, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(table));
    actionCombo.addActionListener(new PptpserverModeAction(this));
    applyButton.addActionListener(new PptpserverSaveAction(this));
    addComponentListener(new TableShownListener(snmpTable));
  }

  /**
   * Blanks every form field through TableScreen.clear before a new account is typed.
   */
  void prepareAddEntry() {
    TableScreen.clear(fields);
  }

  /**
   * Copies the selected row into the fields through TableScreen.load. This relies on fields and
   * columns sharing one order, which the constructor's loop sets up.
   */
  void prepareEditEntry() {
    TableScreen.load(table, fields);
  }
}
