/*
 * Tree selection handler that passes the selected node's label to the configurator's showScreen.
 */
package lordafen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Shows the screen chosen in the configurator's tree.
 */
final class MenuSelectionListener implements TreeSelectionListener {
  private apMainFrame mainFrame;

  MenuSelectionListener(apMainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  public final void valueChanged(TreeSelectionEvent event) {
    // The new lead path is null when the selection is cleared; group and root labels have no entry
    // in screens, so showScreen ignores them.
    if (event.getNewLeadSelectionPath() != null) {
      mainFrame.showScreen(event.getNewLeadSelectionPath().getLastPathComponent().toString());
    }
  }
}
