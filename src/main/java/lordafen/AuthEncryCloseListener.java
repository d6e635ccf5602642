package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listener listens to the close button in the Authentication and
 * Encryption dialog box to close the dialog and reset the combo box.
 */
final class AuthEncryCloseListener implements ActionListener
{
  private apconfiguratorAuthEncry authEncry;

  /**
   * Constructs the listener.
   * 
   * @param authEncry
   */
  AuthEncryCloseListener(apconfiguratorAuthEncry authEncry)
  {
    this.authEncry = authEncry;
  }

  /**
   * Closes the dialog and resets its combo box.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Both steps run on every close, so the next opening starts from the first type.
    authEncry.dialog.setVisible(false);
    authEncry.typeCombo.setSelectedIndex(0);
  }
}
