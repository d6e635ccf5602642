/*
 * Tests apMainFrame's table screens, which list rows read from the agent and use an action combo
 * to add, edit or delete rows, against StandInAp agents on loopback addresses. Enclosed runs each
 * nested class as its own suite. LanServices shares one agent and frame across its tests, while
 * the other classes start a new agent and frame before every test. Tests drive the combos, fields
 * and buttons on the event thread and answer dialogs through Fixture.Answer. They then check both
 * the table shown and the agent cells, whose OIDs are an entry prefix, a column number and a row
 * index.
 */
package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.beans.SnmpTarget;
import java.awt.Component;
import java.awt.Window;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import standin.Fixture;
import standin.StandInAp;

/** The table screens against stand-in APs, a nested class a group of screens. */
@RunWith(Enclosed.class)
public class TableScreensTest {
  /** DHCP server, PPTP server and static routes, and the interface list. */
  public static class LanServices {
    /**
     * Shared by every test here, so each test must leave the seeded single row in place;
     * addEditAndDelete ends with one row for that reason.
     */
    static StandInAp ap;
    static apMainFrame frame;

    @BeforeClass
    public static void open() throws Exception {
      ap = Fixture.startAp("127.0.0.70");
      frame = new apMainFrame("127.0.0.70", "public");
    }

    @AfterClass
    public static void close() throws Exception {
      Fixture.onEdt(frame::dispose);
      ap.close();
    }

    /**
     * The screen lists the seeded row; Add copies it to row 1 (createAndGo); Edit rewrites one
     * text column of row 1; Delete with none selected shows the error; Delete with Yes removes row 1.
     * The form's fields are columns off.. of the table.
     */
    static void addEditAndDelete(String name, JComboBox combo, JTable table, JButton button, JTextField[] fields,
        int off, String entry, int rowStatus, int edited) throws Exception {
      Fixture.onEdt(() -> frame.showScreen(name));
      assertTrue(Fixture.waitFor(() -> table.getRowCount() == 1));
      Fixture.onEdt(() -> {
        // Index 1 is Add. Filling the fields from row 0 from column off onward gives the new row
        // values the screen accepts.
        combo.setSelectedIndex(1);
        for (int i = 0; i < fields.length; i++)
          fields[i].setText(String.valueOf(table.getValueAt(0, i + off)));
        button.doClick();
      });
      // Example for DHCP: entry ".1.3.6.1.4.1.943.1.2.12.1.1." with rowStatus 14 gives
      // ".1.3.6.1.4.1.943.1.2.12.1.1.14.1", the row-status cell of the new row at index 1, which
      // must read 1.
      assertEquals(new Integer32(1), Fixture.get(ap, entry + rowStatus + ".1"));
      assertTrue(Fixture.waitFor(() -> table.getRowCount() == 2));
      Fixture.onEdt(() -> {
        table.setRowSelectionInterval(1, 1);
        // Index 2 is Edit. Row 1 is selected first, so the form loads it and field 0 matches table
        // column off.
        combo.setSelectedIndex(2);
        assertEquals(table.getValueAt(1, off), fields[0].getText());
        // fields[edited - off] is the field for table column edited. For DHCP, edited 9 and off 1
        // pick fields[8].
        fields[edited - off].setText("edited");
        button.doClick();
      });
      // Table column edited is expected in agent column edited + 2; for DHCP that is column 11,
      // and for PPTP (edited 0) column 2.
      assertEquals("edited", Fixture.get(ap, entry + (edited + 2) + ".1").toString());
      Fixture.delete(combo, table, 1);
      // Once row 1 is deleted, its row-status cell is gone and the table is back to the one row
      // the next test expects.
      assertNull(Fixture.get(ap, entry + rowStatus + ".1"));
      assertEquals(1, table.getRowCount());
    }

    @Test
    public void dhcpServer() throws Exception {
      apconfiguratorDhcpd d = (apconfiguratorDhcpd) frame.screens.get("DHCP Server");
      // DHCP fields start at table column 1, the row status is column 14, and table column 9 is
      // the one edited.
      addEditAndDelete("DHCP Server", d.actionCombo, d.table, d.applyButton, d.fields, 1,
          ".1.3.6.1.4.1.943.1.2.12.1.1.", 14, 9);
      assertTrue(d.enableCheckBox.isSelected());
      assertEquals(4, d.interfaceComboBox.getItemCount());
    }

