package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The action combo: 1 Add, 2 Edit (the selected row), 3 Delete; any other index hides the form. */
final class HttpdModeAction implements ActionListener {
  private apconfiguratorHttpd httpd;

  HttpdModeAction(apconfiguratorHttpd httpd) {
    this.httpd = httpd;
  }

  public final void actionPerformed(ActionEvent event) {
    int choice = httpd.actionCombo.getSelectedIndex();
    httpd.entryPanel.setVisible(choice == 1 || choice == 2);
    if (choice == 1) {
      httpd.entryButton.setText("Add");
      httpd.clearEntryFields();
    } else if (choice == 2) {
      httpd.entryButton.setText("Edit");
      httpd.loadSelectedEntry();
    } else if (choice == 3) {
      httpd.deleteEntry();
    }
  }
}
