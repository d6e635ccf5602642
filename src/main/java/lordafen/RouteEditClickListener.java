/*
 * Loads the selected route entry into the form on a mouse click, but only while the entry button
 * reads Edit.
 */
package lordafen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RouteEditClickListener
    extends MouseAdapter
{

    public final void mouseClicked(MouseEvent mouseevent)
    {
        if (route.entryButton.getText().equals("Edit"))
            route.loadSelectedEntry();
    }

    private apconfiguratorRoute route;

    RouteEditClickListener(apconfiguratorRoute owner)
    {
        route = owner;
    }
}
