package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.snmp.beans.SnmpTarget;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import standin.Fixture;
import standin.StandInAp;

public class TableScreensFirstTest {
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
  static void jobs(String name, JComboBox combo, JTable table, JButton button, JTextField[] fields,
      int off, String entry, int rowStatus, int edited) throws Exception {
    Fixture.onEdt(() -> frame.showScreen(name));
    assertTrue(Fixture.waitFor(() -> table.getRowCount() == 1));
    Fixture.onEdt(() -> {
      combo.setSelectedIndex(1);
      for (int i = 0; i < fields.length; i++)
        fields[i].setText(String.valueOf(table.getValueAt(0, i + off)));
      button.doClick();
    });
    assertEquals(new Integer32(1), Fixture.get(ap, entry + rowStatus + ".1"));
    assertTrue(Fixture.waitFor(() -> table.getRowCount() == 2));
    Fixture.onEdt(() -> {
      table.setRowSelectionInterval(1, 1);
      combo.setSelectedIndex(2);
      assertEquals(table.getValueAt(1, off), fields[0].getText());
      fields[edited - off].setText("edited");
      button.doClick();
    });
    assertEquals("edited", Fixture.get(ap, entry + (edited + 2) + ".1").toString());
    Fixture.delete(combo, table, 1);
    assertNull(Fixture.get(ap, entry + rowStatus + ".1"));
    assertEquals(1, table.getRowCount());
  }

  @Test
  public void dhcpServer() throws Exception {
    apconfiguratorDhcpd d = (apconfiguratorDhcpd) frame.screens.get("DHCP Server");
    jobs("DHCP Server", d.actionCombo, d.table, d.applyButton, d.fields, 1,
        ".1.3.6.1.4.1.943.1.2.12.1.1.", 14, 9);
    assertTrue(d.enableCheckBox.isSelected());
    assertEquals(4, d.interfaceComboBox.getItemCount());
  }

  @Test
  public void pptpServer() throws Exception {
    apconfiguratorPptpserver p = (apconfiguratorPptpserver) frame.screens.get("PPTP Server");
    jobs("PPTP Server", p.actionCombo, p.table, p.applyButton, p.fields, 0,
        ".1.3.6.1.4.1.943.1.2.21.2.1.", 7, 0);
  }

  @Test
  public void routes() throws Exception {
    apconfiguratorRoute r = (apconfiguratorRoute) frame.screens.get("Static Routes");
    jobs("Static Routes", r.actionComboBox, r.entryTable, r.entryButton, r.fields, 0,
        ".1.3.6.1.4.1.943.1.2.10.1.1.", 9, 3);
    // In Edit mode a click on the table loads the selected row.
    Fixture.onEdt(() -> {
      r.entryTable.setRowSelectionInterval(0, 0);
      r.actionComboBox.setSelectedIndex(2);
      r.fields[0].setText("");
    });
    Fixture.click(r.entryTable, 0);
    assertEquals("10.1.0.0", r.fields[0].getText());
    Fixture.onEdt(() -> r.actionComboBox.setSelectedIndex(0));
  }

  @Test
  public void addRejectsAnEmptyFieldAndAValueNotFittingTheColumn() throws Exception {
    apconfiguratorRoute r = (apconfiguratorRoute) frame.screens.get("Static Routes");
    Fixture.onEdt(() -> frame.showScreen("Static Routes"));
    assertTrue(Fixture.waitFor(() -> r.entryTable.getRowCount() == 1));
    Fixture.Answer empty = new Fixture.Answer("OK");
    Fixture.onEdt(() -> {
      r.actionComboBox.setSelectedIndex(1);
      r.entryButton.doClick();
    });
    assertTrue(empty.answered().contains("Please fill in every field"));
    Fixture.onEdt(() -> {
      r.actionComboBox.setSelectedIndex(1);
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
      SnmpTarget t = new SnmpTarget();
      t.setTargetHost("127.0.0.73");
      t.setSnmpVersion(1);
      t.setCommunity("public");
      assertEquals("[eth0=DEV_WAN, ath0=DEV_MESH, vlan10=DEV_VLAN, ppp0=DEV_PPTP]",
          new generateInterfaceList(t).getList().toString());
      Fixture.put(other, ".1.3.6.1.4.1.943.1.2.1.8.0", new Integer32(2));
      Fixture.put(other, ".1.3.6.1.4.1.943.1.2.5.1.1.1.0", new OctetString("vlan20"));
      Fixture.put(other, ".1.3.6.1.4.1.943.1.2.21.1.0", new Integer32(2));
      Fixture.put(other, ".1.3.6.1.4.1.943.1.2.31.1.0", new Integer32(1));
      assertEquals("[ath0=DEV_MESH, ipsec0=DEV_IPSEC]", new generateInterfaceList(t).getList().toString());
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
