package lordafen;

import javax.swing.JPasswordField;

/**
 * A password field whose typed text the screens read with getOtherText().
 */
final class PasswordField extends JPasswordField {
  String getOtherText() {
    return new String(getPassword());
  }
}
