/*
 * Applies the settings of the apconfiguratorTrafficshaping panel. It reads an enable flag and four
 * numbers and fills any blank number with a default. The five values go to applySettings only when
 * all four numbers are in range.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fentavia.checkType;

final class TrafficShapingApplyListener implements ActionListener {
    private apconfiguratorTrafficshaping trafficShaping;

    TrafficShapingApplyListener(apconfiguratorTrafficshaping trafficShaping) {
        this.trafficShaping = trafficShaping;
    }

    public final void actionPerformed(ActionEvent event) {
        String[] values = new String[5];
        // The enable flag is "1" when ticked and "2" when not.
        values[0] = trafficShaping.enableCheckBox.isSelected() ? "1" : "2";
        values[1] = trafficShaping.uploadPercentField.getText();
        values[2] = trafficShaping.downloadPercentField.getText();
        values[3] = trafficShaping.uploadRateField.getText();
        values[4] = trafficShaping.downloadRateField.getText();
        // Blank percentages become 100 and blank rates become 256. These defaults are sent but not
        // written back into the fields.
        if (values[1].equals("")) {
            values[1] = "100";
        }

        if (values[2].equals("")) {
            values[2] = "100";
        }

        if (values[3].equals("")) {
            values[3] = "256";
        }

        if (values[4].equals("")) {
            values[4] = "256";
        }

        checkType checker = new checkType();
        // Both percentages must be 5 to 100 and both rates 32 to 65535. Any failure returns
        // without a dialog or status change.
        if ((checker.checkIntRange(values[1], 5, 100)) && ((checker.checkIntRange(values[2], 5, 100)) && ((checker.checkIntRange(values[3], 32, 65535)) && (checker.checkIntRange(values[4], 32, 65535))))) {
            trafficShaping.applySettings(values);
            return;
        }
    }
}
