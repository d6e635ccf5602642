package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Reads the ebtables table again when the panel is shown. */
final class EbtablesShownListener extends ComponentAdapter
{
  private apconfiguratorEbtables ebtables;

  EbtablesShownListener(apconfiguratorEbtables ebtables)
  {
    this.ebtables = ebtables;
  }

  @Override
  public final void componentShown(ComponentEvent e)
  {
    ebtables.tableModel.refreshTable();
  }
}
