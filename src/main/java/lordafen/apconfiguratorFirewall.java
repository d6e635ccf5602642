package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The firewall: its on/off switch, written when toggled, and its rules, read when shown, with
 * the dialog that adds a rule or edits the selected one.
 */
final class apconfiguratorFirewall extends JPanel {
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enabledBox = new JCheckBox("Enable Firewall");
  JComboBox actionCombo = new JComboBox(new String[] {"None", "Add", "Edit", "Delete"});
  JTextField[] fields = {new JTextField(), new JTextField(), new JTextField()};
  JButton modeButton = new JButton("Add");
  JPanel dialog = new JPanel();
  Vector columns = new Vector(Arrays.asList("Source", "Destination", "Action"));
  SnmpTableModel tableModel;
  JTable table;

  apconfiguratorFirewall(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    tableModel = apMainFrame.tableModel(snmp, ".1.3.6.1.4.1.943.1.2.15.2.", columns);
    table = new JTable(tableModel);
    JButton cancelButton = new JButton("Cancel");
    enabledBox.addItemListener(new FirewallToggleListener(this));
    actionCombo.addActionListener(new TableModeAction(this, table, fields, dialog, modeButton,
        ".1.3.6.1.4.1.943.1.2.15.2.1.5.", status));
    modeButton.addActionListener(new FirewallActionListener(this));
    cancelButton.addActionListener(new FirewallCancelAction(this));
    table.addMouseListener(new FirewallMouseAdapter(this));
    addComponentListener(new TableShownListener(tableModel));
    dialog.add(apMainFrame.form("Source", fields[0], "Destination", fields[1], "Action", fields[2]));
    dialog.add(modeButton);
    dialog.add(cancelButton);
    dialog.setVisible(false);
    add(apMainFrame.form("", enabledBox, "Action", actionCombo, "", status), BorderLayout.NORTH);
    add(new JScrollPane(table));
    add(dialog, BorderLayout.SOUTH);
  }

  /** Sends the dialog's values as a new rule at index = row count. */
  void add() {
    String[] values = readValues();
    if (values != null && TableScreen.addRow(tableModel, ".1.3.6.1.4.1.943.1.2.15.2.1.", values, status))
      dialog.setVisible(false);
  }

  void edit() {
    TableScreen.load(table, fields);
  }

  /** One value per column and createAndGo for the RowStatus; null when the source is empty. */
  String[] readValues() {
    if (fields[0].getText().equals("")) {
      JOptionPane.showMessageDialog(this, "Please enter the source!", "Error", JOptionPane.ERROR_MESSAGE);
      return null;
    }
    return TableScreen.texts(fields, "4");
  }

  /** Writes the selected row's cells to the AP. */
  void save() {
    TableScreen.writeCells(snmp, ".1.3.6.1.4.1.943.1.2.15.2.1.", table, status);
  }
}