    @Test
    public void pptpServer() throws Exception {
      apconfiguratorPptpserver p = (apconfiguratorPptpserver) frame.screens.get("PPTP Server");
      addEditAndDelete("PPTP Server", p.actionCombo, p.table, p.applyButton, p.fields, 0,
          ".1.3.6.1.4.1.943.1.2.21.2.1.", 7, 0);
    }

    @Test
    public void routes() throws Exception {
      apconfiguratorRoute r = (apconfiguratorRoute) frame.screens.get("Static Routes");
      addEditAndDelete("Static Routes", r.actionComboBox, r.entryTable, r.entryButton, r.fields, 0,
          ".1.3.6.1.4.1.943.1.2.10.1.1.", 9, 3);
      // In Edit mode a click on the table loads the selected row.
      Fixture.onEdt(() -> {
        r.entryTable.setRowSelectionInterval(0, 0);
        r.actionComboBox.setSelectedIndex(2);
        r.fields[0].setText("");
      });
      Fixture.click(r.entryTable, 0);
      assertEquals("10.1.0.0", r.fields[0].getText());
      // Back to index 0 so the shared frame is not left in Edit mode for the next test.
      Fixture.onEdt(() -> r.actionComboBox.setSelectedIndex(0));
    }

    @Test
    public void addRejectsAnEmptyFieldAndAValueNotFittingTheColumn() throws Exception {
      apconfiguratorRoute r = (apconfiguratorRoute) frame.screens.get("Static Routes");
      Fixture.onEdt(() -> frame.showScreen("Static Routes"));
      assertTrue(Fixture.waitFor(() -> r.entryTable.getRowCount() == 1));
      // Every field is still empty, so Add must answer with the fill-in dialog.
      Fixture.Answer empty = new Fixture.Answer("OK");
      Fixture.onEdt(() -> {
        r.actionComboBox.setSelectedIndex(1);
        r.entryButton.doClick();
      });
      assertTrue(empty.answered().contains("Please fill in every field"));
      Fixture.onEdt(() -> {
        r.actionComboBox.setSelectedIndex(1);
        // "x" in every field passes the empty check but fits no column. The write must fail, and
        // no row-status cell may appear at index 1 (column 9).
        for (JTextField f : r.fields)
          f.setText("x");
        r.entryButton.doClick();
      });
      assertEquals("Failed to write to the AP!", r.statusBar.getText());
      assertNull(Fixture.get(ap, ".1.3.6.1.4.1.943.1.2.10.1.1.9.1"));
    }

    @Test
    public void interfaceListFollowsWanModeVlansAndFlags() throws Exception {
      StandInAp other = Fixture.startAp("127.0.0.73");
      try {
        // generateInterfaceList gets its own AdventNet SnmpTarget pointed at the second agent,
        // outside any frame.
        SnmpTarget t = new SnmpTarget();
        t.setTargetHost("127.0.0.73");
        t.setSnmpVersion(1);
        t.setCommunity("public");
        assertEquals("[eth0=DEV_WAN, ath0=DEV_MESH, vlan10=DEV_VLAN, ppp0=DEV_PPTP]",
            new generateInterfaceList(t).getList().toString());
        // With these four values, the list is expected to lose eth0, the VLAN entry and ppp0 and
        // gain ipsec0.
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.1.8.0", new Integer32(2));
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.5.1.1.1.0", new OctetString("vlan20"));
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.21.1.0", new Integer32(2));
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.31.1.0", new Integer32(1));
        assertEquals("[ath0=DEV_MESH, ipsec0=DEV_IPSEC]", new generateInterfaceList(t).getList().toString());
        // Changing only the first value to 8 brings eth0 back while ipsec0 stays.
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.1.8.0", new Integer32(8));
        assertEquals("[eth0=DEV_WAN, ath0=DEV_MESH, ipsec0=DEV_IPSEC]", new generateInterfaceList(t).getList().toString());
        // a flag the AP does not answer keeps its default: WAN entries kept, PPTP ones not
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.1.8.0", null);
        Fixture.put(other, ".1.3.6.1.4.1.943.1.2.21.1.0", null);
        assertEquals("[eth0=DEV_WAN, ath0=DEV_MESH, ipsec0=DEV_IPSEC]", new generateInterfaceList(t).getList().toString());
      } finally {
        other.close();
      }
    }
  }

