package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class listens to the close button on the ebtables dialog box to close
 * the dialog box and reset the combo box.
 */
final class EbtablesCloseListener implements ActionListener
{
  private apconfiguratorEbtables ebtables;

  /**
   * Constructs the listener.
   * 
   * @param ebtables
   */
  EbtablesCloseListener(apconfiguratorEbtables ebtables)
  {
    this.ebtables = ebtables;
  }

  /**
   * Closes the dialog box and reset the action combo on the
   * apconfiguratorEbtables dialog box.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // The combo returns to its first entry; this class's action listener treats index 0 as no
    // action.
    ebtables.actionCombo.setSelectedIndex(0);
    ebtables.dialog.setVisible(false);
  }
}
