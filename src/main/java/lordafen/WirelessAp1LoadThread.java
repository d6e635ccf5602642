package lordafen;

/**
 * Like WirelessUkLoadThread, but loads the properties of the table entries
 * with index 17.
 */
final class WirelessAp1LoadThread extends Thread
{
  private apconfiguratorWirelessAp1 wirelessAp1;

  /**
   * Constructs the thread.
   * 
   * @param wirelessAp1
   */
  WirelessAp1LoadThread(apconfiguratorWirelessAp1 wirelessAp1)
  {
    this.wirelessAp1 = wirelessAp1;
  }

  /**
   * Fetches the data and displays all the configurations in the appropriate
   * places.
   */
  @Override
  public final void run()
  {
    String[] data = new String[20];
    for (int i = 0; i < data.length; i++)
    {
      // Columns 7 to 26 of row 17 are read; for example, i=0 reads .1.1.7.17 and i=19 reads
      // .1.1.26.17. Any null stops the load before a widget changes.
      wirelessAp1.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.3.1.1."
          + (i + 7) + ".17");
      data[i] = wirelessAp1.snmp.snmpGet();
      if (data[i] == null)
      {
        wirelessAp1.status.setStatusMsg(true, false);
        return;
      }
    }
    // Frequency.
    data[0] = data[0].substring(data[0].indexOf("(") + 1, data[0]
        .indexOf(")"));
    wirelessAp1.frequencyCombo.setSelectedIndex(Integer.parseInt(data[0]) - 1);
    // Mode.
    data[1] = data[1].substring(data[1].indexOf("(") + 1, data[1]
        .indexOf(")"));
    // The number in parentheses is 1-based, so "(2)" selects index 1. A reply without "(...)"
    // makes substring throw.
    wirelessAp1.modeCombo.setSelectedIndex(Integer.parseInt(data[1]) - 1);
    // SSID.
    wirelessAp1.ssidField.setText(data[2]);
    // Channel; contains the channel number and its frequency.
    if (!data[3].equals("0"))
    {
      // Entry 0 is skipped. Matching on "number:" means 36 matches "36:..." but not "136:...".
      // With no match, the selection is unchanged.
      for (int j = 1; j < wirelessAp1.channelCombo.getItemCount(); j++)
        if (wirelessAp1.channelCombo.getItemAt(j).toString().startsWith(
            data[3] + ":"))
        {
          wirelessAp1.channelCombo.setSelectedIndex(j);
          break;
        }
    }
    else
    {
      wirelessAp1.channelCombo.setSelectedIndex(0);
    }
    // MAC address.
    wirelessAp1.macField.setText(data[4].replaceAll(" ", ":"));
    // Rate adjustment.
    data[5] = data[5]
        .substring(data[5].indexOf("(") + 1, data[5].indexOf(")"));
    // Map the SNMP value to the combo box index.
    int index;
    // Values 2, 3, 5 and 6 map to indices 1 to 4; 1, 4 and any other value select index 0.
    switch (Integer.parseInt(data[5]))
    {
      case 2:
        index = 1;
        break;
      case 3:
        index = 2;
        break;
      case 5:
        index = 3;
        break;
      case 6:
        index = 4;
        break;
      default:
        index = 0;
    }
    wirelessAp1.rateAdjustCombo.setSelectedIndex(index);
    data[7] = data[7]
        .substring(data[7].indexOf("(") + 1, data[7].indexOf(")"));
    // Width is 1-based like frequency and mode.
    wirelessAp1.widthCombo.setSelectedIndex(Integer.parseInt(data[7]) - 1);
    // Description.
    wirelessAp1.descriptionField.setText(data[8]);
    // State; enabled or disabled.
    wirelessAp1.enableBox.setSelected(data[9].endsWith("(1)"));
    // All the four WEP keys.
    wirelessAp1.wepKey1.setText(data[10]);
    wirelessAp1.wepKey2.setText(data[11]);
    wirelessAp1.wepKey3.setText(data[12]);
    wirelessAp1.wepKey4.setText(data[13]);
    // Data rate.
    if (data[14].equals("0"))
      wirelessAp1.rateCombo.setSelectedIndex(0);
    else if (data[14].equals("5"))
      wirelessAp1.rateCombo.setSelectedItem("5.5 Mbps");
    else
      for (int k = 1; k < wirelessAp1.rateCombo.getItemCount(); k++)
        if (wirelessAp1.rateCombo.getItemAt(k).toString().startsWith(
            data[14] + " "))
        {
          // The trailing space stops "1" from matching "11 Mbps". "5" is matched above by its full
          // label "5.5 Mbps".
          wirelessAp1.rateCombo.setSelectedIndex(k);
          break;
        }
    // Power.
    data[15] = data[15]
        .substring(data[15].indexOf("(") + 1, data[15].indexOf(")"));
    wirelessAp1.powerCombo.setSelectedIndex(Integer.parseInt(data[15]) - 1);
    // Antenna diversity.
    data[16] = data[16]
        .substring(data[16].indexOf("(") + 1, data[16].indexOf(")"));
    // Antenna and aggregation use the number unshifted, so "(0)" selects the first entry.
    wirelessAp1.antennaCombo.setSelectedIndex(Integer.parseInt(data[16]));
    // Aggregation.
    data[17] = data[17]
        .substring(data[17].indexOf("(") + 1, data[17].indexOf(")"));
    wirelessAp1.aggregationCombo.setSelectedIndex(Integer.parseInt(data[17]));
    // Beacon interval; shown 4 higher in every mode but the first.
    if (wirelessAp1.modeCombo.getSelectedIndex() > 0)
      data[18] = String.valueOf(Integer.parseInt(data[18]) + 4);
    // For example, 100 is shown as 104 when a mode other than the first is selected. A non-numeric
    // reply throws before this line.
    wirelessAp1.beaconField.setText(data[18]);
    // Success is reported only after every field is set; a parse error ends the thread with no
    // status message.
    wirelessAp1.status.setStatusMsg(true, true);
  }
}
