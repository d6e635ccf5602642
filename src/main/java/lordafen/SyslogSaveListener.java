package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This saves the input on the syslog dialog box into the access point.
 */
final class SyslogSaveListener implements ActionListener
{
  private apConfiguratorSyslog syslog;

  /**
   * Constructs the listener. 
   * 
   * @param syslog
   */
  SyslogSaveListener(apConfiguratorSyslog syslog)
  {
    this.syslog = syslog;
  }

  /**
   * Saves the data into the access point.
   */
  public final void actionPerformed(ActionEvent e)
  {
    // Data array.
    String[] data = new String[5];
    // Check boxes are sent as 1 for on and 2 for off, and the facility index is shifted to start
    // at 1.
    data[0] = syslog.enableBox.isSelected() ? "1" : "2";
    data[1] = syslog.remoteBox.isSelected() ? "1" : "2";
    data[2] = String.valueOf(syslog.facilityCombo.getSelectedIndex() + 1);
    data[3] = syslog.localBox.isSelected() ? "1" : "2";
    data[4] = syslog.address.getText();
    // Submit data.
    String ret;
    for (int i = 0; i < 5; i++)
    {
      try
      {
        // Item i is written to object 8.(i+1).0, so data order must match; for example, i=4 writes
        // the address to .8.5.0.
        syslog.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.8." + (i + 1)
            + ".0");
        ret = syslog.snmp.snmpSet(data[i]);
        // The first failure stops the loop, so objects already written stay changed.
        if (ret == null)
        {
          syslog.status.setStatusMsg(false, false);
          return;
        }
      }
      catch (DataException e2)
      {
        syslog.status.setStatusMsg(false, false);
        return;
      }
    }
    syslog.status.setStatusMsg(false, true);
  }
}
