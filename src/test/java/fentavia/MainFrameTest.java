/*
 * Runs MeshMainFrame against StandInAp agents on loopback addresses. Each test starts the agents
 * it needs through ap(), and open() builds the frame on the event thread, typing each address and
 * clicking Add. choose() selects an AP row, and the tests then poll the frame's table models and
 * status label with Fixture.waitFor until the values read from the agents appear. close() cancels
 * every unit's polling and the check timer, disposes the frame, and only then closes the agents.
 */
package fentavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import standin.Fixture;
import standin.StandInAp;
import standin.VersionServer;

public class MainFrameTest {
  private static final String RESET = ".1.3.6.1.4.1.943.1.3.5.1.0";
  private static final String REBOOT = ".1.3.6.1.4.1.943.1.3.1.1.0";
  /**
   * Every agent started through ap() is kept here, so close() can shut it down even when the test
   * fails partway.
   */
  private final List<StandInAp> aps = new ArrayList<>();
  private MeshMainFrame frame;

  @After
  public void close() throws Exception {
    if (frame != null) {
      // Polling is stopped before the frame is disposed and before the agents it polls are closed.
      frame.units.forEach(L2ApUnit::cancel);
      frame.checkTimer.cancel();
      Fixture.onEdt(frame::dispose);
    }
    for (StandInAp ap : aps) {
      ap.close();
    }
  }

  private StandInAp ap(String address) throws Exception {
    StandInAp ap = Fixture.startAp(address);
    aps.add(ap);
    return ap;
  }

  /**
   * With no addresses, this still creates the frame, which the version-check test needs.
   */
  private void open(String... addresses) {
    Fixture.onEdt(() -> {
      frame = new MeshMainFrame();
      for (String address : addresses) {
        frame.addressField.setText(address);
        frame.addButton.doClick();
      }
    });
  }

  private void choose(int row) {
    Fixture.onEdt(() -> frame.apTable.setRowSelectionInterval(row, row));
  }

  @Test
  public void addedApsShowFirmwareMemoryAndOwnRows() throws Exception {
    ap("127.0.0.30");
    // Only the second AP gets a name written, so the check after choose(1) can tell the two row
    // lists apart by their first name.
    Fixture.put(ap("127.0.0.31"), ".1.3.6.1.4.1.943.1.1.3.1.2.0", new OctetString("ap-west"));
    open("127.0.0.30", "127.0.0.31");
    choose(0);
    assertTrue(Fixture.waitFor(() -> "2.1.0".equals(frame.apModel.getValueAt(0, 1))
        && Integer.valueOf(5000).equals(frame.apModel.getValueAt(0, 2))
        && frame.rowModel.getRowCount() == 2 && "ap-north".equals(frame.rowModel.getValueAt(0, 0))));
    assertEquals("00 1a 2b 3c 4d 61", frame.rowModel.getValueAt(1, 2));
    assertEquals("2", frame.rowModel.getValueAt(1, 5));
    choose(1);
    assertTrue(Fixture.waitFor(() -> frame.rowModel.getRowCount() == 2
        && "ap-west".equals(frame.rowModel.getValueAt(0, 0))));
  }

  @Test
  public void lowMemoryResetsThenRebootsAtFourthPoll() throws Exception {
    StandInAp ap = ap("127.0.0.33");
    // One below VersionClass.MIN_MEMORY is the smallest change that brings the memory value under
    // the limit.
    Fixture.put(ap, ".1.3.6.1.4.1.943.1.1.1.2.0", new Integer32(VersionClass.MIN_MEMORY - 1));
    open("127.0.0.33");
    // RESET must reach 99 while REBOOT still reads 0, so the reset is expected to come before the
    // reboot and not with it.
    assertTrue(Fixture.waitFor(() -> Fixture.get(ap, RESET).toInt() == 99));
    assertEquals(0, Fixture.get(ap, REBOOT).toInt());
    assertTrue(Fixture.waitFor(() -> Fixture.get(ap, REBOOT).toInt() == 1
        && frame.statusLabel.getText().equals("Memory low! Rebooting 127.0.0.33..")));
  }

  /**
   * Joins column 1 of the first ten details rows, each followed by "|", so an empty details table
   * gives ten bars with nothing between them.
   */
  private String details() {
    String s = "";
    for (int i = 0; i < 10; i++) {
      s += frame.detailsTable.getValueAt(i, 1) + "|";
    }
    return s;
  }

  @Test
  public void detailsFillForAnsweringApAndStayEmptyWithoutAp() throws Exception {
    ap("127.0.0.34");
    open("127.0.0.34", "127.0.0.39");
    choose(0);
    assertTrue(Fixture.waitFor(() -> details().equals("127.0.0.34|Gateway|Lab|Mesh AP|00 1a 2b 3c 4d 5e|943|"
        + "0:20:34.56|-60 dBm|100 dBm|2.1.0|")));
    choose(1);
    assertTrue(Fixture.waitFor(() -> details().equals("||||||||||")));
  }

  @Test
  public void versionCheckAtStartWarnsWhenServerRefuses() throws Exception {
    HttpServer server = VersionServer.start("127.0.0.1", 0);
    try {
      // Points the frame's start-up version check at this server. Port 0 in start lets the system
      // pick a free port, which getAddress() reports.
      System.setProperty("nms.check.host", "127.0.0.1:" + server.getAddress().getPort());
      // The Answer is set up before open() so that the dialog shown at start is answered "OK" and
      // its message captured.
      Fixture.Answer answer = new Fixture.Answer("OK");
      open();
      assertTrue(answer.answered().startsWith("This Mesh NMS Tool is expired."));
    } finally {
      System.setProperty("nms.check.host", "127.0.0.1:1");
      server.stop(0);
    }
  }
}
