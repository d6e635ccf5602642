package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener handles the Add/Edit button of the firewall dialog. In "Add"
 * mode it adds a new rule; in "Edit" mode it writes the entered values into
 * the selected row. Afterwards the action combo box is reset.
 */
final class FirewallActionListener implements ActionListener
{
  private apconfiguratorFirewall firewall;

  /**
   * Constructs the listener.
   * 
   * @param firewall
   */
  FirewallActionListener(apconfiguratorFirewall firewall)
  {
    this.firewall = firewall;
  }

  /**
   * Performs the action requested by the user.
   */
  public final void actionPerformed(ActionEvent e)
  {
    String command = firewall.modeButton.getText();
    if (command.equals("Add"))
    {
      // In Add mode the selected row and the dialog are left to add() to handle.
      firewall.add();
    }
    else if (command.equals("Edit"))
    {
      int index = firewall.table.getSelectedRow();
      // With no row selected (-1), Edit changes nothing, and only the combo reset below runs.
      if (index != -1)
      {
        String[] values = firewall.readValues();
        // Invalid values leave the row untouched.
        if (values != null)
        {
          // The count comes from firewall.columns, so readValues must return at least that many
          // entries or the loop throws.
          int cols = firewall.columns.size();
          for (int i = 0; i < cols; i++)
          {
            firewall.tableModel.setValueAt(values[i], index, i);
          }
          // Saving, the status message and hiding the dialog follow only valid input, so invalid
          // input keeps the dialog open.
          firewall.save();
          firewall.status.setStatusMsg(false, true);
          firewall.dialog.setVisible(false);
        }
      }
    }
    // Reset the combo box to the first entry.
    firewall.actionCombo.setSelectedIndex(0);
  }
}
