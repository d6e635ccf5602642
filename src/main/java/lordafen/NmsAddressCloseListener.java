package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listens to the close button in the NMS IP address dialog box to close
 * the dialog itself and to reset the combo box.
 */
final class NmsAddressCloseListener implements ActionListener
{
  private apconfiguratorNmsAddress nmsAddress;

  /**
   * Constructs the listener.
   * 
   * @param nmsAddress
   */
  NmsAddressCloseListener(apconfiguratorNmsAddress nmsAddress)
  {
    this.nmsAddress = nmsAddress;
  }

  /**
   * Closes and resets when the close button is clicked.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // The action combo goes back to its first entry before the dialog hides, so the next opening
    // starts with no action chosen.
    nmsAddress.actionCombo.setSelectedIndex(0);
    nmsAddress.dialog.setVisible(false);
  }
}
