package fentavia;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Timer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The main window: the APs added by address with their firmware and free memory, the chosen
 * AP's polled rows and details, the finder and the configurator. It schedules the version check
 * at start and then daily.
 */
public class MeshMainFrame extends JFrame {
  static final Vector COLUMNS = new Vector(Arrays.asList("Neighbor", "IP Address", "MAC Address",
      "RSSI", "Channel", "Hops"));
  final Vector<L2ApUnit> units = new Vector<>();
  final JTextField addressField = new JTextField(12);
  final JButton addButton = new JButton("Add");
  final JButton configureButton = new JButton("Configure");
  final JButton finderButton = new JButton("Device Finder");
  final DefaultTableModel apModel = new DefaultTableModel(new Object[] {"Name", "Firmware", "Free Memory"}, 0);
  final JTable apTable = new JTable(apModel);
  final DefaultTableModel rowModel = new DefaultTableModel(COLUMNS, 0);
  final DetailsTable detailsTable = new DetailsTable();
  final JLabel statusLabel = new JLabel(" ");
  final Timer checkTimer = new Timer(true);

  public MeshMainFrame() {
    super("Mesh NMS " + VersionClass.VERSION);
    JPanel buttons = new JPanel();
    buttons.add(new JLabel("AP address"));
    buttons.add(addressField);
    buttons.add(addButton);
    buttons.add(configureButton);
    buttons.add(finderButton);
    JTable rowTable = new JTable(rowModel);
    rowTable.setDefaultEditor(Object.class, null);
    apTable.setDefaultEditor(Object.class, null);
    apTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JPanel aps = new JPanel(new GridLayout(1, 2));
    aps.add(new JScrollPane(apTable));
    aps.add(detailsTable.tablePanel);
    JPanel center = new JPanel(new GridLayout(2, 1));
    center.add(aps);
    center.add(new JScrollPane(rowTable));
    add(buttons, BorderLayout.NORTH);
    add(center, BorderLayout.CENTER);
    add(statusLabel, BorderLayout.SOUTH);
    addButton.addActionListener(new AddApAction(this));
    configureButton.addActionListener(new ConfigureAction(this));
    finderButton.addActionListener(new FinderAction());
    apTable.getSelectionModel().addListSelectionListener(new ApSelectionHandler(this));
    setSize(800, 500);
    checkTimer.schedule(new checkedate(this), 0, 24L * 60 * 60 * 1000);
  }

  /** Shows the AP's rows and reads its details on a new thread. */
  void showDetails(L2ApUnit unit) {
    showUnits();
    SnmpTarget target = new SnmpTarget();
    target.setTargetHost(unit.getName());
    target.setSnmpVersion(1);
    target.setCommunity("public");
    // The MAC address; the updater's get-nexts walk on from it.
    target.setObjectID(".1.3.6.1.4.1.943.1.1.2.1.0");
    new Thread(new DeviceDetailsUpdater(target, detailsTable)).start();
  }

  /** Called after each poll: shows every AP's firmware and free memory and the chosen AP's rows. */
  void showUnits() {
    SwingUtilities.invokeLater(() -> {
      for (int i = 0; i < units.size(); i++) {
        apModel.setValueAt(units.get(i).firmwareVersion, i, 1);
        apModel.setValueAt(units.get(i).freeMemory, i, 2);
      }
      if (apTable.getSelectedRow() >= 0) {
        rowModel.setDataVector(new Vector(units.get(apTable.getSelectedRow()).tableRows), COLUMNS);
      }
    });
  }

  /** Shows the message below the tables; type 2 is a warning. */
  public void setStatusMsg(String msg, int type) {
    statusLabel.setForeground(type == 2 ? Color.red : Color.black);
    statusLabel.setText(msg);
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      MeshMainFrame frame = new MeshMainFrame();
      frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
      frame.setVisible(true);
    });
  }
}
