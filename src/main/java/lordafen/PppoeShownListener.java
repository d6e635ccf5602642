/*
 * When the Pppoe panel is shown, it clears the three credential fields and reads the enable flag.
 * It then reads the user name and password with two get-next calls that continue from the flag's
 * object.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PppoeShownListener extends ComponentAdapter {
    private apconfiguratorPppoe pppoe;

    PppoeShownListener(apconfiguratorPppoe pppoe) {
        this.pppoe = pppoe;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        pppoe.userNameField.setText("");
        pppoe.passwordField.setText("");
        pppoe.passwordConfirmField.setText("");
        pppoe.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.20.1.0");
        String state = pppoe.snmpTarget.snmpGet();
        // A failed first read returns before the check box is touched, so the box keeps its
        // previous state.
        if (state == null) {
            pppoe.statusBar.setStatusMsg(true, false);
            return;
        }

        pppoe.enableCheckBox.setSelected(state.endsWith("(1)"));
        String[] values = new String[2];
        values[0] = pppoe.snmpTarget.snmpGetNext();
        values[1] = pppoe.snmpTarget.snmpGetNext();
        // Both values must be present; if either is null, the fields stay empty and the status
        // shows failure. The password fills both password fields.
        if ((values[0] != null) && (values[1] != null)) {
            pppoe.userNameField.setText(values[0]);
            pppoe.passwordField.setText(values[1]);
            pppoe.passwordConfirmField.setText(values[1]);
            pppoe.statusBar.setStatusMsg(true, true);
            return;
        }

        pppoe.statusBar.setStatusMsg(true, false);
    }
}
