/*
 * Listens for selection changes on the device list and hands each event to the frame's static
 * onSelectionChanged method; buildLayout registers it.
 */
package belvotec;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class DeviceSelectionHandler implements ListSelectionListener {
    SnmpDeviceFinderFrame frame;


    DeviceSelectionHandler(SnmpDeviceFinderFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void valueChanged(ListSelectionEvent listselectionevent) {
        SnmpDeviceFinderFrame.onSelectionChanged(listselectionevent);
    }
}
