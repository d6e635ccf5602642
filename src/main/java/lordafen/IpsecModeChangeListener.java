/*
 * Shows only the credential fields for the selected auth mode. Index 0 shows the first pair, index
 * 1 shows the second pair plus its extra pair, index 2 shows the third pair, and any other index
 * hides them all.
 */
package lordafen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class IpsecModeChangeListener
    implements ItemListener
{

    public final void itemStateChanged(ItemEvent itemevent)
    {
        int i = view.authModeCombo.getSelectedIndex();
        view.firstModeLabel.setVisible(i == 0);
        view.firstModeField.setVisible(i == 0);
        view.secondModeLabel.setVisible(i == 1);
        view.secondModeField.setVisible(i == 1);
        view.secondModeExtraLabel.setVisible(i == 1);
        view.secondModeExtraField.setVisible(i == 1);
        view.thirdModeLabel.setVisible(i == 2);
        view.thirdModeField.setVisible(i == 2);
    }

    private apconfiguratorIpsec view;

    IpsecModeChangeListener(apconfiguratorIpsec owner)
    {
        view = owner;
    }
}
