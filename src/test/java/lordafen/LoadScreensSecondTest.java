package lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Fixture;
import standin.StandInAp;

public class LoadScreensSecondTest {
    static StandInAp ap;
    static apMainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        ap = Fixture.startAp("127.0.0.55");
        frame = new apMainFrame("127.0.0.55", "public");
    }

    @AfterClass
    public static void stop() throws Exception {
        ap.close();
        frame.dispose();
    }

    static Object screen(String name) {
        return frame.screens.get(name);
    }

    static void open(apMainFrame f, String name, BooleanSupplier loaded) {
        Fixture.onEdt(() -> f.showScreen(name));
        assertTrue(name, Fixture.waitFor(loaded));
    }

    @Test
    public void eachScreenShowsTheApValues() {
        apconfiguratorL2tpc l2tp = (apconfiguratorL2tpc) screen("L2TP Client");
        open(frame, "L2TP Client", () -> l2tp.confirmPasswordField.getOtherText().equals("l2tppass"));
        apconfiguratorLinuxDog dog = (apconfiguratorLinuxDog) screen("Linux Watchdog");
        open(frame, "Linux Watchdog", () -> dog.valueField.getText().equals("30") && dog.enabledBox.isSelected());
        apconfiguratorMulticast multicast = (apconfiguratorMulticast) screen("Multicast");
        open(frame, "Multicast", () -> multicast.enableCheck.isSelected());
        apconfiguratorOlsr olsr = (apconfiguratorOlsr) screen("OLSR");
        open(frame, "OLSR", () -> olsr.levelComboBox.getSelectedIndex() == 2
            && olsr.secondTypeComboBox.getSelectedIndex() == 2 && olsr.keyField.getOtherText().equals("olsrkey"));
        apconfiguratorPppoe pppoe = (apconfiguratorPppoe) screen("PPPoE");
        open(frame, "PPPoE", () -> pppoe.userNameField.getText().equals("pppuser"));
        apconfiguratorRadius radius = (apconfiguratorRadius) screen("RADIUS");
        open(frame, "RADIUS", () -> radius.enabledBox.isSelected() && radius.retries.getText().equals("3"));
        apconfiguratorMacAccess mac = (apconfiguratorMacAccess) screen("MAC Access");
        open(frame, "MAC Access", () -> mac.policyCombo.getSelectedIndex() == 1
            && mac.tableModel.getRowCount() == 2 && "00:11:22:33:44:66".equals(mac.tableModel.getValueAt(1, 0)));
    }

    /** With no AP at the address, every screen tells of the failed read; RADIUS blanks its fields. */
    @Test
    public void aReadTheApDoesNotAnswerShowsInTheStatusBar() {
        apMainFrame lost = new apMainFrame("127.0.0.56", "public");
        try {
            ((apconfiguratorRadius) lost.screens.get("RADIUS")).port.setText("1812");
            String[] names = {"L2TP Client", "Linux Watchdog", "Multicast", "OLSR", "PPPoE", "RADIUS", "MAC Access"};
            for (String name : names) {
                java.awt.Container screen = (java.awt.Container) lost.screens.get(name);
                StatusBar bar = (StatusBar) screen.getComponent(screen.getComponentCount() - 1);
                open(lost, name, () -> bar.getText().startsWith("Failed to read"));
            }
            assertEquals("", ((apconfiguratorRadius) lost.screens.get("RADIUS")).port.getText());
        } finally {
            lost.dispose();
        }
    }

    @Test
    public void macAccessWhosePolicyReadFailsShowsTheFailure() throws Exception {
        StandInAp cut = Fixture.startAp("127.0.0.57");
        apMainFrame f = new apMainFrame("127.0.0.57", "public");
        try {
            Fixture.cut(cut, ".1.3.6.1.4.1.943.1.2.16.1.0");
            apconfiguratorMacAccess mac = (apconfiguratorMacAccess) f.screens.get("MAC Access");
            open(f, "MAC Access", () -> mac.status.getText().startsWith("Failed to read"));
        } finally {
            cut.close();
            f.dispose();
        }
    }
}
