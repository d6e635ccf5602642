package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * The radio settings at row 1 of the AP's wireless table, read each time the screen is shown;
 * the band sets the channel list.
 */
final class apconfiguratorWireless_uk extends apconfiguratorWirelessAp1 {
  JComboBox bandCombo = new JComboBox(new String[] {"Band B (100-140)", "Band C (149-161)"});
  JLabel bandLabel = new JLabel("Band");

  apconfiguratorWireless_uk(SnmpTarget snmp) {
    super(snmp);
    WirelessChannelListener channels = new WirelessChannelListener(this);
    channels.itemStateChanged(null);
    bandCombo.addItemListener(channels);
    form.add(bandLabel, 12);
    form.add(bandCombo, 13);
  }

  @Override
  Thread loadThread() {
    return new WirelessUkLoadThread(this);
  }
}
