/*
 * Checks that the apMainFrame screens which read the AP's settings when shown fill their fields
 * from the agent, and that they report a failed read when nothing answers. Enclosed runs each
 * nested class as its own suite. Each class shares one StandInAp and one frame across its tests,
 * made in @BeforeClass and released in @AfterClass. Tests show a screen with showScreen on the
 * event thread and wait for its status bar or fields to change before reading them. Some tests
 * first change agent values with Fixture.put and show the screen again, so the new values are
 * read.
 */
package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.snmp4j.smi.Integer32;
import standin.Fixture;
import standin.StandInAp;

/** The screens that load the AP's settings when shown, a nested class a group of screens. */
@RunWith(Enclosed.class)
public class LoadScreensTest {
  /** Wireless, authentication and encryption, and IPsec. */
  public static class WirelessAndIpsec {
    /**
     * Common prefix that the tests add column and index suffixes to when writing agent values.
     */
    private static final String W = ".1.3.6.1.4.1.943.1.2.";
    private static StandInAp ap;
    private static apMainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
      ap = Fixture.startAp("127.0.0.50");
      frame = new apMainFrame("127.0.0.50", "public");
    }

    @AfterClass
    public static void stop() throws Exception {
      frame.dispose();
      ap.close();
    }

    /**
     * Blanking the bar to " " first lets waitFor notice the load's new message; a message left
     * over from an earlier showing would otherwise satisfy the wait at once. Returns that message.
     */
    private static String open(apMainFrame f, String name, StatusBar bar) {
      Fixture.onEdt(() -> {
        bar.setText(" ");
        f.showScreen(name);
      });
      assertTrue(Fixture.waitFor(() -> !bar.getText().equals(" ")));
      return bar.getText();
    }

    /**
     * Joins the text fields, the check box and each combo's selected item with "|" in a fixed
     * order, so a whole screen is compared against one expected string.
     */
    private static String shown(apconfiguratorWirelessAp1 w) {
      String s = w.ssidField.getText() + "|" + w.macField.getText() + "|" + w.enableBox.isSelected() + "|"
          + w.beaconField.getText();
      for (JComboBox c : new JComboBox[] {w.frequencyCombo, w.modeCombo, w.channelCombo, w.rateAdjustCombo,
          w.widthCombo, w.rateCombo, w.powerCombo, w.antennaCombo, w.aggregationCombo})
        s += "|" + c.getSelectedItem();
      return s;
    }

    @Test
    public void wirelessRadio1() {
      apconfiguratorWireless_uk uk = (apconfiguratorWireless_uk) frame.screens.get("Wireless Radio 1");
      assertEquals("Read from the AP.", open(frame, "Wireless Radio 1", uk.status));
      assertEquals("mesh-uk|00:11:22:33:44:01|true|100|5 GHz|802.11a|120: 5.60GHz|Moderate|20 MHz|11 Mbps"
          + "|Half|Diversity|On", shown(uk));
      // With 157 written as the radio's channel, showing the screen again must switch the band
      // combo to "Band C (149-161)" and select "157: 5.785GHz", so the band follows from the
      // channel read.
      Fixture.put(ap, W + "3.1.1.10.1", new Integer32(157));
      open(frame, "Wireless Radio 1", uk.status);
      assertEquals("Band C (149-161)", uk.bandCombo.getSelectedItem());
      assertEquals("157: 5.785GHz", uk.channelCombo.getSelectedItem());
    }

    @Test
    public void accessPoint1() {
      apconfiguratorWirelessAp1 w = (apconfiguratorWirelessAp1) frame.screens.get("Access Point 1");
      assertEquals("Read from the AP.", open(frame, "Access Point 1", w.status));
      assertEquals("mesh-ap1|00:11:22:33:44:11|false|104|2.4 GHz|802.11g|40: 5.20GHz|Fixed|40 MHz|5.5 Mbps"
          + "|Full|Auxiliary|Off", shown(w));
    }

