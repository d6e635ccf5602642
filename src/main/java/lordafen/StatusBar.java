package lordafen;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * The status line of every configurator screen: whether its last read or write succeeded.
 */
final class StatusBar extends JLabel {
  StatusBar() {
    super(" ");
  }

  void setStatusMsg(boolean isGet, boolean ok) {
    setForeground(ok ? new Color(0, 128, 0) : Color.red);
    if (isGet) {
      setText(ok ? "Read from the AP." : "Failed to read from the AP!");
    } else {
      setText(ok ? "Written to the AP." : "Failed to write to the AP!");
    }
  }
}
