package lordafen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Starts the configurator's status poll when its frame opens and stops it when the frame closes.
 */
final class StatusPollWindowListener extends WindowAdapter {
  private apMainFrame mainFrame;

  StatusPollWindowListener(apMainFrame mainFrame) {
    this.mainFrame = mainFrame;
  }

  @Override
  public final void windowOpened(WindowEvent event) {
    mainFrame.statusPoll.start();
  }

  @Override
  public final void windowClosed(WindowEvent event) {
    mainFrame.statusPoll.running = false;
  }
}
