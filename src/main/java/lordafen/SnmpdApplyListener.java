/*
 * Applies the SNMP agent settings of the apconfiguratorSnmpd panel. It reads ten form values into
 * one array and checks the port range and the confirmation fields. It then checks the lengths of
 * communities, user names and passwords according to the selected version, and shows one error
 * dialog for the first failed rule. Only when every check passes does it write over SNMP: first
 * enable, version and port, then the option flag, then that version's own credential slots.
 */
package lordafen;

import com.adventnet.snmp.beans.DataException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import fentavia.checkType;

final class SnmpdApplyListener implements ActionListener {
    private apconfiguratorSnmpd snmpd;

    SnmpdApplyListener(apconfiguratorSnmpd snmpd) {
        this.snmpd = snmpd;
    }

    public final void actionPerformed(ActionEvent event) {
        int count;
        int index;
        // Slots are 0 enable, 1 version, 2 port, 3 and 4 read and write community, 5 and 6 read
        // and write user name, 7 auth password, 8 priv password and 9 option flag. Slot i is
        // written under .26.(i+1).0.
        String[] values = new String[10];
        values[0] = snmpd.enableCheckBox.isSelected() ? "1" : "2";
        // The version is the combo index plus one, so the first item gives "1" and the third gives
        // "3".
        values[1] = snmpd.versionComboBox.getSelectedIndex() + 1 + "";
        values[2] = snmpd.portField.getText();
        // The port must be 1 to 65535; otherwise the handler ends with no dialog, status change or
        // write.
        if (!new checkType().checkIntRange(values[2], 1, 65535)) {
        } else {
            values[3] = snmpd.readCommunityField.getOtherText();
            // The community confirmations are compared for versions "1" and "3", which write the
            // communities. The auth and priv confirmations are compared for versions "2" and "3".
            if ((!values[3].equals(snmpd.readCommunityConfirmField.getOtherText())) && (!values[1].equals("2"))) {
                // A mismatch shows a dialog naming the field and stops before any later field is
                // read.
                snmpd.showMismatchMessage("Community");
            } else {
                values[4] = snmpd.writeCommunityField.getOtherText();
                if ((!values[4].equals(snmpd.writeCommunityConfirmField.getOtherText())) && (!values[1].equals("2"))) {
                    snmpd.showMismatchMessage("Community");
                } else {
                    values[5] = snmpd.readUserNameField.getText();
                    values[6] = snmpd.writeUserNameField.getText();
                    values[7] = snmpd.authPasswordField.getOtherText();
                    if ((!values[7].equals(snmpd.authPasswordConfirmField.getOtherText())) && (!values[1].equals("1"))) {
                        snmpd.showMismatchMessage("Auth Password");
                    } else {
                        values[8] = snmpd.privPasswordField.getOtherText();
                        if ((!values[8].equals(snmpd.privPasswordConfirmField.getOtherText())) && (!values[1].equals("1"))) {
                            snmpd.showMismatchMessage("Priv Password");
                        } else {
                            values[9] = snmpd.optionCheckBox.isSelected() ? "1" : "2";
                            // result records the first failing rule: 1 for a community, 2 for a
                            // user name, 3 for a password; 0 means every check passed.
                            int result = 0;
                            if ((values[1].equals("1")) || (values[1].equals("3"))) {
                                // Communities need 4 to 32 characters. For example, a 3-character
                                // read community sets result to 1 and skips the write community
                                // check.
                                if ((values[3].length() < 4) || (values[3].length() > 32)) {
                                    result = 1;
                                } else if ((values[4].length() < 4) || (values[4].length() > 32)) {
                                    result = 1;
                                }
                            }

                            // The result == 0 guard keeps a community error from being replaced by
                            // a user or password error under version "3".
                            if (result == 0 && ((values[1].equals("2")) || (values[1].equals("3")))) {
                                // User names and passwords need 8 to 50 characters each. They are
                                // checked in this order: read user, write user, auth password,
                                // priv password.
                                if ((values[5].length() < 8) || (values[5].length() > 50)) {
                                    result = 2;
                                } else if ((values[6].length() < 8) || (values[6].length() > 50)) {
                                    result = 2;
                                } else if ((values[7].length() < 8) || (values[7].length() > 50)) {
                                    result = 3;
                                } else {
                                    if ((values[8].length() < 8) || (values[8].length() > 50)) {
                                        result = 3;
                                    }
                                }
                            }

                            if (result == 1) {
                                JOptionPane.showMessageDialog(snmpd, "The Community length must be in between 4 and 32!", "Error", JOptionPane.ERROR_MESSAGE);
                            } else if (result == 2) {
                                JOptionPane.showMessageDialog(snmpd, "The Username length must be in between 8 and 50!", "Error", JOptionPane.ERROR_MESSAGE);
                            } else if (result == 3) {
                                JOptionPane.showMessageDialog(snmpd, "The Password length must be in between 8 and 50!", "Error", JOptionPane.ERROR_MESSAGE);
                            }

                            // Writing starts only when no rule failed; a failed rule has already
                            // been reported by its dialog above.
                            if (result == 0) {
                                try {
                                    index = 0;
                                    // Slots 0 to 2 are written first. A null reply stops
                                    // everything here with failure status, and no further value is
                                    // sent.
                                    while (index < 3) {
                                        snmpd.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.26." + (index + 1) + ".0");
                                        if (snmpd.snmpTarget.snmpSet(values[index]) == null) {
                                            snmpd.statusBar.setStatusMsg(false, false);
                                            return;
                                        }

                                        index += 1;
                                    }

                                    // The option flag sits at object 10, outside the slot order,
                                    // so it gets its own write; its reply is not checked.
                                    snmpd.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.26.10.0");
                                    snmpd.snmpTarget.snmpSet(values[9]);
                                    // Only the community or user settings of the chosen version are written
                                    index = 0;
                                    count = 0;
                                    // Version "3" writes slots 3 to 8 (objects 4 to 9), version
                                    // "1" writes slots 3 and 4, and version "2" writes slots 5 to
                                    // 8. With any other version, count stays 0 and the loop writes
                                    // nothing.
                                    if (values[1].equals("3")) {
                                        count = 6;
                                        index = 3;
                                    } else {
                                        if (values[1].equals("1")) {
                                            count = 2;
                                            index = 3;
                                        } else {
                                            if (values[1].equals("2")) {
                                                count = 4;
                                                index = 5;
                                            }
                                        }
                                    }

                                    // result is reused as the slot counter and runs from index to
                                    // index + count - 1.
                                    result = index;
                                    while (result < index + count) {
                                        snmpd.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.26." + (result + 1) + ".0");
                                        // These replies are not checked; only a DataException
                                        // turns the status to failure.
                                        snmpd.snmpTarget.snmpSet(values[result]);
                                        result += 1;
                                    }

                                    snmpd.statusBar.setStatusMsg(false, true);
                                } catch (DataException e) {
                                    snmpd.statusBar.setStatusMsg(false, false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
