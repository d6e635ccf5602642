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
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * A screen over one table of the AP (NAT, HTTPD, VLAN tag, NMS address): the action combo (none,
 * Add, Edit, Delete), the rows and an entry field a column. Column i is entry.(i + 2).row on the
 * AP; the column after the last is the RowStatus. Its statics are the row reads and writes that
 * every table screen shares.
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

  /** Writes the fields as a new row at index = row count, createAndGo(4) in the same set. */
  void add() {
    addRow(snmpTable, entry, texts(fields, "4"), statusBar);
  }

  /** Writes the fields to the selected row a column at a time, stopping at a refused one. */
  void editEntry() {
    if (table.getSelectedRow() != -1) {
      editRow(snmpTarget, entry, table, texts(fields), fields.length, statusBar);
    }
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

  /** The fields' texts, then the given values. */
  static String[] texts(JTextField[] fields, String... more) {
    String[] values = new String[fields.length + more.length];
    for (int i = 0; i < fields.length; i++) {
      values[i] = fields[i].getText();
    }
    System.arraycopy(more, 0, values, fields.length, more.length);
    return values;
  }

  /** The OIDs entry.(i + 2).row of a row's first count columns (column 1 is the index). */
  private static String[] columnOids(String entry, int row, int count) {
    String[] oids = new String[count];
    for (int i = 0; i < count; i++) {
      oids[i] = entry + (i + 2) + "." + row;
    }
    return oids;
  }

  /** Writes values[i] to entry.(i + 2).row a column at a time; false at the first refusal. */
  private static boolean writeRow(SnmpTarget target, String entry, int row, String[] values, int count) {
    return apMainFrame.write(target, columnOids(entry, row, count), values);
  }

  /** Writes the values to the selected row a column at a time; the rows are read again. */
  static void editRow(SnmpTarget target, String entry, JTable table, String[] values, int count, StatusBar status) {
    boolean ok = writeRow(target, entry, table.getSelectedRow(), values, count);
    ((SnmpTableModel) table.getModel()).refreshTable();
    status.setStatusMsg(false, ok);
  }

  /**
   * Writes the values to the selected row, a column a field, one at a time; when the AP takes them
   * the rows are read again and the form is emptied and hidden.
   */
  static void editForm(SnmpTarget target, String entry, JTable table, String[] values, JTextField[] fields,
      Component form, StatusBar status) {
    boolean ok = writeRow(target, entry, table.getSelectedRow(), values, fields.length);
    if (ok) {
      ((SnmpTableModel) table.getModel()).refreshTable();
      clear(fields);
      form.setVisible(false);
    }
    status.setStatusMsg(false, ok);
  }

  /** Writes the selected row's cells to the AP, a column at a time. */
  static void writeCells(SnmpTarget target, String entry, JTable table, StatusBar status) {
    int row = table.getSelectedRow();
    String[] values = new String[table.getModel().getColumnCount()];
    for (int i = 0; i < values.length; i++) {
      values[i] = String.valueOf(table.getModel().getValueAt(row, i));
    }
    status.setStatusMsg(false, writeRow(target, entry, row, values, values.length));
  }

  /**
   * The entry button of a table whose fields must all be filled: Edit writes them to the selected
   * row a column at a time; Add sends them as a new row at index = row count with createAndGo(4)
   * and empties the form. Nothing is sent with no row to edit or with a field left empty.
   */
  static void saveFilled(JComponent owner, boolean edit, SnmpTarget target, JTable table, String entry,
      JTextField[] fields, StatusBar status) {
    if (edit && table.getSelectedRow() == -1) {
      return;
    }
    String[] values = texts(fields, "4");
    for (int i = 0; i < fields.length; i++) {
      if ((values[i] = values[i].trim()).isEmpty()) {
        JOptionPane.showMessageDialog(owner, "Please fill in every field!", "Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    if (edit) {
      editRow(target, entry, table, values, fields.length, status);
    } else if (addRow((SnmpTableModel) table.getModel(), entry, values, status)) {
      clear(fields);
    }
  }

  /** Sends the values as a new row at index = row count in one set; false when refused. */
  static boolean addRow(SnmpTableModel model, String entry, String[] values, StatusBar status) {
    return send(model, columnOids(entry, model.getRowCount(), values.length), values, status);
  }

  /**
   * The entry button of a table whose RowStatus is column rsCol: "Add" sends the fields as a new
   * row at index = row count with createAndGo(4), else to the selected row with active(1), in one
   * set; nothing when no row is selected.
   */
  static void saveRow(boolean add, JTable table, String entry, JTextField[] fields, int rsCol, StatusBar status) {
    SnmpTableModel model = (SnmpTableModel) table.getModel();
    int row = add ? model.getRowCount() : table.getSelectedRow();
    if (row != -1) {
      String[] oids = columnOids(entry, row, fields.length + 1);
      oids[fields.length] = entry + rsCol + "." + row;
      send(model, oids, texts(fields, add ? "4" : "1"), status);
    }
  }

  /** Sends a row's OIDs and values in one set, then reads the rows again; false when refused. */
  private static boolean send(SnmpTableModel model, String[] oids, String[] values, StatusBar status) {
    try {
      model.addRow(false, oids, values);
      model.refreshTable();
      status.setStatusMsg(false, true);
      return true;
    } catch (DataException e) {
      status.setStatusMsg(false, false);
      return false;
    }
  }
}
