package standin;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a stand-in AP on 127.0.0.x:161, answering modal dialogs, waiting on Swing, finding
 * buttons, clicking table rows, a table's Delete.
 */
public final class Fixture {
    private Fixture() {
    }

    /** A stand-in AP serving stubs/ap-seed.txt on address:161. */
    public static StandInAp startAp(String address) throws Exception {
        StandInAp ap = new StandInAp("stubs/ap-seed.txt");
        ap.listen(address, 161);
        return ap;
    }

    /** Sets (null: removes) an object of the running stand-in, as if the AP itself changed. */
    public static void put(StandInAp ap, String oid, org.snmp4j.smi.Variable value) {
        synchronized (ap) {
            if (value == null)
                ap.objects.remove(new org.snmp4j.smi.OID(oid.substring(1)));
            else
                ap.objects.put(new org.snmp4j.smi.OID(oid.substring(1)), value);
        }
    }

    /** Removes every object after oid, as if the AP's tree ended there. */
    public static void cut(StandInAp ap, String oid) {
        synchronized (ap) {
            ap.objects.tailMap(new org.snmp4j.smi.OID(oid.substring(1)), false).clear();
        }
    }

    public static org.snmp4j.smi.Variable get(StandInAp ap, String oid) {
        synchronized (ap) {
            return ap.objects.get(new org.snmp4j.smi.OID(oid.substring(1)));
        }
    }

    /**
     * Watches for the next modal dialog, remembers its message and presses the button with the
     * given text (or closes it when none has it). join() returns the message.
     */
    public static final class Answer extends Thread {
        private final String button;
        public volatile String message;

        public Answer(String button) {
            this.button = button;
            setDaemon(true);
            start();
        }

        @Override
        public void run() {
            for (int i = 0; i < 200 && message == null; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                        JDialog d = (JDialog) w;
                        message = text(d.getContentPane()).trim();
                        AbstractButton b = button(d.getContentPane(), button);
                        onEdt(() -> {
                            if (b != null) b.doClick(); else d.dispose();
                        });
                        return;
                    }
                }
                Fixture.sleep(50);
            }
        }

        public String answered() throws InterruptedException {
            join(15000);
            return message;
        }

        private static String text(Container c) {
            StringBuilder s = new StringBuilder();
            for (Component k : c.getComponents()) {
                if (k instanceof javax.swing.JLabel && ((javax.swing.JLabel) k).getText() != null) s.append(((javax.swing.JLabel) k).getText()).append(' ');
                if (k instanceof Container) s.append(text((Container) k));
            }
            return s.toString();
        }
    }

    /** The first button with the text inside c, or null. */
    public static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            AbstractButton b = k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())
                ? (AbstractButton) k : k instanceof Container ? button((Container) k, text) : null;
            if (b != null)
                return b;
        }
        return null;
    }

    /** Selects the table's row and clicks it, on the event thread. */
    public static void click(JTable table, int row) {
        onEdt(() -> {
            table.setRowSelectionInterval(row, row);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
    }

    /** Delete (action combo 3) with no row selected shows the error; with the row selected, Yes deletes it. */
    public static void delete(JComboBox combo, JTable table, int row) throws InterruptedException {
        Answer none = new Answer("OK");
        onEdt(() -> {
            table.clearSelection();
            combo.setSelectedIndex(3);
        });
        assertTrue(none.answered().contains("Please select an entry to be deleted!"));
        onEdt(() -> table.setRowSelectionInterval(row, row));
        Answer yes = new Answer("Yes");
        onEdt(() -> combo.setSelectedIndex(3));
        yes.answered();
    }

    public static void onEdt(Runnable r) {
        try {
            if (SwingUtilities.isEventDispatchThread()) r.run(); else SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the condition holds (at most 20 s) and answers whether it did. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            final boolean[] ok = new boolean[1];
            onEdt(() -> ok[0] = condition.getAsBoolean());
            if (ok[0]) return true;
            sleep(100);
        }
        return false;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