    @Test
    public void bandSetsChannels() {
      apconfiguratorWireless_uk uk = (apconfiguratorWireless_uk) frame.screens.get("Wireless Radio 1");
      // Band index 0 must offer 11 channels ending at 140, and index 1 four channels with 149
      // selected.
      Fixture.onEdt(() -> uk.bandCombo.setSelectedIndex(0));
      assertEquals(11, uk.channelCombo.getItemCount());
      assertEquals("140: 5.70GHz", uk.channelCombo.getItemAt(10));
      Fixture.onEdt(() -> uk.bandCombo.setSelectedIndex(1));
      assertEquals(4, uk.channelCombo.getItemCount());
      assertEquals("149: 5.745GHz", uk.channelCombo.getSelectedItem());
    }

    @Test
    public void authEncryDialog() {
      apconfiguratorAuthEncry s = (apconfiguratorAuthEncry) frame.screens.get("Authentication and Encryption");
      Fixture.onEdt(() -> {
        frame.showScreen("Authentication and Encryption");
        ((JButton) s.getComponent(0)).doClick();
      });
      assertTrue(s.dialog.isVisible());
      // Picking type 3 and then pressing the dialog's second component must hide the dialog and
      // put typeCombo back at index 0.
      Fixture.onEdt(() -> {
        s.typeCombo.setSelectedIndex(3);
        ((JButton) s.dialog.getContentPane().getComponent(1)).doClick();
      });
      assertFalse(s.dialog.isVisible());
      assertEquals(0, s.typeCombo.getSelectedIndex());
      s.dialog.dispose();
    }

    @Test
    public void ipsec() {
      apconfiguratorIpsec s = (apconfiguratorIpsec) frame.screens.get("IPsec");
      assertEquals("Read from the AP.", open(frame, "IPsec", s.statusBar));
      assertEquals("false 0 192.168.1.0 255.255.255.0 secret rsa-key", s.enableCheck.isSelected() + " "
          + s.authModeCombo.getSelectedIndex() + " " + s.localSubnetField.getText() + " "
          + s.remoteMaskField.getText() + " " + s.firstModeField.getText() + " " + s.thirdModeField.getText());
      // Enable 1 and mode 3 are expected to show as a checked box and authModeCombo index 2, with
      // the third-mode field visible.
      Fixture.put(ap, W + "31.1.0", new Integer32(1));
      Fixture.put(ap, W + "31.2.0", new Integer32(3));
      open(frame, "IPsec", s.statusBar);
      assertTrue(s.enableCheck.isSelected());
      assertEquals(2, s.authModeCombo.getSelectedIndex());
      assertTrue(s.thirdModeField.isVisible());
    }

    @Test
    public void ipsecModeFields() {
      apconfiguratorIpsec s = (apconfiguratorIpsec) frame.screens.get("IPsec");
      // For each mode m, the visibility of the eight labels and fields becomes a string of 1s and
      // 0s: mode 0 shows the first pair, mode 1 the second pair and its extra pair, and mode 2
      // only the third pair.
      for (int m = 0; m < 3; m++) {
        int k = m;
        Fixture.onEdt(() -> s.authModeCombo.setSelectedIndex(k));
        String v = "";
        for (JComponent c : new JComponent[] {s.firstModeLabel, s.firstModeField, s.secondModeLabel,
            s.secondModeField, s.secondModeExtraLabel, s.secondModeExtraField, s.thirdModeLabel, s.thirdModeField})
          v += c.isVisible() ? 1 : 0;
        assertEquals(new String[] {"11000000", "00111100", "00000011"}[m], v);
      }
    }

