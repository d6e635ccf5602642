package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lordafen.apMainFrame;

/**
 * Configure button handler; opens the AP configurator for the chosen AP.
 */
final class ConfigureAction implements ActionListener {
  private MeshMainFrame frame;

  ConfigureAction(MeshMainFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent event) {
    int row = frame.apTable.getSelectedRow();
    if (row >= 0) {
      new apMainFrame(frame.units.get(row).getName(), "public").setVisible(true);
    }
  }
}
