package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The mode button: adds or writes the row; the combo back at none hides the form. */
final class HttpdSaveAction implements ActionListener {
  private apconfiguratorHttpd httpd;

  HttpdSaveAction(apconfiguratorHttpd httpd) {
    this.httpd = httpd;
  }

  public final void actionPerformed(ActionEvent event) {
    String mode = httpd.entryButton.getText();
    if (mode.equals("Add")) {
      httpd.add();
    } else if (mode.equals("Edit")) {
      httpd.editEntry();
    }
    httpd.actionCombo.setSelectedIndex(0);
  }
}
