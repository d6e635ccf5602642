/*
 * Mouse handler for the Nat panel: a click loads the selected table row into the entry form, but
 * only while the entry button reads "Edit".
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NatEditClickListener extends MouseAdapter {
    private apconfiguratorNat nat;

    NatEditClickListener(apconfiguratorNat nat) {
        this.nat = nat;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        if (nat.entryButton.getText().equals("Edit")) {
            nat.loadSelectedEntry();
        }
    }
}
