package fentavia;

import com.adventnet.snmp.beans.DataException;
import com.adventnet.snmp.beans.SnmpTable;
import com.adventnet.snmp.beans.SnmpTableEvent;
import com.adventnet.snmp.beans.SnmpTableListener;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Vector;

/**
 * Once a table poll ends, this reads firmware and free memory from the same host, acts on low
 * memory, and copies six columns per row into apUnit.tableRows.
 */
final class ApUnitTableListener implements SnmpTableListener {
  private int count;
  private final int minMem;
  private L2ApUnit apUnit;
  
  //Constructor
  public ApUnitTableListener(L2ApUnit apUnit) {
    this.count = 0;
    this.minMem = VersionClass.MIN_MEMORY;
    this.apUnit = apUnit;
  }
  
  //Overrides the method tableChanged() in the interface SnmpTableListener
  public final void tableChanged(SnmpTableEvent evt) {
    if(evt.isEndOfTable() == false) {
      //The table isn't ready yet
      return;
    }
    
    //Only handle events of type 3
    if(evt.getType() != 3) {
      return;
    }
    
    //Initialize parameters
    SnmpTable source = (SnmpTable) evt.getSource();
    // A separate target reuses the table's host and credentials. Version 1 copies the community
    // and version 3 the user passwords.
    SnmpTarget target = new SnmpTarget();
    int snmpVersion = source.getSnmpVersion();
    target.setSnmpVersion(snmpVersion);
    if(snmpVersion == 1) {
      target.setCommunity(source.getCommunity());
    } else if(snmpVersion == 3) {
      target.setPrincipal(source.getPrincipal());
      target.setAuthPassword(source.getAuthPassword());
      target.setPrivPassword(source.getPrivPassword());
      target.manage_v3_tables();
    }
    target.setTargetHost(source.getTargetHost());
    
    String temp = null;
    
    target.setObjectID(".1.3.6.1.4.1.943.1.1.1.1.0");
    apUnit.firmwareVersion = target.snmpGet();
    
    /*Check memory usage*/
    target.setObjectID(".1.3.6.1.4.1.943.1.1.1.2.0");
    if((temp = target.snmpGet()) != null) {
      try {
        apUnit.freeMemory = Integer.parseInt(temp);
      } catch (NumberFormatException e) {
        // An unparsable reading counts as 100.
        apUnit.freeMemory = 100;
      }
      
      if(apUnit.freeMemory < minMem) {
        //Count consecutive low-memory readings
        this.count++;
        
        temp = null;
        
        // Only the fourth low reading in a row sends the reboot value "1". All others, including
        // the fifth and later, send "99".
        if(this.count == 4) {
          //Reboot the device
          target.setObjectID(".1.3.6.1.4.1.943.1.3.1.1.0");
          temp = "1";
        } else {
          //Reset the device
          target.setObjectID(".1.3.6.1.4.1.943.1.3.5.1.0");
          temp = "99";
        }
        
        try {
          if (target.snmpSet(temp) != null) {
            if (temp.equals("1")) {
              // The reboot is told when the set succeeds; a failed reboot or reset always is.
              apUnit.mainFrame.setStatusMsg("Memory low! Rebooting " + apUnit.getName() + "..", 2);
            }
          } else {
            apUnit.mainFrame.setStatusMsg("Memory low! Failed to reset " + apUnit.getName() + "!", 2);
          }
        } catch (DataException de) {
          apUnit.mainFrame.setStatusMsg("Memory low! Failed to reset " + apUnit.getName() + "!", 2);
        }
      } else {
        this.count = 0;
      }
    }
    
    /*
     * We should now update the table
     */
    try {
      int row_count = source.getRowCount();
      // An empty table with error code 22 keeps the previous rows.
      if(row_count == 0 && source.getErrorCode() == 22) {
        return;
      }
      
      Vector row = null;
      
      //Clean-up the current content of list
      if(apUnit.tableRows.size() > 0){
        // Rows are rebuilt each event; an exception mid-copy empties tableRows.
        apUnit.tableRows.removeAllElements();
      }
      
      for(int i = 0; i < row_count; i++) {
        row = new Vector();
        for(int j = 0; j < 6; j++) {
          row.addElement(source.getValueAt(i, j));
        }
        apUnit.tableRows.addElement(row);
      }
    } catch (Exception ex) {
      apUnit.tableRows.removeAllElements();
      return;
    }
  }
}
