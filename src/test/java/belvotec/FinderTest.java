/*
 * Tests SnmpDeviceFinderFrame through its Swing controls. setUp starts two APs on loopback
 * addresses through Fixture, removes one object from the .22 AP, and opens a fresh frame; tearDown
 * closes all three. discover fills the address and community, sets the filter box, and clicks Save
 * then Discover on the event thread; lists polls the device list for a line. The tests cover
 * filtering, that settings failing the check are not saved, that replies from other threads reach
 * the list through the event thread, and that a second Discover keeps listening.
 */
package belvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Fixture;
import standin.StandInAp;

public class FinderTest {
    private StandInAp known;
    private StandInAp unknown;
    private SnmpDeviceFinderFrame frame;

    @Before
    public void setUp() throws Exception {
        known = Fixture.startAp("127.0.0.21");
        unknown = Fixture.startAp("127.0.0.22");
        // With this object removed, .22 still answers (the unfiltered run lists it) but the
        // filtered run drops it.
        Fixture.put(unknown, ".1.3.6.1.4.1.25541.1.2.1.1.0", null);
        frame = new SnmpDeviceFinderFrame();
    }

    @After
    public void tearDown() throws Exception {
        known.close();
        unknown.close();
        frame.dispose();
    }

    private void discover(String address, String community, boolean filter) {
        Fixture.onEdt(() -> {
            frame.broadcastField.setText(address);
            frame.communityField.setText(community);
            // doClick toggles the box, so it is clicked only when the state differs; the helper
            // sets the filter rather than flipping it.
            if (frame.filterCheckBox.isSelected() != filter)
                frame.filterCheckBox.doClick();
            // Save runs before Discover so the run uses the settings just typed; the second test
            // relies on this order.
            frame.saveButton.doClick();
            frame.discoverButton.doClick();
        });
    }

    private boolean lists(String line) {
        // True once the exact line, including its newline, is in deviceModel; false if waitFor
        // gives up.
        return Fixture.waitFor(() -> frame.deviceModel.contains(line));
    }

    @Test
    public void discoverListsAnsweringHostsAndFiltersUnknownDevices() {
        discover("127.0.0.22", "public", false);
        assertTrue(lists("127.0.0.22 (Mesh access point)\n"));
        discover("127.0.0.22", "public", true);
        // A fixed wait instead of waitFor, because this checks that nothing arrives; 3 s is the
        // window the test gives replies.
        Fixture.sleep(3000);
        assertEquals(0, frame.deviceModel.getSize());
        discover("127.0.0.21", "public", true);
        assertTrue(lists("127.0.0.21 (Mesh access point)\n"));
    }

    @Test
    public void settingsAreCheckedBeforeTheyAreSaved() throws Exception {
        discover("127.0.0.21", "public", false);
        assertTrue(lists("127.0.0.21 (Mesh access point)\n"));
        // an address that fails the check saves nothing: the next Discover asks .21 again
        discover("127.0.0.256", "public", false);
        assertTrue(lists("127.0.0.21 (Mesh access point)\n"));
        // the community comes from the password field: the AP does not answer another one
        discover("127.0.0.21", "private", false);
        Fixture.sleep(3000);
        assertEquals(0, frame.deviceModel.getSize());
        Fixture.Answer answer = new Fixture.Answer("OK");
        Fixture.onEdt(() -> frame.portField.setText("16x"));
        // Clicked from a plain thread rather than onEdt, because the modal error dialog blocks the
        // click until Answer closes it with OK.
        new Thread(() -> frame.saveButton.doClick()).start();
        assertEquals("The port number is not an integer value!", answer.answered());
    }

    @Test
    public void repliesReachTheListOnTheEventThread() {
        Fixture.onEdt(() -> {
            // setText is called off the event thread. After join the list is still empty because
            // the update waits for the event thread, which is busy running this lambda.
            Thread reply = new Thread(() -> frame.setText("127.0.0.21 (Mesh access point)\n"));
            reply.start();
            try {
                reply.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            assertEquals(0, frame.deviceModel.getSize());
        });
        assertTrue(lists("127.0.0.21 (Mesh access point)\n"));
    }

    /** A second Discover while the first still waits keeps listening after the first one's wait is over. */
    @Test
    public void discoverAgainKeepsTheNewRunListening() {
        discover("127.0.0.21", "public", false);
        assertTrue(lists("127.0.0.21 (Mesh access point)\n"));
        Fixture.sleep(15000);
        // The second click comes about 15 s into the first run, and the lock is held 18 s, so it
        // is released about 33 s after the first Discover. The final check passes only if the
        // second run is still listening then.
        synchronized (known) {
            // the AP answers the second request only once the first run's 30 seconds are over
            Fixture.onEdt(() -> frame.discoverButton.doClick());
            Fixture.sleep(18000);
        }
        assertTrue(lists("127.0.0.21 (Mesh access point)\n"));
    }
}
