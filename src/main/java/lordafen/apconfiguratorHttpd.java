/*
 * Lists the web server's interface and port pairs through TableScreen, which builds the two-column
 * table from the OID prefix. The entry form starts hidden at the bottom; handle wires it to its
 * button, table clicks go to HttpdClickListener, and TableShownListener gets the table model.
 */
package lordafen;

import com.adventnet.snmp.beans.SnmpTarget;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * HTTPD: the interfaces and ports the AP's web server listens on.
 */
final class apconfiguratorHttpd extends TableScreen {
  JButton entryButton = new JButton("Add");
  JPanel entryPanel = entryForm(entryButton);

  apconfiguratorHttpd(SnmpTarget snmpTarget) {
    super(snmpTarget, ".1.3.6.1.4.1.943.1.2.90.", "Interface", "Port");
    entryPanel.setVisible(false);
    add(entryPanel, BorderLayout.SOUTH);
    handle(entryPanel, entryButton);
    table.addMouseListener(new HttpdClickListener(this));
    addComponentListener(new TableShownListener(snmpTable));
  }
}