    @Test
    public void noAnswer() {
      apMainFrame dead = new apMainFrame("127.0.0.51", "public");
      apconfiguratorWirelessAp1 w = (apconfiguratorWirelessAp1) dead.screens.get("Access Point 1");
      assertEquals("Failed to read from the AP!", open(dead, "Access Point 1", w.status));
      dead.dispose();
    }
  }

  /** L2TP, Linux watchdog, multicast, OLSR, PPPoE, RADIUS and MAC access. */
  public static class WanAccessAndRouting {
      /**
       * Shared by all tests in this class, like the fields of WirelessAndIpsec.
       */
      static StandInAp ap;
      static apMainFrame frame;

      @BeforeClass
      public static void start() throws Exception {
          ap = Fixture.startAp("127.0.0.55");
          frame = new apMainFrame("127.0.0.55", "public");
      }

      @AfterClass
      public static void stop() throws Exception {
          ap.close();
          frame.dispose();
      }

      static Object screen(String name) {
          return frame.screens.get(name);
      }

      /**
       * The screen name is the assertion message, so a wait that runs out names the screen that
       * didn't load.
       */
      static void open(apMainFrame f, String name, BooleanSupplier loaded) {
          Fixture.onEdt(() -> f.showScreen(name));
          assertTrue(name, Fixture.waitFor(loaded));
      }

      @Test
      public void eachScreenShowsTheApValues() {
          apconfiguratorL2tpc l2tp = (apconfiguratorL2tpc) screen("L2TP Client");
          open(frame, "L2TP Client", () -> l2tp.confirmPasswordField.getOtherText().equals("l2tppass"));
          apconfiguratorLinuxDog dog = (apconfiguratorLinuxDog) screen("Linux Watchdog");
          open(frame, "Linux Watchdog", () -> dog.valueField.getText().equals("30") && dog.enabledBox.isSelected());
          apconfiguratorMulticast multicast = (apconfiguratorMulticast) screen("Multicast");
          open(frame, "Multicast", () -> multicast.enableCheck.isSelected());
          apconfiguratorOlsr olsr = (apconfiguratorOlsr) screen("OLSR");
          open(frame, "OLSR", () -> olsr.levelComboBox.getSelectedIndex() == 2
              && olsr.secondTypeComboBox.getSelectedIndex() == 2 && olsr.keyField.getOtherText().equals("olsrkey"));
          apconfiguratorPppoe pppoe = (apconfiguratorPppoe) screen("PPPoE");
          open(frame, "PPPoE", () -> pppoe.userNameField.getText().equals("pppuser"));
          apconfiguratorRadius radius = (apconfiguratorRadius) screen("RADIUS");
          open(frame, "RADIUS", () -> radius.enabledBox.isSelected() && radius.retries.getText().equals("3"));
          apconfiguratorMacAccess mac = (apconfiguratorMacAccess) screen("MAC Access");
          // MAC Access must show the policy index and both list rows; row 1's MAC confirms that
          // the second row came from the agent.
          open(frame, "MAC Access", () -> mac.policyCombo.getSelectedIndex() == 1
              && mac.tableModel.getRowCount() == 2 && "00:11:22:33:44:66".equals(mac.tableModel.getValueAt(1, 0)));
      }

      /** With no AP at the address, every screen tells of the failed read; RADIUS blanks its fields. */
      @Test
      public void aReadTheApDoesNotAnswerShowsInTheStatusBar() {
          apMainFrame lost = new apMainFrame("127.0.0.56", "public");
          try {
              ((apconfiguratorRadius) lost.screens.get("RADIUS")).port.setText("1812");
              // The same seven screens as in eachScreenShowsTheApValues, now without an agent
              // behind them.
              String[] names = {"L2TP Client", "Linux Watchdog", "Multicast", "OLSR", "PPPoE", "RADIUS", "MAC Access"};
              for (String name : names) {
                  java.awt.Container screen = (java.awt.Container) lost.screens.get(name);
                  // The status bar is taken to be the last child of each screen; the cast depends
                  // on every one of these seven screens adding its StatusBar last.
                  StatusBar bar = (StatusBar) screen.getComponent(screen.getComponentCount() - 1);
                  open(lost, name, () -> bar.getText().startsWith("Failed to read"));
              }
              // The port text set before the reads must be gone, showing that RADIUS clears its
              // fields when a read fails.
              assertEquals("", ((apconfiguratorRadius) lost.screens.get("RADIUS")).port.getText());
          } finally {
              lost.dispose();
          }
      }

      @Test
      public void macAccessWhosePolicyReadFailsShowsTheFailure() throws Exception {
          StandInAp cut = Fixture.startAp("127.0.0.57");
          apMainFrame f = new apMainFrame("127.0.0.57", "public");
          try {
              // Only the policy value is cut while the agent keeps running, so the screen must
              // report a failed read from that one missing value.
              Fixture.cut(cut, ".1.3.6.1.4.1.943.1.2.16.1.0");
              apconfiguratorMacAccess mac = (apconfiguratorMacAccess) f.screens.get("MAC Access");
              open(f, "MAC Access", () -> mac.status.getText().startsWith("Failed to read"));
          } finally {
              cut.close();
              f.dispose();
          }
      }
  }
}
