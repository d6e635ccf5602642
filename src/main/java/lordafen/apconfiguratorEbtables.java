/*
 * Lists the bridge filter rules as a three-column SNMP table (chain, source MAC, target) beside a
 * separate dialog whose three fields, mode button and Close button work on one rule. The action
 * combo box, mode button and Close button each pass this panel to their listener, and
 * TableShownListener gets the table model. add blanks the fields and edit copies the selected row
 * into them through TableScreen.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** The ebtables screen: its bridge filter table (read when shown) with a dialog. */
final class apconfiguratorEbtables extends JPanel {
  StatusBar status = new StatusBar();
  JComboBox actionCombo = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  JDialog dialog = new JDialog();
  JLabel titleLabel = new JLabel();
  JButton modeButton = new JButton("Add");
  JTextField[] fields = {new JTextField(10), new JTextField(10), new JTextField(10)};
  SnmpTableModel tableModel;
  JTable table;

  apconfiguratorEbtables(SnmpTarget snmp) {
    super(new BorderLayout());
    // The target is not stored in a field; only the table model uses it.
    tableModel = apMainFrame.tableModel(snmp, ".1.3.6.1.4.1.943.1.2.49.2.",
        new Vector(List.of("Chain", "Source MAC", "Target")));
    table = new JTable(tableModel);
    actionCombo.addActionListener(new EbtablesActionListener(this));
    modeButton.addActionListener(new EbtablesSaveAction(this));
    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new EbtablesCloseListener(this));
    addComponentListener(new TableShownListener(tableModel));
    dialog.add(titleLabel, BorderLayout.NORTH);
    // An empty label precedes each button so the arguments stay in label and component pairs.
    dialog.add(apMainFrame.form("Chain", fields[0], "Source MAC", fields[1], "Target", fields[2],
        "", modeButton, "", closeButton), BorderLayout.CENTER);
    dialog.pack();
    add(actionCombo, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
    add(status, BorderLayout.SOUTH);
  }

  void add() {
    TableScreen.clear(fields);
  }

  void edit() {
    TableScreen.load(table, fields);
  }
}
