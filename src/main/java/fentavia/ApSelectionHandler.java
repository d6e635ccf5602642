package fentavia;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * AP list selection handler; shows the chosen AP's rows and details.
 */
final class ApSelectionHandler implements ListSelectionListener {
  private MeshMainFrame frame;

  ApSelectionHandler(MeshMainFrame frame) {
    this.frame = frame;
  }

  public final void valueChanged(ListSelectionEvent event) {
    int row = frame.apTable.getSelectedRow();
    if (!event.getValueIsAdjusting() && row >= 0) {
      frame.showDetails(frame.units.get(row));
    }
  }
}
