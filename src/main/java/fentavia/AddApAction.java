package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button handler; starts monitoring the AP at the entered address.
 */
final class AddApAction implements ActionListener {
  private MeshMainFrame frame;

  AddApAction(MeshMainFrame frame) {
    this.frame = frame;
  }

  public final void actionPerformed(ActionEvent event) {
    L2ApUnit unit = new L2ApUnit(frame, frame.addressField.getText().trim());
    frame.units.add(unit);
    frame.apModel.addRow(new Object[] {unit.getName()});
  }
}
