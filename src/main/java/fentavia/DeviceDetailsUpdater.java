package fentavia;

import com.adventnet.snmp.beans.SnmpTarget;

import javax.swing.ImageIcon;

final class DeviceDetailsUpdater implements Runnable {
  private SnmpTarget target;
  private DetailsTable table;
  
  //Constructor
  public DeviceDetailsUpdater (SnmpTarget target, DetailsTable table) {
    this.target = target;
    this.table = table;
  }
  
  //Overides method run() in the interface Runnable
  public final void run () {
    // The gets and get-nexts below share the target's current object ID, so their order decides
    // which value lands in which row.
    String temp = null;
    String role = "Unknown";
    
    /*
     * Update details table.
     */
    
    if ((temp = target.snmpGet()) == null) {
      //If failed, empty the table
      table.setEmpty();
      // A null first reply means the device did not answer, so no row is written.
      return;
    }
    
    //IP Address
    table.setValueAt(target.getTargetHost(), 0, 1);
    //Mac Address
    table.setValueAt(temp, 4, 1);
    //Model Name
    table.setValueAt(target.snmpGetNext(), 3, 1);
    //Firmware
    table.setValueAt(target.snmpGetNext(), 9, 1);
    //System Up Time
    table.setValueAt(target.snmpGetNext(), 6, 1);
    //Location
    table.setValueAt(target.snmpGetNext(), 2, 1);
    //Vendor ID
    table.setValueAt(target.snmpGetNext(), 5, 1);
    //Re-read row 9 through the mesh MIB
    try {
      // A load failure is only logged, and the gets below still run.
      target.loadMibs("./mib/LEVELONE-MESH-MIB.txt");
    } catch (Exception e) {
      e.printStackTrace();
    }
    target.setObjectID(".1.3.6.1.4.1.943.1.1.1.1.0");
    table.setValueAt(target.snmpGet(), 9, 1);
    //Mesh Role
    target.setObjectID(".1.3.6.1.4.1.943.1.2.1.8.0");
    if ((temp = target.snmpGet()) != null) {
      // Matching looks for the "(n)" text in the reply. Any other value, or a null reply, leaves
      // the role as "Unknown".
      if (temp.indexOf("(1)") != -1) {
        //Gateway mode
        role = "Gateway";
      } else if (temp.indexOf("(2)") != -1) {
        //Relay mode
        role = "Relay";
      } else if (temp.indexOf("(3)") != -1) {
        //Client-Relay mode
        role = "Client-Relay";
      } else if (temp.indexOf("(8)") != -1) {
        //Dual Radio Gateway mode
        role = "Dual Radio Gateway";
      } else if (temp.indexOf("(9)") != -1) {
        //Dual Radio Relay mode
        role = "Dual Radio Relay";
      } else if (temp.indexOf("(10)") != -1) {
        //Dual Radio Client-Relay mode
        role = "Dual Radio Client-Relay";
      }
    }
    table.setValueAt(role, 1, 1);
    //Uplink RSSI
    target.setObjectID(".1.3.6.1.4.1.943.1.2.3.1.1.25.0");
    table.setValueAt(target.snmpGet() + " dBm", 7, 1);
    //Signal RSSI
    table.setValueAt(target.snmpGetNext() + " dBm", 8, 1);
    
    // This icon is set only when the first get answered.
    table.tablePanel.setTableIcon(new ImageIcon("./img/success.gif"));
  }
}
