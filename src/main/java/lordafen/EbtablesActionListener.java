package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * This class listens to the action combo box on the Ebtables table and
 * listens to the "Add" and "Edit" commands as well as the "Delete" command.
 * If the "Delete" command is chosen, it further prompts a message dialog box
 * to choose whether or not to delete the selected row.
 */
final class EbtablesActionListener implements ActionListener
{
  private apconfiguratorEbtables ebtables;

  /**
   * Constructs the listener.
   * 
   * @param ebtables
   */
  EbtablesActionListener(apconfiguratorEbtables ebtables)
  {
    this.ebtables = ebtables;
  }

  /**
   * Dispatches on the action combo index: 0 or any unlisted index only hides the dialog.
   */
  public final void actionPerformed(ActionEvent e)
  {
    int comboIndex = ebtables.actionCombo.getSelectedIndex();
    int selected;
    switch (comboIndex)
    {
      // 1 opens the dialog for adding, 2 for editing, 3 deletes the
      // selected row; anything else hides the dialog.
      case 1:
        ebtables.dialog.setVisible(true);
        ebtables.modeButton.setText("Add");
        ebtables.titleLabel.setText("Add Table Entry");
        ebtables.add();
        break;
      case 2:
        ebtables.dialog.setVisible(true);
        ebtables.modeButton.setText("Edit");
        ebtables.titleLabel.setText("Edit Table Entry");
        ebtables.edit();
        break;
      case 3:
        // The entry dialog is hidden first so it is not open behind the error or confirm boxes.
        ebtables.dialog.setVisible(false);
        selected = ebtables.table.getSelectedRow();
        // Create error message when no row is selected: when none is
        // selected, this value is -1.
        if (selected == -1)
        {
          JOptionPane.showMessageDialog(ebtables,
              "Please select an entry to be deleted!", "Error",
              JOptionPane.ERROR_MESSAGE);
        }
        // Prompt: 0 for YES, 1 for NO.
        else
        {
          int confirm = JOptionPane.showConfirmDialog(ebtables,
              "Delete the selected row?", "Delete?",
              JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
          // Only YES (0) deletes. NO or closing the prompt (-1) keeps the row, and the combo stays
          // on Delete.
          if (confirm == JOptionPane.YES_OPTION)
          {
            // The view row number is appended unchanged. For example, row 2 deletes index .21.2,
            // so row order must match the agent's indices.
            ebtables.tableModel
                .deleteRow(".1.3.6.1.4.1.943.1.2.49.2.1.21." + selected);
            // The table is refreshed after the delete, and the selection is cleared because the
            // old row number may now point to another entry.
            ebtables.tableModel.refreshTable();
            ebtables.table.clearSelection();
            ebtables.table.repaint();
            ebtables.actionCombo.setSelectedIndex(0);
            ebtables.status.setStatusMsg(false, true);
            ebtables.dialog.setVisible(false);
          }
        }
        break;
      default:
        ebtables.dialog.setVisible(false);
    }
  }
}
