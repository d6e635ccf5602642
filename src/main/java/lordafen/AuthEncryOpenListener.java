/*
 * Action handler that makes the authentication and encryption screen's dialog visible on each
 * event.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the Authentication and Encryption dialog.
 */
final class AuthEncryOpenListener implements ActionListener
{
  private apconfiguratorAuthEncry authEncry;

  AuthEncryOpenListener(apconfiguratorAuthEncry authEncry)
  {
    this.authEncry = authEncry;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // The same dialog object is shown again on each click; nothing is rebuilt.
    authEncry.dialog.setVisible(true);
  }
}
