/*
 * Rebuilds the channel list whenever the band selection changes. Band index 0 offers channels 100
 * to 140 in steps of 4, and any other index offers channels 149 to 161. The list is emptied first,
 * so the two sets never mix.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WirelessChannelListener
    implements ItemListener
{
    public final void itemStateChanged(ItemEvent itemevent)
    {
        int i = view.bandCombo.getSelectedIndex();
        view.channelCombo.removeAllItems();
        if(i == 0)
        {
            // Each label pairs the channel number with its frequency; here each step of 4 channels
            // adds 0.02GHz, from 100 at 5.50GHz up to 140 at 5.70GHz.
            view.channelCombo.addItem("100: 5.50GHz");
            view.channelCombo.addItem("104: 5.52GHz");
            view.channelCombo.addItem("108: 5.54GHz");
            view.channelCombo.addItem("112: 5.56GHz");
            view.channelCombo.addItem("116: 5.58GHz");
            view.channelCombo.addItem("120: 5.60GHz");
            view.channelCombo.addItem("124: 5.62GHz");
            view.channelCombo.addItem("128: 5.64GHz");
            view.channelCombo.addItem("132: 5.66GHz");
            view.channelCombo.addItem("136: 5.68GHz");
            view.channelCombo.addItem("140: 5.70GHz");
        } else
        {
            view.channelCombo.addItem("149: 5.745GHz");
            view.channelCombo.addItem("153: 5.765GHz");
            view.channelCombo.addItem("157: 5.785GHz");
            view.channelCombo.addItem("161: 5.805GHz");
        }
    }

    private apconfiguratorWireless_uk view;

    WirelessChannelListener(apconfiguratorWireless_uk owner)
    {
        view = owner;
    }
}
