package lordafen;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

import standin.Fixture;
import standin.StandInAp;

public class WriteScreensTest {
    /**
     * Status texts the screens show after a successful and after a failed write.
     */
    private static final String OK = "Written to the AP.", FAILED = "Failed to write to the AP!";
    private StandInAp ap;
    private apMainFrame frame;

    @Before
    public void setUp() throws Exception {
        ap = Fixture.startAp("127.0.0.60");
    }

    @After
    public void tearDown() throws Exception {
        if (frame != null)
            Fixture.onEdt(() -> frame.dispose());
        ap.close();
    }

    private Component screen(String name) {
        // The frame is built on first use only, with community public, and later calls reuse it,
        // so all screens in one test share one frame.
        if (frame == null)
            frame = new apMainFrame("127.0.0.60", "public");
        return frame.screens.get(name);
    }

    /** The AP's objects group.1.0 .. group.n.0, joined by spaces. */
    private String values(int group, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= n; i++)
            s.append(i > 1 ? " " : "").append(Fixture.get(ap, ".1.3.6.1.4.1.943.1.2." + group + "." + i + ".0"));
        return s.toString();
    }

    /** Presses the screen's button with the text, on the event thread. */
    private static void click(Container c, String text) {
        // onEdt waits through invokeAndWait, so the button's listeners have run by the time click
        // returns.
        Fixture.onEdt(Fixture.button(c, text)::doClick);
    }

    @Test
    public void syslogSaveWritesTheForm() {
        apConfiguratorSyslog s = (apConfiguratorSyslog) screen("Syslog");
        s.enableBox.setSelected(true);
        s.facilityCombo.setSelectedIndex(2);
        s.address.setText("10.0.0.9");
        click(s, "Save");
        assertEquals("1 2 3 2 10.0.0.9", values(8, 5));
        assertEquals(OK, s.status.getText());
    }

    @Test
    public void routeDogChecksRangesAndFillsDefaults() {
        apconfiguratorRouteDog d = (apconfiguratorRouteDog) screen("Route Dog");
        d.countField.setText("0");
        click(d, "Apply");
        // Count 0 is rejected with FAILED, yet the blank interval field is still filled with 30.
        assertEquals("30", d.intervalField.getText());
        assertEquals("2  20 2 3", values(36, 5));
        assertEquals(FAILED, d.statusBar.getText());
        d.enableCheckBox.setSelected(true);
        d.targetField.setText("10.0.0.1");
        d.optionCheckBox.setSelected(true);
        d.countField.setText("");
        click(d, "Apply");
        // A blank count is filled with 10, and the whole form is written, interval 30 included.
        assertEquals("10", d.countField.getText());
        assertEquals("1 10.0.0.1 30 1 10", values(36, 5));
        assertEquals(OK, d.statusBar.getText());
    }

    @Test
    public void zeroconfigWritesOnlyAPortInRange() {
        apconfiguratorZeroconfig z = (apconfiguratorZeroconfig) screen("Zeroconf");
        z.secondOptionCheck.setSelected(true);
        z.lastOptionCheck.setSelected(true);
        z.portField.setText("999");
        click(z, "Apply");
        // Port 999 is rejected without a write: the AP keeps its four objects and the status is a
        // single space, not FAILED.
        assertEquals("1 2 5353 2", values(29, 4));
        assertEquals(" ", z.statusBar.getText());
        z.portField.setText("8080");
        click(z, "Apply");
        assertEquals("2 1 8080 1", values(29, 4));
        assertEquals(OK, z.statusBar.getText());
    }

    @Test
    public void trafficShapingChecksRangesAndWritesDefaults() {
        apconfiguratorTrafficshaping t = (apconfiguratorTrafficshaping) screen("Traffic Shaping");
        t.enableCheckBox.setSelected(true);
        t.downloadPercentField.setText("4");
        click(t, "Apply");
        // Download percent 4 is rejected and nothing is written; clearing the field then lets
        // Apply write the defaults 100, 100, 256 and 256.
        assertEquals("2 50 80 128 512", values(61, 5));
        t.downloadPercentField.setText("");
        click(t, "Apply");
        assertEquals("1 100 100 256 256", values(61, 5));
        assertEquals(OK, t.statusBar.getText());
    }

    @Test
    public void systemWritesTheVariantsDomainCode() {
        // Seeded before screen() builds the frame, so the screen reads it when built; the next
        // assertions expect six domain entries starting with Worldwide.
        Fixture.put(ap, ".1.3.6.1.4.1.943.1.2.60.9.0", new Integer32(4));
        apconfiguratorSystem s = (apconfiguratorSystem) screen("System Settings");
        assertEquals(6, s.domainCombo.getItemCount());
        assertEquals("Worldwide", s.domainCombo.getItemAt(0));
        s.firstSettingField.setText("a");
        s.secondSettingField.setText("b");
        s.thirdSettingField.setText("c");
        s.fourthSettingField.setText("d");
        s.fifthSettingField.setText("e");
        s.sixthSettingField.setText("f");
        s.seventhSettingField.setText("g");
        // With an Integer32 in the third object the write fails: the expected values show a and b
        // written, the third left at 0 and the later ones empty.
        Fixture.put(ap, ".1.3.6.1.4.1.943.1.2.60.3.0", new Integer32(0));
        click(s, "Apply");
        assertEquals("a b 0     1", values(60, 8));
        assertEquals(FAILED, s.statusBar.getText());
        // An empty OctetString lets the next Apply write all seven fields and 18 into the eighth
        // object.
        Fixture.put(ap, ".1.3.6.1.4.1.943.1.2.60.3.0", new org.snmp4j.smi.OctetString());
        click(s, "Apply");
        assertEquals("a b c d e f g 18", values(60, 8));
        assertEquals(OK, s.statusBar.getText());
    }
}
