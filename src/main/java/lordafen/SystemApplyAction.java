/*
 * Collects the seven text settings and a domain code from the system view and passes all eight to
 * applySettings. The domain code depends on which device-variant flag is set. The flags are
 * checked in a fixed order: an offset of six, an offset of four, three lookup tables, and finally
 * the combo index plus one.
 */
package lordafen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SystemApplyAction
    implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        String values[] = new String[8];
        int i = system.domainCombo.getSelectedIndex();
        values[0] = system.firstSettingField.getText();
        values[1] = system.secondSettingField.getText();
        values[2] = system.thirdSettingField.getText();
        values[3] = system.fourthSettingField.getText();
        values[4] = system.fifthSettingField.getText();
        values[5] = system.sixthSettingField.getText();
        values[6] = system.seventhSettingField.getText();
        // the combo index maps to a different code depending on the device variant
        if (system.domainOffsetSix)
        	values[7] = String.valueOf(i + 6);
        else
        if (system.domainOffsetFour)
        	values[7] = String.valueOf(i + 4);
        else
        if (system.firstDomainTable)
        {
            // Combo indexes outside 0 to 5 match no case here and leave values[7] null.
            if (i == 0)
            	values[7] = "18";
            else
            if (i == 1)
            	values[7] = "14";
            else
            if (i == 2)
            	values[7] = "7";
            else
            if (i == 3)
            	values[7] = "6";
            else
            if (i == 4)
            	values[7] = "16";
            else
            if (i == 5)
            	values[7] = "17";
        } else
        if (system.secondDomainTable)
        {
            // Index 2 maps to 14 here but to 15 in the third table; indexes above 4 leave
            // values[7] null.
            if (i == 0)
            	values[7] = "6";
            else
            if (i == 1)
            	values[7] = "7";
            else
            if (i == 2)
            	values[7] = "14";
            else
            if (i == 3)
            	values[7] = "15";
            else
            if (i == 4)
            	values[7] = "16";
        } else
        if (system.thirdDomainTable)
        {
            if (i == 0)
            	values[7] = "6";
            else
            if (i == 1)
            	values[7] = "7";
            else
            if (i == 2)
            	values[7] = "15";
            else
            if (i == 3)
            	values[7] = "16";
            else
            if (i == 4)
            	values[7] = "17";
        } else
        {
        	// With no variant flag set, index 0 gives code 1 and index 3 gives code 4.
        	values[7] = String.valueOf(i + 1);
        }
        System.err.println(values[7]);
        system.applySettings(values);
    }

    private apconfiguratorSystem system;

    SystemApplyAction(apconfiguratorSystem owner)
    {
        system = owner;
    }
}
