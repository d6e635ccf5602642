/*
 * Applies the settings of the apconfiguratorRouteDog panel. It gathers five form values, fills a
 * blank interval or count with a default, checks both ranges and then writes the five values in
 * order over SNMP. Nothing is written unless both range checks pass.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class DogSettingsApplyListener implements ActionListener {
    private apconfiguratorRouteDog routeDog;

    DogSettingsApplyListener(apconfiguratorRouteDog routeDog) {
        this.routeDog = routeDog;
    }

    public final void actionPerformed(ActionEvent event) {
        String[] values = new String[5];
        // Check boxes are sent as "1" when ticked and "2" when not, here and for values[3].
        values[0] = routeDog.enableCheckBox.isSelected() ? "1" : "2";
        values[1] = routeDog.targetField.getText();
        values[2] = routeDog.intervalField.getText();
        values[3] = routeDog.optionCheckBox.isSelected() ? "1" : "2";
        values[4] = routeDog.countField.getText();
        // A blank interval becomes 30 and a blank count becomes 10. Both defaults are also put
        // back into their fields, so the form shows what is sent.
        if (values[2].equals("")) {
            values[2] = "30";
            routeDog.intervalField.setText(values[2]);
        }

        if (values[4].equals("")) {
            values[4] = "10";
            routeDog.countField.setText(values[4]);
        }

        // Interval must be 10 to 60 and count 1 to 255. If either check fails, the status shows
        // failure and nothing is written.
        if (!new checkType().checkIntRange(values[2], 10, 60)) {
            routeDog.statusBar.setStatusMsg(false, false);
        } else if (!new checkType().checkIntRange(values[4], 1, 255)) {
            routeDog.statusBar.setStatusMsg(false, false);
        } else {
            int index;
            // Value i goes under .36.(i+1).0, so index 0 goes to .36.1.0 and index 4 to .36.5.0.
            // The first null reply or DataException stops the loop and leaves earlier writes in
            // place.
            for (index = 0; index < values.length; ++index) {
                try {
                    routeDog.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.36." + (index + 1) + ".0");
                    if (routeDog.snmpTarget.snmpSet(values[index]) == null) {
                        routeDog.statusBar.setStatusMsg(false, false);
                        return;
                    }
                } catch (DataException e) {
                    routeDog.statusBar.setStatusMsg(false, false);
                    return;
                }
            }

            // Success is reported only after all five writes got a reply.
            routeDog.statusBar.setStatusMsg(false, true);
        }
    }
}
