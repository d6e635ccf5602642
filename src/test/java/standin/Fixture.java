package standin;

import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helpers: a stand-in AP on 127.0.0.x:161, answering modal dialogs, waiting on Swing. */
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
                        AbstractButton b = find(d.getContentPane());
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

        private AbstractButton find(java.awt.Container c) {
            for (java.awt.Component k : c.getComponents()) {
                if (k instanceof AbstractButton && button.equals(((AbstractButton) k).getText()))
                    return (AbstractButton) k;
                if (k instanceof java.awt.Container) {
                    AbstractButton b = find((java.awt.Container) k);
                    if (b != null) return b;
                }
            }
            return null;
        }

        private static String text(java.awt.Container c) {
            StringBuilder s = new StringBuilder();
            for (java.awt.Component k : c.getComponents()) {
                if (k instanceof javax.swing.JLabel && ((javax.swing.JLabel) k).getText() != null) s.append(((javax.swing.JLabel) k).getText()).append(' ');
                if (k instanceof java.awt.Container) s.append(text((java.awt.Container) k));
            }
            return s.toString();
        }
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
