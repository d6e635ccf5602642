package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the table again each time the screen is shown.
 */
final class VlanTagShownListener extends ComponentAdapter {
  private apconfiguratorVlanTag vlanTag;

  VlanTagShownListener(apconfiguratorVlanTag vlanTag) {
    this.vlanTag = vlanTag;
  }

  @Override
  public final void componentShown(ComponentEvent event) {
    vlanTag.refreshTable();
  }
}
