package lordafen;

/**
 * This runs on a different thread to load the interface's properties into
 * their respective places.
 */
final class WirelessUkLoadThread extends Thread
{
  private apconfiguratorWireless_uk wirelessUk;

  /**
   * Constructs the thread.
   * 
   * @param wirelessUk
   */
  WirelessUkLoadThread(apconfiguratorWireless_uk wirelessUk)
  {
    this.wirelessUk = wirelessUk;
  }

  /**
   * Fetches all the information from the interface, including SSID, channel
   * number, etc.
   */
  @Override
  public final void run()
  {
    // Columns 7 to 26 of row 1 are read; for example, i=0 reads .1.1.7.1. Any null reply stops the
    // load before a widget changes.
    String[] data = new String[20];
    for (int i = 0; i < data.length; i++)
    {
      wirelessUk.snmp.setObjectID(".1.3.6.1.4.1.943.1.2.3.1.1."
          + (i + 7) + ".1");
      data[i] = wirelessUk.snmp.snmpGet();
      if (data[i] == null)
      {
        wirelessUk.status.setStatusMsg(true, false);
        return;
      }
    }
    // Frequency.
    data[0] = data[0].substring(data[0].indexOf("(") + 1, data[0]
        .indexOf(")"));
    // Change the index of the chosen frequency.
    wirelessUk.frequencyCombo.setSelectedIndex(Integer.parseInt(data[0]) - 1);
    // Mode.
    data[1] = data[1].substring(data[1].indexOf("(") + 1, data[1]
        .indexOf(")"));
    // As with frequency, the number in parentheses is 1-based, so "(2)" selects index 1. A reply
    // without "(...)" makes substring throw.
    wirelessUk.modeCombo.setSelectedIndex(Integer.parseInt(data[1]) - 1);
    // Hide the band selection unless the first mode is selected.
    if (wirelessUk.modeCombo.getSelectedIndex() != 0)
    {
      // This only hides the band combos; nothing here makes them visible again.
      wirelessUk.bandCombo.setVisible(false);
      wirelessUk.bandLabel.setVisible(false);
    }
    // SSID.
    wirelessUk.ssidField.setText(data[2]);
    // Channel; contains the channel number and its frequency. Also
    // depending on the channel number, select the band.
    if (!data[3].equals("0"))
    {
      int chanNum = Integer.parseInt(data[3]);
      // Channel 149 and up selects band 1, and 100 to 148 selects band 0; below 100 the band is
      // left as it was.
      if (chanNum >= 149)
        wirelessUk.bandCombo.setSelectedIndex(1);
      else if (chanNum < 149 && chanNum >= 100)
        wirelessUk.bandCombo.setSelectedIndex(0);
      // Matching on "number:" means 36 matches "36:..." but not "136:...". With no match, the
      // selection is unchanged.
      for (int j = 0; j < wirelessUk.channelCombo.getItemCount(); j++)
        if (wirelessUk.channelCombo.getItemAt(j).toString().startsWith(
            data[3] + ":"))
        {
          wirelessUk.channelCombo.setSelectedIndex(j);
          break;
        }
    }
    else
    {
      // A reported channel of "0" selects the first entry.
      wirelessUk.channelCombo.setSelectedIndex(0);
    }
    // MAC address.
    wirelessUk.macField.setText(data[4].replaceAll(" ", ":"));
    // Rate adjustment.
    data[5] = data[5].substring(data[5].indexOf("(") + 1, data[5]
        .indexOf(")"));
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
    wirelessUk.rateAdjustCombo.setSelectedIndex(index);
    data[7] = data[7].substring(data[7].indexOf("(") + 1, data[7]
        .indexOf(")"));
    // Width is 1-based like frequency and mode.
    wirelessUk.widthCombo.setSelectedIndex(Integer.parseInt(data[7]) - 1);
    // Description.
    wirelessUk.descriptionField.setText(data[8]);
    // State; enabled or disabled.
    wirelessUk.enableBox.setSelected(data[9].endsWith("(1)"));
    // All the four WEP keys.
    wirelessUk.wepKey1.setText(data[10]);
    wirelessUk.wepKey2.setText(data[11]);
    wirelessUk.wepKey3.setText(data[12]);
    wirelessUk.wepKey4.setText(data[13]);
    // Data rate.
    if (data[14].equals("0"))
    {
      wirelessUk.rateCombo.setSelectedIndex(0);
    }
    else if (data[14].equals("5"))
    {
      // "5" is matched by its full label because the "5 " prefix test below would not find "5.5
      // Mbps".
      wirelessUk.rateCombo.setSelectedItem("5.5 Mbps");
    }
    else
    {
      // The trailing space stops "1" from matching "11 Mbps". With no match, the previous
      // selection stays.
      for (int k = 1; k < wirelessUk.rateCombo.getItemCount(); k++)
        if (wirelessUk.rateCombo.getItemAt(k).toString().startsWith(
            data[14] + " "))
        {
          wirelessUk.rateCombo.setSelectedIndex(k);
          break;
        }
    }
    // Power.
    data[15] = data[15].substring(data[15].indexOf("(") + 1, data[15]
        .indexOf(")"));
    wirelessUk.powerCombo.setSelectedIndex(Integer.parseInt(data[15]) - 1);
    // Antenna diversity.
    data[16] = data[16].substring(data[16].indexOf("(") + 1, data[16]
        .indexOf(")"));
    // Antenna and aggregation use the number unshifted, so "(0)" selects the first entry.
    wirelessUk.antennaCombo.setSelectedIndex(Integer.parseInt(data[16]));
    // Aggregation.
    data[17] = data[17].substring(data[17].indexOf("(") + 1, data[17]
        .indexOf(")"));
    wirelessUk.aggregationCombo.setSelectedIndex(Integer.parseInt(data[17]));
    // Beacon interval; shown 4 higher in every mode but the first.
    if (wirelessUk.modeCombo.getSelectedIndex() > 0)
    {
      // For example, 100 is shown as 104 when a mode other than the first is selected. A
      // non-numeric reply throws here.
      data[18] = String.valueOf(Integer.parseInt(data[18]) + 4);
    }
    wirelessUk.beaconField.setText(data[18]);
    // Success is reported only after every field is set; a parse error ends the thread with no
    // status message.
    wirelessUk.status.setStatusMsg(true, true);
  }
}
