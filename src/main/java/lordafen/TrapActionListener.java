package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener handles the Add/Edit button of the trap dialog. In "Add"
 * mode it adds a new trap entry; in "Edit" mode it writes the entered values
 * into the selected row. Afterwards the action combo box is reset.
 */
final class TrapActionListener implements ActionListener
{
  private apconfiguratorTrap trap;

  /**
   * Constructs the listener.
   * 
   * @param trap
   */
  TrapActionListener(apconfiguratorTrap trap)
  {
    this.trap = trap;
  }

  /**
   * Performs the action requested by the user.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Get which mode the button is in.
    String command = trap.modeButton.getText();
    if (command.equals("Add"))
    {
      // In Add mode the selected row and the dialog are left to add() to handle.
      trap.add();
    }
    else if (command.equals("Edit"))
    {
      int index = trap.table.getSelectedRow();
      // With no row selected (-1), Edit changes nothing, and only the combo reset below runs.
      if (index != -1)
      {
        String[] values = trap.readValues();
        // Invalid values leave the row untouched.
        if (values != null)
        {
          // Eight columns are copied, so readValues must return at least eight entries or the loop
          // throws.
          int cols = 8;
          for (int i = 0; i < cols; i++)
          {
            trap.tableModel.setValueAt(values[i], index, i);
          }
          // Saving, the status message and hiding the dialog follow only valid input, so invalid
          // input keeps the dialog open.
          trap.save();
          trap.statusBar.setStatusMsg(false, true);
          trap.dialog.setVisible(false);
        }
      }
    }
    // Reset the combo box to the first entry.
    trap.actionCombo.setSelectedIndex(0);
  }
}
