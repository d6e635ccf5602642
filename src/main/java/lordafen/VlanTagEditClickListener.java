package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class VlanTagEditClickListener
    extends MouseAdapter
{

    /**
     * Row clicks fill the entry form only in edit mode; in add mode they are ignored.
     */
    public final void mouseClicked(MouseEvent mouseevent)
    {
    	apconfiguratorVlanTag view = vlanTag;
		if (view.applyButton.getText().equals("Edit"))
			view.loadSelectedEntry();
    }

    private apconfiguratorVlanTag vlanTag;

    VlanTagEditClickListener(apconfiguratorVlanTag owner)
    {
        vlanTag = owner;
    }
}
