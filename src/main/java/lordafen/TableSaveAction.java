package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/** The mode button of a table screen: adds or writes the row; the combo back at none hides the form. */
final class TableSaveAction implements ActionListener {
  private TableScreen screen;

  TableSaveAction(TableScreen screen) {
    this.screen = screen;
  }

  public final void actionPerformed(ActionEvent event) {
    String mode = ((JButton) event.getSource()).getText();
    if (mode.equals("Add")) {
      screen.add();
    } else if (mode.equals("Edit")) {
      screen.editEntry();
    }
    screen.actionCombo.setSelectedIndex(0);
  }
}
