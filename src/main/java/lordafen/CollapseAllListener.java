/*
 * Calls the main frame's collapseAll with that frame's own menuTree, so a menu action collapses
 * the tree; it keeps no state of its own.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CollapseAllListener implements ActionListener {
    private apMainFrame mainFrame;

    CollapseAllListener(apMainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public final void actionPerformed(ActionEvent event) {
        mainFrame.collapseAll(mainFrame.menuTree);
    }
}
