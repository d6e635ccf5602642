package fentavia;

import com.adventnet.snmp.beans.SnmpTable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * One AP of the main window. Every few seconds it walks the AP's six-column table; its
 * ApUnitTableListener then fills firmwareVersion, freeMemory and tableRows.
 */
final class L2ApUnit extends TimerTask {
  String firmwareVersion;
  int freeMemory;
  MeshMainFrame mainFrame;
  Vector tableRows = new Vector();
  private final SnmpTable table = new SnmpTable();

  L2ApUnit(MeshMainFrame mainFrame, String host) {
    this.mainFrame = mainFrame;
    table.setTargetHost(host);
    // 1 is v2c, whose community the listener copies.
    table.setSnmpVersion(1);
    table.setCommunity("public");
    try {
      // The listener's reset and reboot sets are typed from the MIB.
      table.loadMibs("./mib/LEVELONE-MESH-MIB.txt");
      table.setTableOIDWoStart(".1.3.6.1.4.1.943.1.1.3.");
    } catch (Exception e) {
      e.printStackTrace();
    }
    table.addSnmpTableListener(new ApUnitTableListener(this));
    new Timer(true).schedule(this, 0, 3000);
  }

  String getName() {
    return table.getTargetHost();
  }

  @Override
  public void run() {
    table.run();
    mainFrame.showUnits();
  }
}
