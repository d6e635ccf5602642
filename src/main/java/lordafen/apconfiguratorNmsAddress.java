package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * NMS address: the addresses of the management stations the AP answers; entries are written in
 * a dialog.
 */
final class apconfiguratorNmsAddress extends TableScreen {
  JButton modeButton = new JButton("Add");
  JDialog dialog = new JDialog((Frame) null, "NMS Address");

  apconfiguratorNmsAddress(SnmpTarget snmpTarget) {
    super(snmpTarget, ".1.3.6.1.4.1.943.1.2.92.", "IP Address");
    JButton closeButton = new JButton("Close");
    dialog.add(entryForm(modeButton), BorderLayout.CENTER);
    dialog.add(closeButton, BorderLayout.SOUTH);
    dialog.pack();
    handle(dialog, modeButton);
    closeButton.addActionListener(new NmsAddressCloseListener(this));
    addComponentListener(new TableShownListener(snmpTable));
  }
}
