package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.smi.Integer32;

import standin.Fixture;
import standin.StandInAp;

public class TableScreensThirdTest {
    private StandInAp ap;
    private apMainFrame frame;

    @Before
    public void setUp() throws Exception {
        ap = Fixture.startAp("127.0.0.80");
        frame = new apMainFrame("127.0.0.80", "public");
    }

    @After
    public void tearDown() throws Exception {
        Fixture.onEdt(() -> frame.dispose());
        ap.close();
    }

    private void show(String name, JTable table, int rows) {
        Fixture.onEdt(() -> frame.showScreen(name));
        assertTrue(Fixture.waitFor(() -> table.getRowCount() == rows));
    }

    /** Chooses the combo item (or presses the button with the fields filled), answering a dialog. */
    private static String act(Object c, int index, String answer, JTextField[] fields, String... values)
            throws Exception {
        Fixture.Answer a = answer == null ? null : new Fixture.Answer(answer);
        for (int i = 0; i < values.length; i++)
            if (values[i] != null) fields[i].setText(values[i]);
        Fixture.onEdt(() -> {
            if (c instanceof JComboBox) ((JComboBox) c).setSelectedIndex(index);
            else ((AbstractButton) c).doClick();
        });
        return a == null ? null : a.answered();
    }

    private static void select(JTable table, int row) {
        Fixture.onEdt(() -> table.setRowSelectionInterval(row, row));
    }

    private String at(String... oids) {
        String s = "";
        for (String oid : oids)
            s += " " + Fixture.get(ap, ".1.3.6.1.4.1.943.1.2." + oid);
        return s.substring(1);
    }

    @Test
    public void databaseUsers() throws Exception {
        apconfiguratorDatabase db = (apconfiguratorDatabase) frame.screens.get("Database Users");
        show("Database Users", db.entryTable, 1);
        act(db.actionComboBox, 1, null, null);
        assertTrue(db.entryPanel.isVisible());
        act(db.entryPanel.getComponent(2), 0, null, null);
        assertEquals(0, db.actionComboBox.getSelectedIndex());
        assertTrue(act(db.entryButton, 0, "OK", db.fields).contains("Please enter the username!"));
        assertTrue(act(db.entryButton, 0, "OK", db.fields, "admin").contains("The username is existed!"));
        act(db.actionComboBox, 1, null, null);
        act(db.entryButton, 0, null, db.fields, "bob", "pw", "ops");
        assertEquals("bob pw ops 1", at("43.1.0", "43.2.0", "43.3.0", "43.4.0"));
        assertFalse(db.entryPanel.isVisible());
        select(db.entryTable, 0);
        act(db.actionComboBox, 2, null, null);
        assertEquals("Edit secret", db.entryButton.getText() + " " + db.fields[1].getText());
        act(db.entryButton, 0, null, db.fields, null, null, "ops");
        assertEquals("ops", at("43.5.1.4.0"));
        assertEquals("ops", db.entryTable.getValueAt(0, 2));
        Fixture.delete(db.actionComboBox, db.entryTable, 0);
        assertEquals(0, db.entryTable.getRowCount());
        assertNull(Fixture.get(ap, ".1.3.6.1.4.1.943.1.2.43.5.1.2.0"));
    }

    @Test
    public void qosRules() throws Exception {
        apconfiguratorQoS qos = (apconfiguratorQoS) frame.screens.get("QoS");
        show("QoS", qos.table, 1);
        act(qos.actionCombo, 1, null, null);
        act(qos.applyButton, 0, null, qos.fields, "data", "10.0.0.7", "1");
        assertEquals(2, qos.table.getRowCount());
        assertEquals("data 1 1", at("19.10.1.2.1", "19.10.1.4.1", "19.10.1.5.1"));
        select(qos.table, 1);
        act(qos.actionCombo, 2, null, null);
        act(qos.applyButton, 0, null, qos.fields, null, null, "high");
        assertEquals("Failed to write to the AP!", qos.statusBar.getText());
        act(qos.applyButton, 0, null, qos.fields, null, null, "3");
        assertEquals(new Integer32(3), Fixture.get(ap, ".1.3.6.1.4.1.943.1.2.19.10.1.4.1"));
        select(qos.table, 0);
        act(qos.actionCombo, 3, "Yes", null);
        assertEquals(1, qos.table.getRowCount());
        assertEquals("data", at("19.10.1.2.0"));
    }

    @Test
    public void firewallRulesAndSwitch() throws Exception {
        apconfiguratorFirewall fw = (apconfiguratorFirewall) frame.screens.get("Firewall");
        show("Firewall", fw.table, 1);
        act(fw.enabledBox, 0, null, null);
        assertEquals("1", at("15.1.0"));
        act(fw.enabledBox, 0, null, null);
        assertEquals("2", at("15.1.0"));
        act(fw.actionCombo, 1, null, null);
        act(fw.dialog.getComponent(2), 0, null, null);
        assertFalse(fw.actionCombo.getSelectedIndex() > 0 || fw.dialog.isVisible());
        act(fw.actionCombo, 1, null, null);
        act(fw.modeButton, 0, null, fw.fields, "10.1.0.0/16", "any", "ACCEPT");
        assertEquals(2, fw.table.getRowCount());
        assertEquals("10.1.0.0/16 1", at("15.2.1.2.1", "15.2.1.5.1"));
        act(fw.actionCombo, 2, null, null);
        Fixture.click(fw.table, 0);
        assertEquals("10.0.0.0/8", fw.fields[0].getText());
        act(fw.modeButton, 0, null, fw.fields, null, null, "REJECT");
        assertEquals("REJECT", at("15.2.1.4.0"));
        assertFalse(fw.dialog.isVisible());
        act(fw.actionCombo, 3, "Yes", null);
        assertEquals(1, fw.table.getRowCount());
        assertEquals("any", at("15.2.1.3.0"));
    }

    @Test
    public void trapFlagsAndReceivers() throws Exception {
        apconfiguratorTrap trap = (apconfiguratorTrap) frame.screens.get("Traps");
        Fixture.put(ap, ".1.3.6.1.4.1.943.1.2.27.8.0", new Integer32(1));
        show("Traps", trap.table, 1);
        assertTrue(trap.trapEnableCheck.isSelected() && trap.eighthTrapCheck.isSelected() && trap.ninthTrapCheck.isSelected());
        assertFalse(trap.secondTrapCheck.isSelected() || trap.sixthTrapCheck.isSelected());
        act(trap.actionCombo, 1, null, null);
        act(trap.modeButton, 0, null, trap.fields, "10.0.0.10", "162", "public", "3", "nms", "MD5", "a", "p");
        assertEquals(2, trap.table.getRowCount());
        assertEquals("10.0.0.10 nms 1", at("27.10.1.2.1", "27.10.1.6.1", "27.10.1.10.1"));
        select(trap.table, 0);
        act(trap.actionCombo, 2, null, null);
        assertEquals("10.0.0.9", trap.fields[0].getText());
        act(trap.modeButton, 0, null, trap.fields, null, null, "private");
        assertEquals("private", at("27.10.1.4.0"));
        select(trap.table, 0);
        act(trap.actionCombo, 3, "Yes", null);
        assertEquals("10.0.0.10", at("27.10.1.2.0"));
    }
}
