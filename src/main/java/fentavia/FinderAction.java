package fentavia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvotec.SnmpDeviceFinderFrame;

/**
 * Device Finder button handler; opens the SNMP device finder.
 */
final class FinderAction implements ActionListener {
  public final void actionPerformed(ActionEvent event) {
    new SnmpDeviceFinderFrame().setVisible(true);
  }
}
