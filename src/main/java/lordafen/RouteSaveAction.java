package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The form's button: "Add" writes a new row at index = row count, "Edit" the selected row. */
final class RouteSaveAction implements ActionListener {
    private apconfiguratorRoute route;

    RouteSaveAction(apconfiguratorRoute route) {
        this.route = route;
    }

    public final void actionPerformed(ActionEvent event) {
        TableScreen.saveFilled(route, route.entryButton.getText().equals("Edit"), route.snmpTarget, route.entryTable,
            ".1.3.6.1.4.1.943.1.2.10.1.1.", route.fields, route.statusBar);
        // Also hides the form, through the action listener's default branch.
        route.actionComboBox.setSelectedIndex(0);
    }
}
