/*
 * On a mouse click, loads the selected entry into the form, but only while the entry button reads
 * Edit.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HttpdClickListener extends MouseAdapter {
    private apconfiguratorHttpd httpd;

    HttpdClickListener(apconfiguratorHttpd httpd) {
        this.httpd = httpd;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // Any other label, such as Add, makes clicks do nothing.
        if (httpd.entryButton.getText().equals("Edit")) {
            httpd.loadSelectedEntry();
        }
    }
}
