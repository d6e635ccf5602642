package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * This class listens to the display of database tab to load available tables.
 */
final class DatabaseShownAdapter extends ComponentAdapter
{
  private apconfiguratorDatabase database;

  /**
   * Constructs the adapter.
   * 
   * @param database
   */
  DatabaseShownAdapter(apconfiguratorDatabase database)
  {
    this.database = database;
  }

  /**
   * Displays the table information.
   */
  @Override
  public final void componentShown(ComponentEvent e)
  {
    // This runs on every display of the tab, so the current table is shown and reloaded each time,
    // not only the first.
    database.showTable(database.tableName);
    database.reload();
  }
}
