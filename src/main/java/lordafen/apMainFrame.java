/*
 * Per-AP configurator window: the constructor builds a settings tree and a card panel keyed by the
 * same screen names, MenuSelectionListener routes a tree selection to showScreen, and
 * StatusPollWindowListener starts the status poll on open and stops it on close. The statics are
 * shared by the screens: form lays out label and field pairs, write sets OIDs one by one on a
 * target, and tableModel wraps a walk of an AP table in a Swing table model.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableModel;
import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The AP configurator: a tree of the AP's settings screens, the chosen screen beside it, and a
 * status line that StatusPollThread keeps up to date while the frame is open.
 */
public class apMainFrame extends JFrame {
  /**
   * The template that target() copies, so host, version and community must be set here before any
   * screen is built; target() copies only those three settings.
   */
  SnmpTarget snmp = new SnmpTarget();
  JTree menuTree;
  JLabel statusLabel = new JLabel("Off");
  JLabel valueLabel = new JLabel();
  /**
   * Started by windowOpened and stopped by setting running false in windowClosed.
   */
  StatusPollThread statusPoll = new StatusPollThread(this);
  /**
   * Screen names serve as tree labels, map keys and card names at once, so each must be unique; a
   * repeated name would replace the earlier entry in both the map and the card panel.
   */
  final Map<String, Component> screens = new HashMap<>();
  final JPanel screenPanel = new JPanel(new CardLayout());
  private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("AP Configurator");

  public apMainFrame(String host, String community) {
    super("AP Configurator - " + host);
    snmp.setTargetHost(host);
    snmp.setSnmpVersion(1);
    snmp.setCommunity(community);
    // A failed MIB load is only printed; the window is still built.
    try {
      snmp.loadMibs("./mib/LEVELONE-MESH-MIB.txt");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A blank card under the empty name; added first, it is the initial view, and showScreen flips
    // to it before each switch.
    screenPanel.add(new JPanel(), "");
    // Groups join the root in call order, but a screen can join a group later, so Device ends up
    // holding Factory Reset, Linux Watchdog, System Settings, Syslog and Route Dog in that order.
    DefaultMutableTreeNode device = group("Device");
    add(device, "Factory Reset", new apconfiguratorReset(target()));
    DefaultMutableTreeNode wireless = group("Wireless");
    add(wireless, "Wireless Radio 1", new apconfiguratorWireless_uk(target()));
    add(wireless, "Access Point 1", new apconfiguratorWirelessAp1(target()));
    // The only screen built without a target.
    add(wireless, "Authentication and Encryption", new apconfiguratorAuthEncry());
    DefaultMutableTreeNode vpn = group("VPN");
    add(vpn, "IPsec", new apconfiguratorIpsec(target()));
    add(device, "Linux Watchdog", new apconfiguratorLinuxDog(target()));
    DefaultMutableTreeNode meshRouting = group("Routing");
    add(meshRouting, "OLSR", new apconfiguratorOlsr(target()));
    add(meshRouting, "Multicast", new apconfiguratorMulticast(target()));
    DefaultMutableTreeNode wanAccess = group("WAN");
    add(wanAccess, "PPPoE", new apconfiguratorPppoe(target()));
    add(wanAccess, "L2TP Client", new apconfiguratorL2tpc(target()));
    DefaultMutableTreeNode accessControl = group("Access Control");
    add(accessControl, "RADIUS", new apconfiguratorRadius(target()));
    add(accessControl, "MAC Access", new apconfiguratorMacAccess(target()));
    add(device, "System Settings", new apconfiguratorSystem(target()));
    add(device, "Syslog", new apConfiguratorSyslog(target()));
    add(device, "Route Dog", new apconfiguratorRouteDog(target()));
    DefaultMutableTreeNode services = group("Services");
    add(services, "Traffic Shaping", new apconfiguratorTrafficshaping(target()));
    add(services, "Zeroconf", new apconfiguratorZeroconfig(target()));
    DefaultMutableTreeNode lanServices = group("LAN Services");
    add(lanServices, "DHCP Server", new apconfiguratorDhcpd(target()));
    add(lanServices, "PPTP Server", new apconfiguratorPptpserver(target()));
    add(lanServices, "Static Routes", new apconfiguratorRoute(target()));
    add(lanServices, "DHCP Relay", new apconfiguratorDhcrelay(target()));
    add(lanServices, "Ebtables", new apconfiguratorEbtables(target()));
    add(services, "SNMP Agent", new apconfiguratorSnmpd(target()));
    DefaultMutableTreeNode tables = group("Tables");
    add(tables, "Database Users", new apconfiguratorDatabase(target()));
    add(tables, "QoS", new apconfiguratorQoS(target()));
    add(tables, "Firewall", new apconfiguratorFirewall(target()));
    add(tables, "Traps", new apconfiguratorTrap(target()));
    DefaultMutableTreeNode netServices = group("Network Services");
    add(netServices, "NAT", new apconfiguratorNat(target()));
    add(netServices, "VLAN Tag", new apconfiguratorVlanTag(target()));
    add(netServices, "HTTPD", new apconfiguratorHttpd(target()));
    add(netServices, "NMS Address", new apconfiguratorNmsAddress(target()));
    // The tree is created only after every node has been added, so it shows the full hierarchy.
    menuTree = new JTree(root);
    menuTree.addTreeSelectionListener(new MenuSelectionListener(this));
    JButton collapseButton = new JButton("Collapse All");
    collapseButton.addActionListener(new CollapseAllListener(this));
    JPanel treePanel = new JPanel(new BorderLayout());
    treePanel.add(new JScrollPane(menuTree), BorderLayout.CENTER);
    treePanel.add(collapseButton, BorderLayout.SOUTH);
    JPanel statusPanel = new JPanel(new GridLayout(1, 4));
    statusPanel.add(new JLabel("Connection:"));
    statusLabel.setForeground(Color.red);
    statusPanel.add(statusLabel);
    statusPanel.add(new JLabel("Firmware:"));
    statusPanel.add(valueLabel);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, screenPanel);
    split.setDividerLocation(220);
    add(split, BorderLayout.CENTER);
    add(statusPanel, BorderLayout.SOUTH);
    // windowClosed fires only when the frame is disposed, so this setting is what lets
    // StatusPollWindowListener stop the poll.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    addWindowListener(new StatusPollWindowListener(this));
    setSize(800, 550);
  }

