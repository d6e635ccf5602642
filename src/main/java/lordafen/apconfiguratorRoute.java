/*
 * Lays out the static route screen: an action combo above a hidden entry form and the status bar,
 * with the route table below. apMainFrame.tableModel builds the model from the prefix and the
 * seven column names, which also label the form, so fields[i] edits column i. RouteActionListener,
 * RouteSaveAction and RouteEditClickListener each get the whole panel. resetEntryFields and
 * loadSelectedEntry fill the form either blank or from the selected row.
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

/** The static routes (table 10.1, RowStatus column 9) and the form that adds or edits one. */
final class apconfiguratorRoute extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JComboBox actionComboBox = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  JTextField[] fields = new JTextField[7];
  Vector tableColumns = new Vector(List.of("Destination", "Netmask", "Gateway", "Interface", "Metric", "MSS", "Window"));
  SnmpTableModel snmpTable;
  JTable entryTable;
  JPanel entryPanel = new JPanel(new BorderLayout());
  JLabel entryTitleLabel = new JLabel();
  JButton entryButton = new JButton("Add");

  apconfiguratorRoute(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    snmpTable = apMainFrame.tableModel(snmpTarget, ".1.3.6.1.4.1.943.1.2.10.1.", tableColumns);
    entryTable = new JTable(snmpTable);
    // Fourteen slots hold the seven label and field pairs: column i at 2i and fields[i] at 2i+1.
    // Adding a column means growing tableColumns, fields, this array and the loop bound together.
    Object[] form = new Object[14];
    for (int i = 0; i < 7; i++) {
      form[2 * i] = tableColumns.get(i);
      form[2 * i + 1] = fields[i] = new JTextField();
    }
    entryPanel.add(entryTitleLabel, BorderLayout.NORTH);
    entryPanel.add(apMainFrame.form(form));
    entryPanel.add(entryButton, BorderLayout.SOUTH);
    entryPanel.setVisible(false);
    JPanel top = new JPanel(new BorderLayout());
    top.add(actionComboBox, BorderLayout.NORTH);
    top.add(entryPanel);
    top.add(statusBar, BorderLayout.SOUTH);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(entryTable));
    actionComboBox.addActionListener(new RouteActionListener(this));
    entryButton.addActionListener(new RouteSaveAction(this));
    // Besides the combo, clicks on the table also reach the panel, through RouteEditClickListener.
    entryTable.addMouseListener(new RouteEditClickListener(this));
    addComponentListener(new TableShownListener(snmpTable));
  }

  void resetEntryFields() {
    TableScreen.clear(fields);
  }

  /**
   * Copies the selected row into the seven fields through TableScreen.load, relying on the shared
   * column order.
   */
  void loadSelectedEntry() {
    TableScreen.load(entryTable, fields);
  }
}
