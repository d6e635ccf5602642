/*
 * Listener for the Save Settings button: each click calls saveSettings on the stored frame, which
 * validates the fields and passes them to FinderCode.
 */
package belvotec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveSettingsAction implements ActionListener {

    SnmpDeviceFinderFrame frame;

    SaveSettingsAction(SnmpDeviceFinderFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        frame.saveSettings();
    }
}
