package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The form's button: "Add" writes a new row at index = row count, "Edit" the selected row. */
final class PptpserverSaveAction implements ActionListener {
    private apconfiguratorPptpserver pptpserver;

    PptpserverSaveAction(apconfiguratorPptpserver pptpserver) {
        this.pptpserver = pptpserver;
    }

    public final void actionPerformed(ActionEvent event) {
        apconfiguratorPptpserver local = this.pptpserver;
        TableScreen.saveFilled(local, local.applyButton.getText().equals("Edit"), local.snmpTarget, local.table,
            ".1.3.6.1.4.1.943.1.2.21.2.1.", local.fields, local.statusBar);
        // Also hides the form, through the mode action's default branch.
        local.actionCombo.setSelectedIndex(0);
    }
}
