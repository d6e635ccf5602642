/*
 * When the trap view is shown, it loads the trap table from its SNMP subtree and then loads nine
 * trap flags into nine check boxes. The flags are read even when the table read fails. The final
 * status update combines the table result with a successful flag read.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TrapLoadListener extends ComponentAdapter {
	
	private apconfiguratorTrap trap;

	TrapLoadListener(apconfiguratorTrap trap) {
		this.trap = trap;
	}

	@Override
	public final void componentShown(ComponentEvent componentevent) {
		boolean tableRead = true;
		try {
			// A DataException from the table read is caught so that the flag read still runs;
			// tableRead remembers the outcome.
			trap.trapTable.setTableOIDWoStart(".1.3.6.1.4.1.943.1.2.27.10.");
			trap.trapTable.run();
			trap.statusBar.setStatusMsg(true, true);
		} catch (DataException e) {
			trap.statusBar.setStatusMsg(true, false);
			tableRead = false;
		}
		// the nine trap flags are read one after another, starting at .27.1.0
		String[] strTmp = new String[9];
		trap.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.27.1.0");
		strTmp[0] = trap.snmpTarget.snmpGet();
		// A null reply on any flag stops the load here with a failure status and leaves the check
		// boxes as they were.
		if (strTmp[0] == null) {
			trap.statusBar.setStatusMsg(true, false);
			return;
		}
		for (int i = 1; i < 9; i++) {
			strTmp[i] = trap.snmpTarget.snmpGetNext();
			if (strTmp[i] == null) {
				trap.statusBar.setStatusMsg(true, false);
				return;
			}
		}

		trap.trapEnableCheck.setSelected(strTmp[0].endsWith("(1)"));
		trap.secondTrapCheck.setSelected(strTmp[1].endsWith("(1)"));
		trap.thirdTrapCheck.setSelected(strTmp[2].endsWith("(1)"));
		trap.fourthTrapCheck.setSelected(strTmp[3].endsWith("(1)"));
		trap.fifthTrapCheck.setSelected(strTmp[4].endsWith("(1)"));
		trap.sixthTrapCheck.setSelected(strTmp[5].endsWith("(1)"));
		trap.seventhTrapCheck.setSelected(strTmp[6].endsWith("(1)"));
		trap.eighthTrapCheck.setSelected(strTmp[7].endsWith("(1)"));
		trap.ninthTrapCheck.setSelected(strTmp[8].endsWith("(1)"));
		// A failed table read stays shown after the flags are read.
		trap.statusBar.setStatusMsg(true, tableRead);
	}
}
