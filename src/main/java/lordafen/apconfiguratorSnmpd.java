/*
 * Builds the SNMP agent screen: the settings form with its Apply button on the left, and on the
 * right an action combo, the access table and a hidden entry form, with one status bar along the
 * bottom. apMainFrame.tableModel builds the table's model from its prefix and three column names,
 * and TableShownListener is registered on that model. Each listener gets the whole panel:
 * SnmpdApplyListener for Apply, SnmpdTableActionListener for the combo, SnmpdMouseAdapter for
 * table clicks, SnmpdSaveAction and SnmpdCloseListener for the entry form's buttons. The helper
 * methods below give them the error dialog and the two ways to fill the form.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/** The SNMP agent screen: its settings, and its access table (read when shown) with a form. */
final class apconfiguratorSnmpd extends JPanel {
  SnmpTarget snmpTarget;
  StatusBar statusBar = new StatusBar();
  JCheckBox enableCheckBox = new JCheckBox();
  JComboBox versionComboBox = new JComboBox(new String[] {"v1/v2c", "v3", "v1/v2c/v3"});
  JTextField portField = new JTextField();
  /**
   * Each secret has a confirm field beside it. When a pair differs, showMismatchMessage builds the
   * error text.
   */
  PasswordField readCommunityField = new PasswordField();
  PasswordField readCommunityConfirmField = new PasswordField();
  PasswordField writeCommunityField = new PasswordField();
  PasswordField writeCommunityConfirmField = new PasswordField();
  JTextField readUserNameField = new JTextField();
  JTextField writeUserNameField = new JTextField();
  PasswordField authPasswordField = new PasswordField();
  PasswordField authPasswordConfirmField = new PasswordField();
  PasswordField privPasswordField = new PasswordField();
  PasswordField privPasswordConfirmField = new PasswordField();
  JCheckBox optionCheckBox = new JCheckBox();
  JComboBox actionComboBox = new JComboBox(new String[] {"", "Add", "Edit", "Delete"});
  JPanel entryPanel = new JPanel(new BorderLayout());
  JLabel entryTitleLabel = new JLabel();
  JButton entryButton = new JButton("Add");
  /**
   * Community, source and access, in the table's column order, so loadSelectedEntry can copy
   * column i into field i.
   */
  JTextField[] entryFields = {new JTextField(), new JTextField(), new JTextField()};
  SnmpTableModel snmpTable;
  JTable entryTable;

  apconfiguratorSnmpd(SnmpTarget snmpTarget) {
    super(new BorderLayout());
    this.snmpTarget = snmpTarget;
    snmpTable = apMainFrame.tableModel(snmpTarget, ".1.3.6.1.4.1.943.1.2.26.11.",
        new Vector(List.of("Community", "Source", "Access")));
    entryTable = new JTable(snmpTable);
    entryTable.addMouseListener(new SnmpdMouseAdapter(this));
    actionComboBox.addActionListener(new SnmpdTableActionListener(this));
    entryButton.addActionListener(new SnmpdSaveAction(this));
    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new SnmpdCloseListener(this));
    JButton applyButton = new JButton("Apply");
    applyButton.addActionListener(new SnmpdApplyListener(this));
    addComponentListener(new TableShownListener(snmpTable));
    entryPanel.add(entryTitleLabel, BorderLayout.NORTH);
    entryPanel.add(apMainFrame.form("Community", entryFields[0], "Source", entryFields[1],
        "Access", entryFields[2], "", entryButton, "", closeButton), BorderLayout.CENTER);
    // The entry form starts hidden below the table; it holds both its own button and Close.
    entryPanel.setVisible(false);
    JPanel settings = apMainFrame.form("Enable", enableCheckBox, "Version", versionComboBox, "Port", portField,
        "Read Community", readCommunityField, "Confirm", readCommunityConfirmField,
        "Write Community", writeCommunityField, "Confirm", writeCommunityConfirmField,
        "Read User Name", readUserNameField, "Write User Name", writeUserNameField,
        "Auth Password", authPasswordField, "Confirm", authPasswordConfirmField,
        "Priv Password", privPasswordField, "Confirm", privPasswordConfirmField,
        "Option", optionCheckBox, "", applyButton);
    // The name is misleading: this is the right-hand panel holding the combo, the scroll pane and
    // the entry form, while entryTable is the JTable itself.
    JPanel table = new JPanel(new BorderLayout());
    table.add(actionComboBox, BorderLayout.NORTH);
    table.add(new JScrollPane(entryTable), BorderLayout.CENTER);
    table.add(entryPanel, BorderLayout.SOUTH);
    add(settings, BorderLayout.WEST);
    add(table, BorderLayout.CENTER);
    add(statusBar, BorderLayout.SOUTH);
  }

  /**
   * Shows a modal error and returns once the user closes it. For example, name "Read Community"
   * gives "The Read Community and its confirmation do not match!".
   */
  void showMismatchMessage(String name) {
    JOptionPane.showMessageDialog(this, "The " + name + " and its confirmation do not match!", "Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Blanks the three entry fields through TableScreen.clear.
   */
  void resetEntryFields() {
    TableScreen.clear(entryFields);
  }

  /**
   * Copies the selected access row into the three entry fields through TableScreen.load.
   */
  void loadSelectedEntry() {
    TableScreen.load(entryTable, entryFields);
  }
}
