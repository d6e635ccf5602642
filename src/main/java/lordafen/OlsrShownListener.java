/*
 * When the Olsr panel is shown, it first resets every control to a default, then fills the
 * controls from fourteen SNMP values. The first value comes from a get on a fixed object; the
 * other thirteen come from successive get-next calls. The array order therefore follows the
 * agent's object order after that first object. If any read returns null, the form keeps its
 * defaults and the status reports failure; otherwise each value is mapped to its control and
 * success is reported.
 */
package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class OlsrShownListener extends ComponentAdapter {
    private apconfiguratorOlsr olsr;

    OlsrShownListener(apconfiguratorOlsr olsr) {
        this.olsr = olsr;
    }

    @Override
    public final void componentShown(ComponentEvent event) {
        apconfiguratorOlsr local = this.olsr;
        local.enableCheckBox.setSelected(false);
        // Item 4 is also the fallback the level mapping below uses for an unrecognised value.
        local.levelComboBox.setSelectedIndex(4);
        local.optionCheckBox.setSelected(false);
        local.optionField.setText("");
        local.extraCheckBox.setSelected(false);
        local.extraField.setText("");
        local.addressField.setText("");
        local.maskField.setText("");
        local.typeComboBox.setSelectedIndex(0);
        local.valueField.setText("");
        local.secondAddressField.setText("");
        local.secondTypeComboBox.setSelectedIndex(0);
        local.secondValueField.setText("");
        local.keyField.setText("");
        local.keyConfirmField.setText("");
        String[] values = new String[14];
        local.snmpTarget.setObjectID(".1.3.6.1.4.1.943.1.2.9.1.0");
        values[0] = local.snmpTarget.snmpGet();
        if (values[0] == null) {
            local.statusBar.setStatusMsg(true, false);
            return;
        }

        int index;
        index = 1;
        // Stops at the first null reply, so a partial read never reaches the controls.
        while (index < 14) {
            values[index] = local.snmpTarget.snmpGetNext();
            if (values[index] != null) {
                ++index;
                continue;
            }

            local.statusBar.setStatusMsg(true, false);
            return;
        }

        local.enableCheckBox.setSelected(values[0].endsWith("(1)"));
        // "0", "2", "4" and "8" select items 0 to 3, and any other value selects item 4; for
        // example, "4" selects item 2.
        if (values[1].equals("0")) {
            local.levelComboBox.setSelectedIndex(0);
        } else {
            if (values[1].equals("2")) {
                local.levelComboBox.setSelectedIndex(1);
            } else {
                if (values[1].equals("4")) {
                    local.levelComboBox.setSelectedIndex(2);
                } else {
                    if (values[1].equals("8")) {
                        local.levelComboBox.setSelectedIndex(3);
                    } else {
                        local.levelComboBox.setSelectedIndex(4);
                    }
                }
            }
        }

        local.optionCheckBox.setSelected(values[2].endsWith("(1)"));
        local.optionField.setText(values[3]);
        local.extraCheckBox.setSelected(values[4].endsWith("(1)"));
        local.extraField.setText(values[5]);
        local.addressField.setText(values[6]);
        local.maskField.setText(values[7]);
        // The suffixes "(0)", "(1)" and "(2)" select items 0 to 2. Any other suffix leaves item 0
        // from the reset above; the same holds for the second type combo.
        if (values[8].endsWith("(0)")) {
            local.typeComboBox.setSelectedIndex(0);
        } else {
            if (values[8].endsWith("(1)")) {
                local.typeComboBox.setSelectedIndex(1);
            } else {
                if (values[8].endsWith("(2)")) {
                    local.typeComboBox.setSelectedIndex(2);
                }
            }
        }

        local.valueField.setText(values[9]);
        local.secondAddressField.setText(values[10]);
        if (values[11].endsWith("(0)")) {
            local.secondTypeComboBox.setSelectedIndex(0);
        } else {
            if (values[11].endsWith("(1)")) {
                local.secondTypeComboBox.setSelectedIndex(1);
            } else {
                if (values[11].endsWith("(2)")) {
                    local.secondTypeComboBox.setSelectedIndex(2);
                }
            }
        }

        local.secondValueField.setText(values[12]);
        // The key fills both the key field and its confirmation field, so the two hold the same
        // text after loading.
        local.keyField.setText(values[13]);
        local.keyConfirmField.setText(values[13]);
        local.statusBar.setStatusMsg(true, true);
    }
}
