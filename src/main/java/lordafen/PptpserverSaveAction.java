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
        TableScreen.saveFilled(pptpserver, pptpserver.applyButton.getText().equals("Edit"), pptpserver.snmpTarget, pptpserver.table,
            ".1.3.6.1.4.1.943.1.2.21.2.1.", pptpserver.fields, pptpserver.statusBar);
        // Also hides the form, through the mode action's default branch.
        pptpserver.actionCombo.setSelectedIndex(0);
    }
}
