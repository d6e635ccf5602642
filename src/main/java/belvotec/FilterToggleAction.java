/*
 * Listener for the filter checkbox: each click calls toggleFilter on the stored frame, which only
 * records the checkbox state until settings are saved.
 */
package belvotec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterToggleAction implements ActionListener {
    SnmpDeviceFinderFrame frame;
    FilterToggleAction(SnmpDeviceFinderFrame frame) {
        this.frame = frame;
    }
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        frame.toggleFilter();
    }
}
