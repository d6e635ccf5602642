package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The MAC access control: the flags and the AP's MAC table, read each time the screen is shown.
 */
final class apconfiguratorMacAccess extends JPanel {
  SnmpTarget snmp;
  StatusBar status = new StatusBar();
  JCheckBox enableBox = new JCheckBox();
  JComboBox policyCombo = new JComboBox(new String[] {"Allow", "Deny"});
  SnmpTableModel tableModel;

  apconfiguratorMacAccess(SnmpTarget snmp) {
    super(new BorderLayout());
    this.snmp = snmp;
    Vector columns = new Vector();
    columns.add("MAC Address");
    tableModel = apMainFrame.tableModel(snmp, ".1.3.6.1.4.1.943.1.2.16.3.", columns);
    add(apMainFrame.form("Enable", enableBox, "Policy", policyCombo), BorderLayout.NORTH);
    add(new JScrollPane(new JTable(tableModel)), BorderLayout.CENTER);
    add(status, BorderLayout.SOUTH);
    addComponentListener(new MacAccessShownAdapter(this));
  }

  /** Reads the MAC table from the AP again; the table shows its rows. */
  void refresh() {
    tableModel.refreshTable();
  }
}
