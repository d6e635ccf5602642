package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Fixture;
import standin.StandInAp;

/** NAT, HTTPD, VLAN tag and NMS address screens against a stand-in AP. */
public class TableScreensFourthTest {
  private static final String AP = "127.0.0.90";
  private static final String T = ".1.3.6.1.4.1.943.1.2.";
  private StandInAp ap;
  private apMainFrame frame;

  @Before
  public void open() throws Exception {
    ap = Fixture.startAp(AP);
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

    Fixture.onEdt(() -> nat.actionCombo.setSelectedIndex(2));
    Fixture.click(nat.table, 1);
    assertEquals("192.168.1.11", nat.fields[1].getText());
    Fixture.onEdt(() -> {
      nat.fields[1].setText("192.168.1.20");
      nat.entryButton.doClick();
    });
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
    assertEquals("192.168.1.20", Fixture.get(ap, T + "17.2.1.3.1").toString());
    assertEquals("Failed to write to the AP!", nat.statusBar.getText());
  }

  @Test
  public void httpdAddsARowAndIgnoresClicksInAddMode() {
    apconfiguratorHttpd httpd = (apconfiguratorHttpd) show("HTTPD", 1);
    Fixture.onEdt(() -> httpd.actionCombo.setSelectedIndex(1));
    Fixture.click(httpd.table, 0);
    assertEquals("", httpd.fields[0].getText());
    Fixture.onEdt(() -> {
      httpd.fields[0].setText("br1");
      httpd.fields[1].setText("443");
      httpd.entryButton.doClick();
    });
    assertEquals("443", Fixture.get(ap, T + "90.1.3.1").toString());
    assertEquals(1, Fixture.get(ap, T + "90.1.4.1").toInt());
    assertTrue(Fixture.waitFor(() -> httpd.table.getRowCount() == 2));
    assertFalse(httpd.entryPanel.isVisible());

    Fixture.onEdt(() -> {
      httpd.actionCombo.setSelectedIndex(1);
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
    assertTrue(error.answered().contains("Please select an entry to be deleted!"));

    Fixture.click(vlan.table, 0);
    Fixture.Answer no = new Fixture.Answer("No");
    Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(3));
    assertTrue(no.answered().contains("Delete the selected row?"));
    assertEquals("ath0", Fixture.get(ap, T + "91.1.2.0").toString());

    Fixture.Answer yes = new Fixture.Answer("Yes");
    Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(3));
    yes.answered();
    assertEquals("eth0", Fixture.get(ap, T + "91.1.2.0").toString());
    assertNull(Fixture.get(ap, T + "91.1.4.1"));
    assertTrue(Fixture.waitFor(() -> vlan.table.getRowCount() == 1));

    Fixture.onEdt(() -> vlan.actionCombo.setSelectedIndex(2));
    Fixture.click(vlan.table, 0);
    assertEquals("20", vlan.fields[1].getText());
  }

  @Test
  public void nmsAddressDialogOpensForEditAndCloses() {
    apconfiguratorNmsAddress nms = (apconfiguratorNmsAddress) show("NMS Address", 1);
    Fixture.onEdt(() -> {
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
