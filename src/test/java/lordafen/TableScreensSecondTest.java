package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Fixture;
import standin.StandInAp;

public class TableScreensSecondTest {
    private StandInAp ap;
    private apMainFrame frame;

    @Before
    public void setUp() throws Exception {
        ap = Fixture.startAp("127.0.0.75");
        frame = new apMainFrame("127.0.0.75", "public");
    }

    @After
    public void tearDown() throws Exception {
        Fixture.onEdt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
        ap.close();
    }

    private String ap(String oid) {
        return String.valueOf(Fixture.get(ap, ".1.3.6.1.4.1.943.1.2." + oid));
    }

    /** Runs the action and returns the message of the dialog it opens. */
    private static String message(Runnable action) throws Exception {
        Fixture.Answer answer = new Fixture.Answer("OK");
        Fixture.onEdt(action);
        return answer.answered();
    }

    /** A table screen with one seeded row: list, Add, Edit, click, Delete with none and with Yes. */
    private void tableJobs(String name, String entry, int rs, JComboBox combo, JTable table, JTextField[] fields,
            AbstractButton save, Component form, boolean clicks) throws Exception {
        Fixture.onEdt(() -> frame.showScreen(name));
        assertTrue(Fixture.waitFor(() -> table.getRowCount() == 1));
        String first = (String) table.getValueAt(0, 0);
        Fixture.onEdt(() -> {
            combo.setSelectedIndex(1);
            assertTrue(form.isVisible());
            for (JTextField f : fields)
                f.setText("new");
            save.doClick();
            assertFalse(form.isVisible());
        });
        assertEquals("1 new 2", ap(entry + rs + ".1") + " " + ap(entry + (fields.length + 1) + ".1") + " "
            + table.getRowCount());
        Fixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            combo.setSelectedIndex(2);
            assertEquals(first, fields[0].getText());
            fields[0].setText("edited");
            save.doClick();
        });
        assertEquals("edited edited", ap(entry + "2.0") + " " + table.getValueAt(0, 0));
        // Still in Edit mode, a click on a row loads it where the screen has a click handler.
        Fixture.click(table, 1);
        assertEquals(clicks ? "new" : "edited", fields[0].getText());
        Fixture.delete(combo, table, 1);
        assertEquals("null 1 1", ap(entry + rs + ".1") + " " + ap(entry + rs + ".0") + " " + table.getRowCount());
    }

    @Test
    public void agentTable() throws Exception {
        apconfiguratorSnmpd s = (apconfiguratorSnmpd) frame.screens.get("SNMP Agent");
        tableJobs("SNMP Agent", "26.11.1.", 8, s.actionComboBox, s.entryTable, s.entryFields, s.entryButton,
            s.entryPanel, true);
    }

    @Test
    public void ebtablesTable() throws Exception {
        apconfiguratorEbtables e = (apconfiguratorEbtables) frame.screens.get("Ebtables");
        tableJobs("Ebtables", "49.2.1.", 21, e.actionCombo, e.table, e.fields, e.modeButton, e.dialog, false);
    }

    @Test
    public void relayTableAndSettings() throws Exception {
        apconfiguratorDhcrelay r = (apconfiguratorDhcrelay) frame.screens.get("DHCP Relay");
        tableJobs("DHCP Relay", "46.5.1.", 6, r.actionCombo, r.table, r.fields, r.modeButton, r.dialog, true);
        AbstractButton apply = Fixture.button(r, "Apply");
        r.enableBox.setSelected(true);
        r.serverField.setText("10.0.0.300");
        assertTrue(message(apply::doClick).contains("Invalid server IP"));
        assertEquals("2", ap("46.1.0"));
        r.serverField.setText("10.0.0.3");
        Fixture.onEdt(apply::doClick);
        assertEquals("1 10.0.0.3", ap("46.1.0") + " " + ap("46.2.0"));
    }

    private static void text(String value, JTextField... fields) {
        for (JTextField f : fields)
            f.setText(value);
    }

    @Test
    public void agentSettingsFollowTheVersion() throws Exception {
        apconfiguratorSnmpd s = (apconfiguratorSnmpd) frame.screens.get("SNMP Agent");
        AbstractButton apply = Fixture.button(s, "Apply");
        JTextField[] f = {s.readCommunityField, s.readCommunityConfirmField, s.writeCommunityField,
            s.writeCommunityConfirmField, s.readUserNameField, s.writeUserNameField, s.authPasswordField,
            s.authPasswordConfirmField, s.privPasswordField, s.privPasswordConfirmField};
        for (int i = 0; i < f.length; i++)
            f[i].setText("value" + i / 2 + "xyz");
        text("162", s.portField);
        text("x", f[1], f[7]);
        assertTrue(message(apply::doClick).contains("Community and"));
        s.versionComboBox.setSelectedIndex(1);
        assertTrue(message(apply::doClick).contains("Auth Password and"));
        text("value3xyz", f[7]);
        text("short", f[4]);
        assertTrue(message(apply::doClick).contains("Username length"));
        text("value2xyz", f[4]);
        text("p", f[8], f[9]);
        assertTrue(message(apply::doClick).contains("Password length"));
        text("value4xyz", f[8], f[9]);
        // "v3" skips the community checks and writes the users and passwords only.
        Fixture.onEdt(apply::doClick);
        assertEquals("2 162 public value2xyz value4xyz", ap("26.2.0") + " " + ap("26.3.0") + " " + ap("26.4.0")
            + " " + ap("26.6.0") + " " + ap("26.9.0"));
        // "v1/v2c/v3" checks the community confirmations and lengths.
        s.versionComboBox.setSelectedIndex(2);
        text("value0xyz", f[1]);
        text("abc", f[2], f[3]);
        assertTrue(message(apply::doClick).contains("Community length"));
        // "v1/v2c" writes the communities only; a port out of range writes nothing.
        s.versionComboBox.setSelectedIndex(0);
        text("value1xyz", f[2], f[3]);
        text("otheruser", f[4]);
        text("70000", s.portField);
        Fixture.onEdt(apply::doClick);
        assertEquals("2", ap("26.2.0"));
        text("161", s.portField);
        Fixture.onEdt(apply::doClick);
        assertEquals("1 value0xyz value1xyz value2xyz", ap("26.2.0") + " " + ap("26.4.0") + " " + ap("26.5.0")
            + " " + ap("26.6.0"));
    }
}
