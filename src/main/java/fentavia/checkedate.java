/*
 * Runs as a timer task that asks a remote server whether this tool's version is still allowed to
 * run. It sends the vendor id and version as URL parameters, reads the first line of the reply,
 * and sets a pass or fail status with a message. Only a failed check shows a warning dialog over
 * the frame.
 */
package fentavia;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.TimerTask;

import javax.swing.JOptionPane;

public class checkedate extends TimerTask {
  private final String version = VersionClass.VERSION;
  private MeshMainFrame frame;
  public checkedate (MeshMainFrame frame) {
    this.frame = frame;
  }
  @Override
  public void run () {
    boolean status = true;
    String reason = "This Mesh NMS Tool is expired.\nPlease contact the administrator\nto update the version.";
    String title = "INVALID VERSION";
    String oid = ".943.1.";
    // The second dot in ".943.1." is at index 4, so substring(1, 4) gives "943".
    String vid = oid.substring(1, oid.indexOf(".", 1));
    try {
      // The host comes from the nms.check.host system property, or the default shown if that
      // property is unset.
      URL url = new URL("http://" + System.getProperty("nms.check.host", "203.0.113.10") + "/nms_check/check.php?vid=" + vid + "&v=" + version);
      URLConnection conn = url.openConnection();
      conn.setDoOutput(true);
      
      BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      String line = null;
      // "1" or any unknown text passes, "0" fails with the expiry text, and "X" fails with the
      // invalid-version text; an empty reply also passes.
      if ((line = in.readLine()) != null) {
        if (line.equals("1")) {
          status = true;
        } else if (line.equals("0")) {
          status = false;
        } else if (line.equals("X")) {
          status = false;
          reason = "Invalid version!\nPlease contact the administrator\nabout the error.";
          title = "INVALID VERSION";
        } else {
          status = true;
        }
      }
      in.close();
    } catch (SocketException e) {
      status = true;
    } catch (FileNotFoundException e) {
      status = false;
      reason = "Unknown Error 0x04B2!\nPlease contact the administrator\nabout the error.";
      title = "UNKNOWN ERROR";
    } catch (Exception e) {
      status = false;
      reason = "Unknown Error 0x04B0!\nPlease contact the administrator\nabout the error.";
      title = "UNKNOWN ERROR";
    }
    
    if (status == false) {
      JOptionPane.showMessageDialog(frame, reason, title, JOptionPane.WARNING_MESSAGE);
    }
  }
}
