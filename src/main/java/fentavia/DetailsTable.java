package fentavia;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** The chosen AP's details, a label and a value a row, in the rows DeviceDetailsUpdater writes. */
final class DetailsTable extends JTable {
  private static final String[] LABELS = {"IP Address", "Mesh Role", "Location", "Model Name",
      "MAC Address", "Vendor ID", "System Up Time", "Uplink RSSI", "Signal RSSI", "Firmware"};
  final TablePanel tablePanel = new TablePanel();

  DetailsTable() {
    super(new DefaultTableModel(new Object[] {"Detail", "Value"}, LABELS.length));
    for (int i = 0; i < LABELS.length; i++) {
      setValueAt(LABELS[i], i, 0);
    }
    setDefaultEditor(Object.class, null);
    tablePanel.add(new JScrollPane(this), BorderLayout.CENTER);
  }

  void setEmpty() {
    for (int i = 0; i < LABELS.length; i++) {
      setValueAt("", i, 1);
    }
    tablePanel.setTableIcon(null);
  }

  /** The table with an icon above it, set once the details have been read. */
  static final class TablePanel extends JPanel {
    private final JLabel iconLabel = new JLabel("Details");

    TablePanel() {
      super(new BorderLayout());
      add(iconLabel, BorderLayout.NORTH);
    }

    void setTableIcon(ImageIcon icon) {
      iconLabel.setIcon(icon);
    }
  }
}