  /** SNMP agent, DHCP relay and ebtables. */
  public static class AgentRelayAndEbtables {
      private StandInAp ap;
      private apMainFrame frame;

      @Before
      public void setUp() throws Exception {
          // A new agent and frame per test, so each test starts from the seeded tables.
          ap = Fixture.startAp("127.0.0.75");
          frame = new apMainFrame("127.0.0.75", "public");
      }

      @After
      public void tearDown() throws Exception {
          Fixture.onEdt(() -> {
              // Every open window is disposed, not only the frame, so dialogs opened by the
              // screens don't carry over to the next test.
              for (Window w : Window.getWindows())
                  w.dispose();
          });
          ap.close();
      }

      /**
       * String.valueOf turns a missing cell into "null", which the joined assertions below compare
       * against.
       */
      private String ap(String oid) {
          return String.valueOf(Fixture.get(ap, ".1.3.6.1.4.1.943.1.2." + oid));
      }

      /** Runs the action and returns the message of the dialog it opens. */
      private static String message(Runnable action) throws Exception {
          // The Answer is made before the action so that the dialog the action opens gets
          // answered.
          Fixture.Answer answer = new Fixture.Answer("OK");
          Fixture.onEdt(action);
          return answer.answered();
      }

      /** A table screen with one seeded row: list, Add, Edit, click, Delete with none and with Yes. */
      private void addEditAndDelete(String name, String entry, int rs, JComboBox combo, JTable table, JTextField[] fields,
              AbstractButton save, Component form, boolean clicks) throws Exception {
          Fixture.onEdt(() -> frame.showScreen(name));
          assertTrue(Fixture.waitFor(() -> table.getRowCount() == 1));
          // Row 0's first column, kept to check that Edit loads row 0 into field 0.
          String first = (String) table.getValueAt(0, 0);
          Fixture.onEdt(() -> {
              combo.setSelectedIndex(1);
              assertTrue(form.isVisible());
              for (JTextField f : fields)
                  f.setText("new");
              save.doClick();
              assertFalse(form.isVisible());
          });
          // Field i is expected in agent column i + 2, so the last field lands in column
          // fields.length + 1. For SNMP Agent, rs 8 gives "26.11.1.8.1", which must read 1 for the
          // new row.
          assertEquals("1 new 2", ap(entry + rs + ".1") + " " + ap(entry + (fields.length + 1) + ".1") + " "
              + table.getRowCount());
          Fixture.onEdt(() -> {
              table.setRowSelectionInterval(0, 0);
              combo.setSelectedIndex(2);
              assertEquals(first, fields[0].getText());
              fields[0].setText("edited");
              save.doClick();
          });
          // Field 0 of row 0 lives in column 2, so "2.0" and the table's first column must both
          // show the edit.
          assertEquals("edited edited", ap(entry + "2.0") + " " + table.getValueAt(0, 0));
          // Still in Edit mode, a click on a row loads it where the screen has a click handler.
          Fixture.click(table, 1);
          // Only screens with a click handler reload the form from row 1 ("new"); otherwise field
          // 0 keeps "edited".
          assertEquals(clicks ? "new" : "edited", fields[0].getText());
          Fixture.delete(combo, table, 1);
          // After deleting row 1, its row status is gone, row 0's still reads 1, and one row
          // remains.
          assertEquals("null 1 1", ap(entry + rs + ".1") + " " + ap(entry + rs + ".0") + " " + table.getRowCount());
      }

      @Test
      public void agentTable() throws Exception {
          apconfiguratorSnmpd s = (apconfiguratorSnmpd) frame.screens.get("SNMP Agent");
          // SNMP Agent keeps row status in column 8, uses entryPanel as its form and reloads on
          // click.
          addEditAndDelete("SNMP Agent", "26.11.1.", 8, s.actionComboBox, s.entryTable, s.entryFields, s.entryButton,
              s.entryPanel, true);
      }

