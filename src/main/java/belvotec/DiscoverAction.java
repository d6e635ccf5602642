/*
 * Listener for the Discover button: each click calls startDiscovery on the frame it was built
 * with, which clears the list and starts a run.
 */
package belvotec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DiscoverAction implements ActionListener {
    SnmpDeviceFinderFrame frame;
    DiscoverAction(SnmpDeviceFinderFrame frame) {
        this.frame = frame;
    }
    @Override    public final void actionPerformed(ActionEvent actionevent)
    {
        frame.startDiscovery();
    }
}
