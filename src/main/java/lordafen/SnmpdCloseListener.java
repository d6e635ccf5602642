package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class listens to the close button on the snmpd dialog box to close the
 * dialog box and reset the combo box.
 */
final class SnmpdCloseListener implements ActionListener
{
  private apconfiguratorSnmpd snmpd;

  /**
   * Constructs the listener.
   * 
   * @param snmpd
   */
  SnmpdCloseListener(apconfiguratorSnmpd snmpd)
  {
    this.snmpd = snmpd;
  }

  /**
   * Closes the dialog box and reset the action combo on the snmpd dialog box.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // The action combo returns to its first entry before hiding, so the next opening starts with
    // no action chosen.
    snmpd.actionComboBox.setSelectedIndex(0);
    snmpd.entryPanel.setVisible(false);
  }
}
