package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * This class listens to the display of Linux Watch Dog tab to load various
 * Linux Watch Dog configurations.
 */
final class LinuxDogShownAdapter extends ComponentAdapter
{
  private apconfiguratorLinuxDog linuxDog;

  /**
   * Constructs the adapter.
   * 
   * @param linuxDog
   */
  LinuxDogShownAdapter(apconfiguratorLinuxDog linuxDog)
  {
    this.linuxDog = linuxDog;
  }

  /**
   * Loads the Linux Watch Dog parameters.
   */
  @Override
  public final void componentShown(ComponentEvent e)
  {
    // The field is cleared first, so if either read fails it stays empty rather than showing an
    // earlier value.
    linuxDog.valueField.setText("");
    String[] dog = new String[2];
    linuxDog.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.37.1.0");
    dog[0] = linuxDog.snmp.snmpGet();
    if (dog[0] == null)
    {
      linuxDog.status.setStatusMsg(true, false);
      return;
    }
    // The value is taken with getNext from the enable object, so it must be the next object in
    // order.
    dog[1] = linuxDog.snmp.snmpGetNext();
    if (dog[1] == null)
    {
      linuxDog.status.setStatusMsg(true, false);
      return;
    }
    // The box is ticked only for a reply ending in "(1)".
    linuxDog.enabledBox.setSelected(dog[0].endsWith("(1)"));
    linuxDog.valueField.setText(dog[1]);
    linuxDog.status.setStatusMsg(true, true);
  }
}
