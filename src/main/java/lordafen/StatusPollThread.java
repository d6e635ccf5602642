package lordafen;

import java.awt.Color;

/**
 * This thread polls the access point every second to monitor whether or not
 * the connection is alive.
 */
final class StatusPollThread extends Thread
{
  private apMainFrame mainFrame;
  /**
   * Clearing this ends the loop at its next check, after the current one-second sleep; run() sets
   * it back to true on start.
   */
  volatile boolean running = true;

  /**
   * Constructor for the thread.
   * 
   * @param mainFrame
   */
  StatusPollThread(apMainFrame mainFrame)
  {
    this.mainFrame = mainFrame;
  }

  @Override
  public final void run()
  {
    running = true;
    String OK = "OK";
    String DISCONNECTED = "Off";
    String lastVal = null;
    while (running)
    {
      mainFrame.snmp.setObjectID(".1.3.6.1.4.1.943.1.1.1.1.0");
      String currentVal = mainFrame.snmp.snmpGet();
      if (currentVal == null)
      {
        // "Null" marks a failed poll so the recovery check below skips it, and it is also what the
        // value label shows.
        currentVal = "Null";
        // The red foreground is the state the recovery check tests to switch back to a green "OK".
        mainFrame.statusLabel.setForeground(Color.red);
        mainFrame.statusLabel.setText(DISCONNECTED);
      }
      /*
       * If the connection has been fixed, set a green 'OK' sign (but keep the
       * value, regardless of the contents).
       */
      if (!currentVal.equals("Null")
          && mainFrame.statusLabel.getForeground() == Color.red)
      {
        mainFrame.statusLabel.setText(OK);
        mainFrame.statusLabel.setForeground(Color.green);
      }
      mainFrame.valueLabel.setText(currentVal);
      try
      {
        // An interrupted sleep is ignored, so interrupting never ends this thread; only clearing
        // running does.
        Thread.sleep(1000);
      }
      catch (Exception e)
      {
        // Do nothing.
      }
    }
  }
}