      @Test
      public void ebtablesTable() throws Exception {
          apconfiguratorEbtables e = (apconfiguratorEbtables) frame.screens.get("Ebtables");
          // Ebtables keeps row status in column 21, uses a dialog as its form and has no click
          // handler.
          addEditAndDelete("Ebtables", "49.2.1.", 21, e.actionCombo, e.table, e.fields, e.modeButton, e.dialog, false);
      }

      @Test
      public void relayTableAndSettings() throws Exception {
          apconfiguratorDhcrelay r = (apconfiguratorDhcrelay) frame.screens.get("DHCP Relay");
          addEditAndDelete("DHCP Relay", "46.5.1.", 6, r.actionCombo, r.table, r.fields, r.modeButton, r.dialog, true);
          AbstractButton apply = Fixture.button(r, "Apply");
          r.enableBox.setSelected(true);
          // 300 is out of range for an address octet, so Apply must show the invalid-server
          // message, and 46.1.0 still reading "2" shows that nothing was written.
          r.serverField.setText("10.0.0.300");
          assertTrue(message(apply::doClick).contains("Invalid server IP"));
          assertEquals("2", ap("46.1.0"));
          r.serverField.setText("10.0.0.3");
          Fixture.onEdt(apply::doClick);
          // With a valid address, Apply writes 1 to 46.1.0 and the server to 46.2.0.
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
          // i / 2 pairs the fields: both read-community fields get value0xyz, both write-community
          // fields value1xyz, both user names value2xyz, the auth pair value3xyz and the privacy
          // pair value4xyz.
          for (int i = 0; i < f.length; i++)
              f[i].setText("value" + i / 2 + "xyz");
          text("162", s.portField);
          // Spoiling one confirmation in each of two pairs lets each version choice report the
          // check it runs.
          text("x", f[1], f[7]);
          assertTrue(message(apply::doClick).contains("Community and"));
          // Version index 1 skips the community checks, so the auth confirmation mismatch is now
          // what gets reported.
          s.versionComboBox.setSelectedIndex(1);
          assertTrue(message(apply::doClick).contains("Auth Password and"));
          text("value3xyz", f[7]);
          // The passwords now match, so the five-letter read user name is the next check to fail.
          text("short", f[4]);
          assertTrue(message(apply::doClick).contains("Username length"));
          text("value2xyz", f[4]);
          // Matching but one-letter privacy passwords must fail the length check.
          text("p", f[8], f[9]);
          assertTrue(message(apply::doClick).contains("Password length"));
          text("value4xyz", f[8], f[9]);
          // "v3" skips the community checks and writes the users and passwords only.
          Fixture.onEdt(apply::doClick);
          // In v3, the port becomes 162 and the user and privacy values are written, while the
          // community cell 26.4.0 keeps "public".
          assertEquals("2 162 public value2xyz value4xyz", ap("26.2.0") + " " + ap("26.3.0") + " " + ap("26.4.0")
              + " " + ap("26.6.0") + " " + ap("26.9.0"));
          // "v1/v2c/v3" checks the community confirmations and lengths.
          s.versionComboBox.setSelectedIndex(2);
          text("value0xyz", f[1]);
          // Both write-community fields match but are three letters, so the length check fails.
          text("abc", f[2], f[3]);
          assertTrue(message(apply::doClick).contains("Community length"));
          // "v1/v2c" writes the communities only; a port out of range writes nothing.
          s.versionComboBox.setSelectedIndex(0);
          text("value1xyz", f[2], f[3]);
          text("otheruser", f[4]);
          text("70000", s.portField);
          Fixture.onEdt(apply::doClick);
          // A port of 70000 stops the write, so 26.2.0 still reads "2".
          assertEquals("2", ap("26.2.0"));
          text("161", s.portField);
          Fixture.onEdt(apply::doClick);
          // With port 161, the communities are written, and 26.6.0 keeps value2xyz because
          // "otheruser" is not written in v1/v2c.
          assertEquals("1 value0xyz value1xyz value2xyz", ap("26.2.0") + " " + ap("26.4.0") + " " + ap("26.5.0")
              + " " + ap("26.6.0"));
      }
  }

