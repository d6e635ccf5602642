package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** The PPTP server accounts (table 21.2, RowStatus column 7) and the form that adds or edits one. */
final class apconfiguratorPptpserver extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JComboBox actionCombo = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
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

  void prepareAddEntry() {
    clearEntryFields();
  }

  void prepareEditEntry() {
    int row = table.getSelectedRow();
    for (int i = 0; row != -1 && i < 5; i++)
      fields[i].setText(String.valueOf(snmpTable.getValueAt(row, i)));
  }

  /** One value a column, then createAndGo(4); null when a field is empty. */
  String[] getEntryValues() {
    String[] values = {"", "", "", "", "", "4"};
    for (int i = 0; i < 5; i++)
      if ((values[i] = fields[i].getText().trim()).isEmpty()) {
        JOptionPane.showMessageDialog(this, "Please fill in every field!", "Error", 0);
        return null;
      }
    return values;
  }

  void clearEntryFields() {
    for (int i = 0; i < 5; i++)
      fields[i].setText("");
  }

  /** Writes the form to the selected row, a column at a time. */
  void editEntry() {
    int row = table.getSelectedRow();
    String[] values = row == -1 ? null : getEntryValues();
    if (values == null)
      return;
    boolean ok = TableScreen.writeRow(snmpTarget, ".1.3.6.1.4.1.943.1.2.21.2.1.", row, values, 5);
    snmpTable.refreshTable();
    statusBar.setStatusMsg(false, ok);
  }
}