  /** A target of its own for a screen, so that its reads do not meet the status poll's. */
  private SnmpTarget target() {
    SnmpTarget target = new SnmpTarget();
    target.setTargetHost(snmp.getTargetHost());
    target.setSnmpVersion(snmp.getSnmpVersion());
    target.setCommunity(snmp.getCommunity());
    return target;
  }

  private DefaultMutableTreeNode group(String name) {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(name);
    root.add(node);
    return node;
  }

  private void add(DefaultMutableTreeNode group, String name, Component screen) {
    group.add(new DefaultMutableTreeNode(name));
    screens.put(name, screen);
    // Window screens are kept out of the card panel, because a container refuses a Window as a
    // child; showScreen makes them visible instead.
    if (!(screen instanceof Window)) {
      screenPanel.add(screen, name);
    }
  }

  /** Shows the named screen; a panel is hidden first, so its componentShown load runs each time. */
  void showScreen(String name) {
    // Null for a group or root label, which leaves the view unchanged.
    Component screen = screens.get(name);
    if (screen instanceof Window) {
      screen.setVisible(true);
    } else if (screen != null) {
      CardLayout cards = (CardLayout) screenPanel.getLayout();
      // Swapping these two calls would leave the blank card showing.
      cards.show(screenPanel, "");
      cards.show(screenPanel, name);
    }
  }

  void collapseAll(JTree tree) {
    // Collapsing a row moves the rows below it, so going from the last row to the first keeps each
    // remaining index valid.
    for (int row = tree.getRowCount() - 1; row >= 0; row--) {
      tree.collapseRow(row);
    }
  }

  /** A label and field a row: the form of a settings screen. */
  static JPanel form(Object... labelsAndFields) {
    // Zero rows means the grid grows by one row for each pair; the arguments must alternate String
    // label and JComponent, and an odd count fails at the missing field.
    JPanel panel = new JPanel(new GridLayout(0, 2, 5, 3));
    for (int i = 0; i < labelsAndFields.length; i += 2) {
      panel.add(new JLabel((String) labelsAndFields[i]));
      panel.add((JComponent) labelsAndFields[i + 1]);
    }
    return panel;
  }

  /** Sets each OID to its value in turn; false at the first one refused. */
  static boolean write(SnmpTarget target, String[] oids, String[] values) {
    try {
      // values must be at least as long as oids; when a later set fails, the OIDs already set are
      // not rolled back.
      for (int i = 0; i < oids.length; i++) {
        target.setObjectID(oids[i]);
        // A null reply counts as a refusal; the target keeps the last OID it was given.
        if (target.snmpSet(values[i]) == null) {
          return false;
        }
      }
      return true;
    } catch (DataException e) {
      return false;
    }
  }

  /** The model of a table screen over the AP's table at tableOid; refreshTable() reads it. */
  static SnmpTableModel tableModel(SnmpTarget target, String tableOid, Vector columns) {
    SnmpTable table = new SnmpTable();
    generateInterfaceList.configureTable(target, table);
    try {
      // A refused table OID is only printed, and a model is still returned.
      table.setTableOIDWoStart(tableOid);
    } catch (DataException e) {
      e.printStackTrace();
    }
    return new SnmpTableModel(table, columns);
  }
}
