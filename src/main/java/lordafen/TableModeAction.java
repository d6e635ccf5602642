package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The action combo of a table screen: 1 Add and 2 Edit show the entry form with the mode button
 * set, its fields emptied or loaded from the selected row; 3 deletes the selected row after a Yes
 * (destroy to rowStatus + row); any other index hides the form.
 */
final class TableModeAction implements ActionListener {
  private JComponent screen;
  private JTable table;
  private JTextField[] fields;
  private Component form;
  private JButton modeButton;
  private String rowStatus;
  private StatusBar statusBar;

  TableModeAction(JComponent screen, JTable table, JTextField[] fields, Component form, JButton modeButton,
      String rowStatus, StatusBar statusBar) {
    this.screen = screen;
    this.table = table;
    this.fields = fields;
    this.form = form;
    this.modeButton = modeButton;
    this.rowStatus = rowStatus;
    this.statusBar = statusBar;
  }

  public final void actionPerformed(ActionEvent event) {
    JComboBox combo = (JComboBox) event.getSource();
    int choice = combo.getSelectedIndex();
    form.setVisible(choice == 1 || choice == 2);
    if (choice == 1) {
      modeButton.setText("Add");
      TableScreen.clear(fields);
    } else if (choice == 2) {
      modeButton.setText("Edit");
      TableScreen.load(table, fields);
    } else if (choice == 3) {
      int row = table.getSelectedRow();
      SnmpTableModel model = (SnmpTableModel) table.getModel();
      if (row == -1) {
        JOptionPane.showMessageDialog(screen, "Please select an entry to be deleted!", "Error", JOptionPane.ERROR_MESSAGE);
      } else if (JOptionPane.showConfirmDialog(screen, "Delete the selected row?", "Delete?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
        // The view row is the row index; the AP renumbers the rows after it. The refresh clears
        // the selection.
        model.deleteRow(rowStatus + row);
        model.refreshTable();
        combo.setSelectedIndex(0);
        statusBar.setStatusMsg(false, true);
      }
    }
  }
}