  /** Database users, QoS, firewall and traps. */
  public static class UsersQosFirewallAndTraps {
      private StandInAp ap;
      private apMainFrame frame;

      @Before
      public void setUp() throws Exception {
          // A new agent and frame per test, since these tests change and delete the seeded rows.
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
          // A null answer means no dialog is expected, and the method then returns null. A null
          // value leaves its field unchanged, and fields past the end of values are left as they
          // are.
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

      /**
       * Joins the agent values of the given columns with spaces. substring(1) drops the leading
       * space, so at least one oid is needed.
       */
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
          // Add must show entryPanel, and the panel's third component must send the combo back to
          // index 0.
          act(db.actionComboBox, 1, null, null);
          assertTrue(db.entryPanel.isVisible());
          act(db.entryPanel.getComponent(2), 0, null, null);
          assertEquals(0, db.actionComboBox.getSelectedIndex());
          // Pressing the button with an empty username and then with the existing "admin" must
          // each open an error dialog.
          assertTrue(act(db.entryButton, 0, "OK", db.fields).contains("Please enter the username!"));
          assertTrue(act(db.entryButton, 0, "OK", db.fields, "admin").contains("The username is existed!"));
          act(db.actionComboBox, 1, null, null);
          act(db.entryButton, 0, null, db.fields, "bob", "pw", "ops");
          // The added user's three fields go to 43.1.0 to 43.3.0, with 43.4.0 set to 1.
          assertEquals("bob pw ops 1", at("43.1.0", "43.2.0", "43.3.0", "43.4.0"));
          assertFalse(db.entryPanel.isVisible());
          select(db.entryTable, 0);
          act(db.actionComboBox, 2, null, null);
          // Edit on row 0 must relabel the button "Edit" and load the row's password, "secret",
          // into field 1.
          assertEquals("Edit secret", db.entryButton.getText() + " " + db.fields[1].getText());
          // Only the third field changes; the nulls keep the loaded username and password.
          act(db.entryButton, 0, null, db.fields, null, null, "ops");
          assertEquals("ops", at("43.5.1.4.0"));
          assertEquals("ops", db.entryTable.getValueAt(0, 2));
          Fixture.delete(db.actionComboBox, db.entryTable, 0);
          assertEquals(0, db.entryTable.getRowCount());
          // Deleting the only row empties the table and removes its 43.5.1.2.0 cell.
          assertNull(Fixture.get(ap, ".1.3.6.1.4.1.943.1.2.43.5.1.2.0"));
      }

      @Test
      public void qosRules() throws Exception {
          apconfiguratorQoS qos = (apconfiguratorQoS) frame.screens.get("QoS");
          show("QoS", qos.table, 1);
          act(qos.actionCombo, 1, null, null);
          // The new rule becomes row index 1, shown in columns 2, 4 and 5.
          act(qos.applyButton, 0, null, qos.fields, "data", "10.0.0.7", "1");
          assertEquals(2, qos.table.getRowCount());
          assertEquals("data 1 1", at("19.10.1.2.1", "19.10.1.4.1", "19.10.1.5.1"));
          select(qos.table, 1);
          act(qos.actionCombo, 2, null, null);
          // "high" cannot be written to the numeric column 4, so the status bar reports a failure;
          // "3" then succeeds.
          act(qos.applyButton, 0, null, qos.fields, null, null, "high");
          assertEquals("Failed to write to the AP!", qos.statusBar.getText());
          act(qos.applyButton, 0, null, qos.fields, null, null, "3");
          assertEquals(new Integer32(3), Fixture.get(ap, ".1.3.6.1.4.1.943.1.2.19.10.1.4.1"));
          select(qos.table, 0);
          // Deleting row 0 moves the added rule down to index 0, where its name "data" must now be
          // found.
          act(qos.actionCombo, 3, "Yes", null);
          assertEquals(1, qos.table.getRowCount());
          assertEquals("data", at("19.10.1.2.0"));
      }

