/*
 * Swing window that collects discovery settings, starts discovery runs and lists what FinderCode
 * reports. Field values reach FinderCode only through Save Settings, which validates the address
 * and port and then passes them, together with the checkbox state, to setSettings. Discover clears
 * the list and runs FinderCode.start on a new thread. FinderCode calls setText from that thread,
 * and setText moves each line onto the event thread and adds it to the list model unless an equal
 * line is already there.
 */
package belvotec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;

import fentavia.VersionClass;
import fentavia.checkType;

public class SnmpDeviceFinderFrame extends JFrame implements Interface {

    BorderLayout borderLayout;
    JPanel contentPane;
    /**
     * The finder is created with this frame as its output, so every host line and every failure
     * message lands in setText.
     */
    FinderCode finder;
    FlowLayout flowLayout;
    /**
     * Mirrors the checkbox, but it reaches FinderCode only when Save Settings runs; toggling the
     * checkbox alone does not change the next run.
     */
    boolean filterUnknown = false;
    GridBagLayout settingsLayout;
    GridBagLayout mainLayout;
    GridBagLayout resultLayout;
    JButton discoverButton;
    JButton saveButton;
    JCheckBox filterCheckBox;
    JLabel portLabel;
    JLabel broadcastLabel;
    JLabel communityLabel;
    JList deviceList;
    JPanel buttonPanel;
    JPanel mainPanel;
    JPanel settingsPanel;
    JTextArea infoArea;
    JPasswordField communityField;
    JTextField broadcastField;
    JTextField portField;
    JScrollPane resultScroll;
    /**
     * Backs deviceList; its rows are the exact strings passed to setText, trailing newline
     * included.
     */
    DefaultListModel deviceModel;
    JPanel resultPanel;

