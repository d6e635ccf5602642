package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * This class listens to the action combo box on the DHCP table and listens to
 * the "Add" and "Edit" commands as well as the "Delete" command. If the
 * "Delete" command is chosen, it further prompts a message dialog box to
 * choose whether or not to delete the selected row.
 */
final class DhcrelayActionListener implements ActionListener
{
  private apconfiguratorDhcrelay dhcrelay;

  /**
   * Constructs the listener.
   * 
   * @param dhcrelay
   */
  DhcrelayActionListener(apconfiguratorDhcrelay dhcrelay)
  {
    this.dhcrelay = dhcrelay;
  }

  /**
   * Dispatches on the action combo index: 0 or any unlisted index only hides the dialog.
   */
  public final void actionPerformed(ActionEvent e)
  {
    int comboIndex = dhcrelay.actionCombo.getSelectedIndex();
    int selected;
    switch (comboIndex)
    {
      // 1 opens the dialog for adding, 2 for editing, 3 deletes the
      // selected row; anything else hides the dialog.
      case 1:
        dhcrelay.dialog.setVisible(true);
        dhcrelay.modeButton.setText("Add");
        dhcrelay.titleLabel.setText("Add Table Entry");
        dhcrelay.add();
        break;
      case 2:
        dhcrelay.dialog.setVisible(true);
        dhcrelay.modeButton.setText("Edit");
        dhcrelay.titleLabel.setText("Edit Table Entry");
        dhcrelay.edit();
        break;
      case 3:
        // The entry dialog is hidden first so it is not open behind the error or confirm boxes.
        dhcrelay.dialog.setVisible(false);
        selected = dhcrelay.table.getSelectedRow();
        // Create error message when no row is selected: when none is
        // selected, this value is -1.
        if (selected == -1)
        {
          JOptionPane.showMessageDialog(dhcrelay,
              "Please select an entry to be deleted!", "Error",
              JOptionPane.ERROR_MESSAGE);
        }
        // Prompt: 0 for YES, 1 for NO.
        else
        {
          int confirm = JOptionPane.showConfirmDialog(dhcrelay,
              "Delete the selected row?", "Delete?",
              JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
          // Only YES (0) deletes. NO or closing the prompt (-1) keeps the row, and the combo stays
          // on Delete.
          if (confirm == JOptionPane.YES_OPTION)
          {
            // The view row number is appended unchanged. For example, row 2 deletes index .6.2, so
            // row order must match the agent's indices.
            dhcrelay.tableModel.deleteRow(".1.3.6.1.4.1.943.1.2.46.5.1.6."
                + selected);
            // The table is refreshed after the delete, and the selection is cleared because the
            // old row number may now point to another entry.
            dhcrelay.tableModel.refreshTable();
            dhcrelay.table.clearSelection();
            dhcrelay.table.repaint();
            dhcrelay.actionCombo.setSelectedIndex(0);
            dhcrelay.status.setStatusMsg(false, true);
            dhcrelay.dialog.setVisible(false);
          }
        }
        break;
      default:
        dhcrelay.dialog.setVisible(false);
    }
  }
}