      @Test
      public void firewallRulesAndSwitch() throws Exception {
          apconfiguratorFirewall fw = (apconfiguratorFirewall) frame.screens.get("Firewall");
          show("Firewall", fw.table, 1);
          // Each click on enabledBox writes 15.1.0, switching it from 1 to 2 and back.
          act(fw.enabledBox, 0, null, null);
          assertEquals("1", at("15.1.0"));
          act(fw.enabledBox, 0, null, null);
          assertEquals("2", at("15.1.0"));
          act(fw.actionCombo, 1, null, null);
          // The dialog's third component must close it and put the combo back at index 0.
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
          // After row 0 is deleted, the added rule's "any" is expected at index 0.
          act(fw.actionCombo, 3, "Yes", null);
          assertEquals(1, fw.table.getRowCount());
          assertEquals("any", at("15.2.1.3.0"));
      }

      @Test
      public void trapFlagsAndReceivers() throws Exception {
          apconfiguratorTrap trap = (apconfiguratorTrap) frame.screens.get("Traps");
          // This is written before the screen is shown, so the load reads it along with the seeded
          // trap flags.
          Fixture.put(ap, ".1.3.6.1.4.1.943.1.2.27.8.0", new Integer32(1));
          show("Traps", trap.table, 1);
          assertTrue(trap.trapEnableCheck.isSelected() && trap.eighthTrapCheck.isSelected() && trap.ninthTrapCheck.isSelected());
          assertFalse(trap.secondTrapCheck.isSelected() || trap.sixthTrapCheck.isSelected());
          act(trap.actionCombo, 1, null, null);
          // Eight values fill the receiver form. The address, the fifth field "nms" and row status
          // 1 are checked in columns 2, 6 and 10 of row index 1.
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

  /** NAT, HTTPD, VLAN tag and NMS address screens against a stand-in AP. */
  public static class NetworkServices {
    private static final String AP = "127.0.0.90";
    private static final String T = ".1.3.6.1.4.1.943.1.2.";
    private StandInAp ap;
    private apMainFrame frame;

    @Before
    public void open() throws Exception {
      ap = Fixture.startAp(AP);
      // The frame is built on the event thread.
      Fixture.onEdt(() -> frame = new apMainFrame(AP, "public"));
    }

    @After
    public void close() throws Exception {
      Fixture.onEdt(() -> {
        ((apconfiguratorNmsAddress) frame.screens.get("NMS Address")).dialog.dispose();
        frame.dispose();
      });
      ap.close();
    }

    /**
     * Casts to TableScreen to reach the table these screens share, and waits for the seeded row
     * count.
     */
    private TableScreen show(String name, int rows) {
      TableScreen screen = (TableScreen) frame.screens.get(name);
      Fixture.onEdt(() -> frame.showScreen(name));
      assertTrue(Fixture.waitFor(() -> screen.table.getRowCount() == rows));
      return screen;
    }

    @Test
    public void natLoadsItsFlagAndEditsTheClickedRow() {
      apconfiguratorNat nat = (apconfiguratorNat) show("NAT", 2);
      assertTrue(nat.enableCheck.isSelected());

      // Edit, then a click on row 1, must load that row's address into fields[1].
      Fixture.onEdt(() -> nat.actionCombo.setSelectedIndex(2));
      Fixture.click(nat.table, 1);
      assertEquals("192.168.1.11", nat.fields[1].getText());
      Fixture.onEdt(() -> {
        nat.fields[1].setText("192.168.1.20");
        nat.entryButton.doClick();
      });
      // The edit goes to column 3 of row index 1, the table then shows it, and the form closes.
      assertEquals("192.168.1.20", Fixture.get(ap, T + "17.2.1.3.1").toString());
      assertTrue(Fixture.waitFor(() -> "192.168.1.20".equals(nat.table.getValueAt(1, 1))));
      assertFalse(nat.entryPanel.isVisible());

      // a port that is no number is refused and stops the columns after it
      Fixture.onEdt(() -> nat.actionCombo.setSelectedIndex(2));
      Fixture.click(nat.table, 1);
      Fixture.onEdt(() -> {
        nat.fields[0].setText("web");
        nat.fields[1].setText("192.168.1.21");
        nat.entryButton.doClick();
      });
      // The address typed after the bad port is not written either, and the status bar reports the
      // failure.
      assertEquals("192.168.1.20", Fixture.get(ap, T + "17.2.1.3.1").toString());
      assertEquals("Failed to write to the AP!", nat.statusBar.getText());
    }

    @Test
    public void httpdAddsARowAndIgnoresClicksInAddMode() {
      apconfiguratorHttpd httpd = (apconfiguratorHttpd) show("HTTPD", 1);
      Fixture.onEdt(() -> httpd.actionCombo.setSelectedIndex(1));
      // In Add mode, a click on a row must leave the form empty.
      Fixture.click(httpd.table, 0);
      assertEquals("", httpd.fields[0].getText());
      Fixture.onEdt(() -> {
        httpd.fields[0].setText("br1");
        httpd.fields[1].setText("443");
        httpd.entryButton.doClick();
      });
      // The new row at index 1 holds port 443 in column 3 and 1 in column 4.
      assertEquals("443", Fixture.get(ap, T + "90.1.3.1").toString());
      assertEquals(1, Fixture.get(ap, T + "90.1.4.1").toInt());
      assertTrue(Fixture.waitFor(() -> httpd.table.getRowCount() == 2));
      assertFalse(httpd.entryPanel.isVisible());

      Fixture.onEdt(() -> {
        httpd.actionCombo.setSelectedIndex(1);
        // "web" as the port must fail the write, so no row-2 cell appears.
        httpd.fields[1].setText("web");
        httpd.entryButton.doClick();
      });
      assertNull(Fixture.get(ap, T + "90.1.2.2"));
      assertEquals("Failed to write to the AP!", httpd.statusBar.getText());
    }

    @Test
    public void vlanTagDeletesOnlyASelectedConfirmedRow() throws Exception {
      apconfiguratorVlanTag vlan = (apconfiguratorVlanTag) show("VLAN Tag", 2);
      Fixture.Answer error = new Fixture.Answer("OK");
      Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(3));
      // Delete with no row selected must show the select-an-entry message.
      assertTrue(error.answered().contains("Please select an entry to be deleted!"));

      Fixture.click(vlan.table, 0);
      Fixture.Answer no = new Fixture.Answer("No");
      Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(3));
      assertTrue(no.answered().contains("Delete the selected row?"));
      // Answering "No" to the confirmation must leave row 0 as "ath0".
      assertEquals("ath0", Fixture.get(ap, T + "91.1.2.0").toString());

      Fixture.Answer yes = new Fixture.Answer("Yes");
      Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(3));
      yes.answered();
      // After a confirmed delete, row 1's "eth0" moves to index 0 and index 1's column-4 cell is
      // gone.
      assertEquals("eth0", Fixture.get(ap, T + "91.1.2.0").toString());
      assertNull(Fixture.get(ap, T + "91.1.4.1"));
      assertTrue(Fixture.waitFor(() -> vlan.table.getRowCount() == 1));

      Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(2));
      Fixture.click(vlan.table, 0);
      // Edit and a click on the remaining row must load its second field, "20".
      assertEquals("20", vlan.fields[1].getText());
    }

    @Test
    public void nmsAddressDialogOpensForEditAndCloses() {
      apconfiguratorNmsAddress nms = (apconfiguratorNmsAddress) show("NMS Address", 1);
      Fixture.onEdt(() -> {
        // Selecting row 0 and choosing Edit must open the dialog with the row loaded; the dialog's
        // second component closes it and resets the combo to 0.
        nms.table.setRowSelectionInterval(0, 0);
        nms.actionCombo.setSelectedIndex(2);
      });
      assertTrue(nms.dialog.isVisible());
      assertEquals("Edit", nms.modeButton.getText());
      assertEquals("192.168.1.2", nms.fields[0].getText());
      Fixture.onEdt(() -> ((JButton) nms.dialog.getContentPane().getComponent(1)).doClick());
      assertFalse(nms.dialog.isVisible());
      assertEquals(0, nms.actionCombo.getSelectedIndex());
    }
  }
}
