package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * A screen over one table of the AP (NAT, HTTPD, VLAN tag, NMS address): the action combo (none,
 * Add, Edit, Delete), the rows and an entry field a column. Column i is entry.(i + 2).row on the
 * AP; the column after the last is the RowStatus.
 */
class TableScreen extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JComboBox actionCombo = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  JPanel top = new JPanel();
  SnmpTableModel snmpTable;
  JTable table;
  JTextField[] fields;
  private String entry;

  TableScreen(SnmpTarget snmpTarget, String tableOid, String... columns) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    entry = tableOid + "1.";
    snmpTable = apMainFrame.tableModel(snmpTarget, tableOid, new Vector(Arrays.asList(columns)));
    table = new JTable(snmpTable);
    fields = new JTextField[columns.length];
    for (int i = 0; i < columns.length; i++) {
      fields[i] = new JTextField();
    }
    top.add(actionCombo);
    top.add(statusBar);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  /** The entry form: a field a column, then the mode button. */
  JPanel entryForm(JButton modeButton) {
    Object[] rows = new Object[2 * fields.length + 2];
    for (int i = 0; i < fields.length; i++) {
      rows[2 * i] = snmpTable.getColumnName(i);
      rows[2 * i + 1] = fields[i];
    }
    rows[2 * fields.length] = "";
    rows[2 * fields.length + 1] = modeButton;
    return apMainFrame.form(rows);
  }

  /** Registers the handlers of the action combo and of the mode button shown in form. */
  void handle(Component form, JButton modeButton) {
    actionCombo.addActionListener(new TableModeAction(this, table, fields, form, modeButton,
        entry + (fields.length + 2) + ".", statusBar));
    modeButton.addActionListener(new TableSaveAction(this));
  }

  void refreshTable() {
    snmpTable.refreshTable();
  }

  void loadSelectedEntry() {
    load(table, fields);
  }

  static void clear(JTextField[] fields) {
    for (JTextField field : fields) {
      field.setText("");
    }
  }

  /** The selected row's cells, a field a column; nothing when no row is selected. */
  static void load(JTable table, JTextField[] fields) {
    int row = table.getSelectedRow();
    for (int i = 0; row != -1 && i < fields.length; i++) {
      fields[i].setText((String) table.getModel().getValueAt(row, i));
    }
  }

  /** Writes the fields as a new row at index = row count, createAndGo(4) in the same set. */
  void add() {
    String[] values = new String[fields.length + 1];
    for (int i = 0; i < fields.length; i++) {
      values[i] = fields[i].getText();
    }
    values[fields.length] = "4";
    try {
      snmpTable.addRow(false, columnOids(entry, snmpTable.getRowCount(), values.length), values);
      refreshTable();
      statusBar.setStatusMsg(false, true);
    } catch (DataException e) {
      statusBar.setStatusMsg(false, false);
    }
  }

  /** Writes the fields to the selected row a column at a time, stopping at a refused one. */
  void editEntry() {
    int row = table.getSelectedRow();
    if (row == -1) {
      return;
    }
    String[] values = new String[fields.length];
    for (int i = 0; i < fields.length; i++) {
      values[i] = fields[i].getText();
    }
    boolean ok = writeRow(snmpTarget, entry, row, values, fields.length);
    refreshTable();
    statusBar.setStatusMsg(false, ok);
  }

  /** The OIDs entry.(i + 2).row of a row's first count columns (column 1 is the index). */
  static String[] columnOids(String entry, int row, int count) {
    String[] oids = new String[count];
    for (int i = 0; i < count; i++) {
      oids[i] = entry + (i + 2) + "." + row;
    }
    return oids;
  }

  /** Writes values[i] to entry.(i + 2).row a column at a time; false at the first refusal. */
  static boolean writeRow(SnmpTarget target, String entry, int row, String[] values, int count) {
    return apMainFrame.write(target, columnOids(entry, row, count), values);
  }
}
