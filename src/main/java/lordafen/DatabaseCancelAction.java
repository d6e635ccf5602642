/*
 * Cancels editing in the database view by resetting the action combo to its first item and then
 * hiding the entry panel.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DatabaseCancelAction
    implements ActionListener
{
    public final void actionPerformed(ActionEvent actionevent)
    {
		database.actionComboBox.setSelectedIndex(0);
		database.entryPanel.setVisible(false);
    }

    private apconfiguratorDatabase database;

	DatabaseCancelAction(apconfiguratorDatabase owner)
    {
        database = owner;
    }
}
