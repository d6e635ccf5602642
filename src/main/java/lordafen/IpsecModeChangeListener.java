package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class IpsecModeChangeListener
    implements ItemListener
{

    /**
     * Shows only the fields for the chosen mode: 0 first, 1 second plus its extra field, 2 third.
     * With no selection (-1), all of them are hidden.
     */
    public final void itemStateChanged(ItemEvent itemevent)
    {
        int i = ipsec.authModeCombo.getSelectedIndex();
        ipsec.firstModeLabel.setVisible(i == 0);
        ipsec.firstModeField.setVisible(i == 0);
        ipsec.secondModeLabel.setVisible(i == 1);
        ipsec.secondModeField.setVisible(i == 1);
        ipsec.secondModeExtraLabel.setVisible(i == 1);
        ipsec.secondModeExtraField.setVisible(i == 1);
        ipsec.thirdModeLabel.setVisible(i == 2);
        ipsec.thirdModeField.setVisible(i == 2);
    }

    private apconfiguratorIpsec ipsec;

    IpsecModeChangeListener(apconfiguratorIpsec owner)
    {
        ipsec = owner;
    }
}
