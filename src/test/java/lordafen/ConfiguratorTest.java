package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import standin.Fixture;
import standin.StandInAp;

public class ConfiguratorTest {
    /**
     * The value the Factory Reset screen writes: 0 before a confirmed reset, 1 after one.
     */
    private static final String RESET = ".1.3.6.1.4.1.943.1.3.2.1.0";
    private StandInAp ap;
    private apMainFrame frame;

    @Before
    public void setUp() throws Exception {
        ap = Fixture.startAp("127.0.0.25");
        frame = new apMainFrame("127.0.0.25", "public");
    }

    @After
    public void tearDown() throws Exception {
        Fixture.onEdt(() -> frame.dispose());
        ap.close();
    }

    @Test
    public void statusFollowsTheConnection() throws Exception {
        Fixture.onEdt(() -> frame.setVisible(true));
        assertTrue(Fixture.waitFor(() -> frame.statusLabel.getText().equals("OK")
            && frame.statusLabel.getForeground() == Color.green && frame.valueLabel.getText().equals("2.1.0")));
        // Closing the agent under the running frame must turn the label to red "Off".
        ap.close();
        assertTrue(Fixture.waitFor(() -> frame.statusLabel.getText().equals("Off")
            && frame.statusLabel.getForeground() == Color.red));
        // A new agent at the same address must bring the label back to "OK" with no new frame, so
        // the frame keeps polling through the outage.
        ap = Fixture.startAp("127.0.0.25");
        assertTrue(Fixture.waitFor(() -> frame.statusLabel.getText().equals("OK")));
        Fixture.onEdt(() -> frame.dispose());
        // After dispose, the statusPoll thread must end.
        assertTrue(Fixture.waitFor(() -> !frame.statusPoll.isAlive()));
    }

    @Test
    public void collapseAllCollapsesEveryNode() {
        Fixture.onEdt(() -> {
            // getRowCount is read again on every pass, so rows that an expansion reveals are
            // expanded too.
            for (int row = 0; row < frame.menuTree.getRowCount(); row++)
                frame.menuTree.expandRow(row);
            assertTrue(frame.menuTree.getRowCount() > 2);
            // the Collapse All button below the tree's scroll pane
            ((JButton) frame.menuTree.getParent().getParent().getParent().getComponent(1)).doClick();
            // After Collapse All, only one row is left visible.
            assertEquals(1, frame.menuTree.getRowCount());
        });
    }

    @Test
    public void factoryResetAsksFirst() throws Exception {
        apconfiguratorReset reset = (apconfiguratorReset) frame.screens.get("Factory Reset");
        JButton button = (JButton) reset.getContentPane().getComponent(1);
        Fixture.onEdt(() -> {
            // Expanding row 1 and selecting row 2 reaches Factory Reset through the tree, which
            // must make that screen visible.
            frame.menuTree.expandRow(1);
            frame.menuTree.setSelectionRow(2);
        });
        assertTrue(reset.isVisible());
        Fixture.Answer no = new Fixture.Answer("No");
        button.doClick();
        // Answering "No" must leave RESET at its starting 0.
        no.answered();
        assertEquals(new Integer32(0), Fixture.get(ap, RESET));
        // With a string in RESET, a confirmed reset is expected to report a write failure and keep
        // the screen open.
        Fixture.put(ap, RESET, new OctetString("busy"));
        // Each Answer covers the dialog opened by the button click that follows it.
        new Fixture.Answer("Yes");
        button.doClick();
        assertEquals("Failed to write to the AP!", reset.statusBar.getText());
        assertTrue(reset.isVisible());
        // Once RESET holds an integer again, a confirmed reset writes 1 and closes the screen.
        Fixture.put(ap, RESET, new Integer32(0));
        new Fixture.Answer("Yes");
        button.doClick();
        assertEquals(new Integer32(1), Fixture.get(ap, RESET));
        assertFalse(reset.isVisible());
    }
}
