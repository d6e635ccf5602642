package lordafen;

import com.adventnet.snmp.beans.SnmpTableModel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads a table screen's rows from the AP again each time the screen is shown.
 */
final class TableShownListener extends ComponentAdapter {
  private SnmpTableModel model;

  TableShownListener(SnmpTableModel model) {
    this.model = model;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    model.refreshTable();
  }
}
