/*
 * Builds the trap screen: nine check boxes, the action combo and the status bar in a grid on top,
 * the receivers' table in the middle, and a hidden form below.
 * generateInterfaceList.configureTable sets up the SnmpTable, which is wrapped in a model with the
 * eight COLUMNS names. Those names also label the form, so fields[i] matches column i.
 * TableModeAction handles the combo with the form, button and a column prefix, TrapActionListener
 * handles the button, and TrapLoadListener handles the panel being shown. add, readValues and save
 * are the methods those listeners can call.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The traps: nine flags and the receivers' table, read when shown, with the dialog that adds a
 * receiver or edits the selected one.
 */
final class apconfiguratorTrap extends JPanel {
  /**
   * The eight column names, in table order; they name both the JTable's columns and the form's
   * labels.
   */
  static final String[] COLUMNS = {"Address", "Port", "Community", "Version", "User",
      "Auth Protocol", "Auth Password", "Privacy Password"};
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox trapEnableCheck = new JCheckBox("Enable Traps");
  JCheckBox secondTrapCheck = new JCheckBox("Trap 2");
  JCheckBox thirdTrapCheck = new JCheckBox("Trap 3");
  JCheckBox fourthTrapCheck = new JCheckBox("Trap 4");
  JCheckBox fifthTrapCheck = new JCheckBox("Trap 5");
  JCheckBox sixthTrapCheck = new JCheckBox("Trap 6");
  JCheckBox seventhTrapCheck = new JCheckBox("Trap 7");
  JCheckBox eighthTrapCheck = new JCheckBox("Trap 8");
  JCheckBox ninthTrapCheck = new JCheckBox("Trap 9");
  JComboBox actionCombo = new JComboBox(new String[] {"None", "Add", "Edit", "Delete"});
  JTextField[] fields = new JTextField[8];
  JButton modeButton = new JButton("Add");
  JPanel dialog = new JPanel();
  /**
   * Unlike the screens built with apMainFrame.tableModel, this table is created here and
   * configured by generateInterfaceList.configureTable before the model wraps it.
   */
  SnmpTable trapTable = new SnmpTable();
  SnmpTableModel tableModel;
  JTable table;

  apconfiguratorTrap(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    generateInterfaceList.configureTable(snmpTarget, trapTable);
    tableModel = new SnmpTableModel(trapTable, new Vector(Arrays.asList(COLUMNS)));
    table = new JTable(tableModel);
    actionCombo.addActionListener(new TableModeAction(this, table, fields, dialog, modeButton,
        ".1.3.6.1.4.1.943.1.2.27.10.1.10.", statusBar));
    modeButton.addActionListener(new TrapActionListener(this));
    addComponentListener(new TrapLoadListener(this));
    // GridLayout(0, 4) adds rows as needed, so the eleven components below fill three rows: four,
    // four and three.
    JPanel top = new JPanel(new GridLayout(0, 4));
    for (JComponent c : new JComponent[] {trapEnableCheck, secondTrapCheck, thirdTrapCheck, fourthTrapCheck,
        fifthTrapCheck, sixthTrapCheck, seventhTrapCheck, eighthTrapCheck, ninthTrapCheck, actionCombo, statusBar})
      top.add(c);
    // Sixteen slots hold the eight label and field pairs: COLUMNS[i] at 2i and fields[i] at 2i+1.
    Object[] form = new Object[16];
    for (int i = 0; i < 8; i++) {
      form[2 * i] = COLUMNS[i];
      form[2 * i + 1] = fields[i] = new JTextField();
    }
    dialog.add(apMainFrame.form(form));
    dialog.add(modeButton);
    dialog.setVisible(false);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(table));
    add(dialog, BorderLayout.SOUTH);
  }

  /** Sends the dialog's values as a new receiver at index = row count. */
  void add() {
    String[] values = readValues();
    // The dialog closes only when addRow reports success. On failure it stays open with its
    // values, and the status bar holds the result.
    if (values != null && TableScreen.addRow(tableModel, ".1.3.6.1.4.1.943.1.2.27.10.1.", values, statusBar))
      dialog.setVisible(false);
  }

  /** One value per column and createAndGo for the RowStatus; null when the address is empty. */
  String[] readValues() {
    // The address is the only required column; the other seven may be empty.
    if (fields[0].getText().equals("")) {
      JOptionPane.showMessageDialog(this, "Please enter the address!", "Error", JOptionPane.ERROR_MESSAGE);
      return null;
    }
    return TableScreen.texts(fields, "4");
  }

  /** Writes the selected row's cells to the AP. */
  void save() {
    // Reads the cells from the JTable as they currently stand, not from the form fields.
    TableScreen.writeCells(snmpTarget, ".1.3.6.1.4.1.943.1.2.27.10.1.", table, statusBar);
  }
}