    public SnmpDeviceFinderFrame() {
        this.borderLayout = new BorderLayout();
        this.deviceModel = new DefaultListModel();
        this.deviceList = new JList<>(deviceModel);
        this.buttonPanel = new JPanel();
        this.discoverButton = new JButton();
        this.finder = new FinderCode(this);
        this.mainPanel = new JPanel();
        this.settingsPanel = new JPanel();
        this.portLabel = new JLabel();
        this.broadcastLabel = new JLabel();
        this.communityLabel = new JLabel();
        this.communityField = new JPasswordField();
        this.broadcastField = new JTextField();
        this.portField = new JTextField();
        this.settingsLayout = new GridBagLayout();
        this.filterCheckBox = new JCheckBox();
        this.flowLayout = new FlowLayout();
        this.saveButton = new JButton();
        this.infoArea = new JTextArea();
        this.resultScroll = new JScrollPane();
        this.resultPanel = new JPanel();
        this.mainLayout = new GridBagLayout();
        this.resultLayout = new GridBagLayout();
        // A layout failure is printed and the frame is still constructed, with only the layout
        // steps before the failure applied.
        try {
            buildLayout();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    final void startDiscovery() {
        // This runs from the Discover button on the event thread, so the model is cleared there
        // before the run starts.
        deviceModel.removeAllElements();
        deviceList.revalidate();
        (new Thread() {
            @Override
            public final void run() {
                finder.start();
            }
        }).start();
    }

    final void saveSettings() {
        String broadcastIpAddress = broadcastField.getText();
        String port = portField.getText();
        // The password characters are appended one at a time, so an empty field gives an empty
        // community string.
        String community = "";
        char[] pass = communityField.getPassword();
        for (int index = 0; index < pass.length; index++){
            community += pass[index] + "";
            }
        int portNumber = 0;
        checkType ip = new checkType();
        // If checkType rejects the address, the method returns before anything is saved.
        if(!ip.checkIPAddressType(broadcastIpAddress))
            return;
        try {
            // Only integer parsing is checked here: "abc" shows the dialog and saves nothing,
            // while "162" is saved as 162.
            portNumber = Integer.parseInt(port);
        }
        catch(Exception exception) {
            JOptionPane.showMessageDialog(this,
                "The port number is not an integer value!",
                "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // This call is reached only when both checks pass, so all four values change together; the
        // filter value is whatever toggleFilter last recorded.
        finder.setSettings(broadcastIpAddress, portNumber, community , filterUnknown);
    }

    final void toggleFilter() {
        // Records the checkbox state for the next saveSettings call; FinderCode is not updated
        // here.
        filterUnknown = filterCheckBox.isSelected();
    }

    static void onSelectionChanged(ListSelectionEvent event) {
        event.getValueIsAdjusting();
    }

    private void buildLayout()
        throws Exception
    {
        contentPane = (JPanel) getContentPane();
        contentPane.setLayout(borderLayout);
        // Closing disposes only this window and does not call System.exit.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(new Dimension(365, 400));
        setTitle(VersionClass.SDD_NAME);
         setIconImage(new ImageIcon(VersionClass.IMAGE_PATH1).getImage());
        deviceList.setBorder(BorderFactory.createEtchedBorder());
        // Single selection applies; the listener added next passes each change on to
        // onSelectionChanged.
        deviceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        deviceList.addListSelectionListener(new DeviceSelectionHandler(this));
        discoverButton.setText("Discover");
        discoverButton.addActionListener(new DiscoverAction(this));
        mainPanel.setLayout(mainLayout);
        settingsPanel.setLayout(settingsLayout);
        portLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        portLabel.setText("Port");
        broadcastLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        broadcastLabel.setText("Broadcast IP");
        communityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        communityLabel.setText("SNMP Community");
        portField.setBorder(BorderFactory.createLoweredBevelBorder());
        // These initial texts equal FinderCode's defaults, and the unchecked box equals
        // filterUnknown false, so a run before any save uses the values shown.
        portField.setText("161");
        broadcastField.setBorder(BorderFactory.createLoweredBevelBorder());
        broadcastField.setText("255.255.255.255");
        communityField.setBorder(BorderFactory.createLoweredBevelBorder());
        communityField.setText("public");
        buttonPanel.setLayout(flowLayout);
        filterCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        filterCheckBox.setText("Filter Unknown Device");
        // The action fires on each click, which keeps filterUnknown equal to isSelected().
        filterCheckBox.addActionListener(new FilterToggleAction(this));
        saveButton.setText("Save Settings");
        saveButton.addActionListener(new SaveSettingsAction(this));
        infoArea.setBackground(SystemColor.control);
        infoArea.setFont(new Font("Dialog", Font.ITALIC, 11));
        infoArea.setBorder(BorderFactory.createLoweredBevelBorder());
        infoArea.setEditable(false);
        infoArea.setText("This feature enable user to locate every snmp-enabled (version 2c) device in the same network. ");
        infoArea.setLineWrap(true);
        infoArea.setWrapStyleWord(true);
        resultPanel.setLayout(resultLayout);
        buttonPanel.add(saveButton, null);
        buttonPanel.add(discoverButton, null);
        // mainPanel stacks three rows in one column: the info text at gridy 0, results with
        // settings at gridy 1 and the buttons at gridy 2. Only row 1 has weighty 1.0, so it takes
        // the extra height when the window grows.
        mainPanel.add(infoArea, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 15, 5, 10), 0, 0));
        contentPane.add(mainPanel, "Center");
        settingsPanel.setBorder(new TitledBorder(new EtchedBorder(), "Settings", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 12)));
        resultScroll.setBorder(new TitledBorder(new EtchedBorder(), "Result", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 12)));
        settingsPanel.add(portLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
        settingsPanel.add(portField, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 135, 0));
        settingsPanel.add(broadcastLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
        settingsPanel.add(broadcastField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 72, 0));
        settingsPanel.add(communityLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
        settingsPanel.add(communityField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 1), 125, 0));
        settingsPanel.add(filterCheckBox, new GridBagConstraints(0, 3, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 3));
        // Inside resultPanel the scroll pane takes all extra height because of weighty 1.0, and
        // the settings block sits beneath it at its preferred height.
        resultPanel.add(resultScroll, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 87, 0));
        resultPanel.add(settingsPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 82, 0));
        // Adding the list to the viewport makes it the view that the scroll pane scrolls.
        resultScroll.getViewport().add(deviceList, null);
        mainPanel.add(resultPanel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 0));
        mainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 0, 10), 0, 0));
    }

    /**
     * Called by FinderCode once per reported host, on its own thread, so the list is changed on
     * the event thread; exact duplicates are skipped.
     */
    @Override
    public void setText(String ipAddress) {
        // A call from another thread is re-posted with the same text; the repeated call then runs
        // on the event thread, passes this check and touches the model there.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> setText(ipAddress));
            return;
        }
        boolean exists = false;
        int size = deviceModel.getSize();
        // The linear scan compares whole lines with equals, so an identical line is skipped. A
        // host whose description differs between replies, such as "h (a)" and "h (b)", appears
        // twice.
        for(int  i = 0; i < size; i++ ) {
            if( deviceModel.get(i).equals(ipAddress)) {
                exists = true;
                break;
            }
        }
        if( exists) return;
        // Failure messages from FinderCode are added as list rows in the same way as host lines.
        deviceModel.addElement(ipAddress);
        deviceList.revalidate();
    }
}
