/*
 * Loads the selected VLAN tag entry into the form on a click, but only while the apply button
 * reads Edit.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class VlanTagEditClickListener
    extends MouseAdapter
{

    public final void mouseClicked(MouseEvent mouseevent)
    {
		if (vlanTag.applyButton.getText().equals("Edit"))
			vlanTag.loadSelectedEntry();
    }

    private apconfiguratorVlanTag vlanTag;

    VlanTagEditClickListener(apconfiguratorVlanTag owner)
    {
        vlanTag = owner;
    }
}
