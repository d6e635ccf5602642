package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener handles the Add/Edit button of the DHCP relay dialog: "Add"
 * writes a new row at index = row count with its RowStatus createAndGo(4),
 * "Edit" rewrites the selected row (RowStatus active(1)).
 */
final class DhcrelaySaveAction implements ActionListener
{
  private apconfiguratorDhcrelay dhcrelay;

  DhcrelaySaveAction(apconfiguratorDhcrelay dhcrelay)
  {
    this.dhcrelay = dhcrelay;
  }

  public final void actionPerformed(ActionEvent e)
  {
    TableScreen.saveRow(dhcrelay.modeButton.getText().equals("Add"), dhcrelay.table, ".1.3.6.1.4.1.943.1.2.46.5.1.",
        dhcrelay.fields, 6, dhcrelay.status);
    // Reset the combo box on every path, which hides the dialog.
    dhcrelay.actionCombo.setSelectedIndex(0);
  }
}
