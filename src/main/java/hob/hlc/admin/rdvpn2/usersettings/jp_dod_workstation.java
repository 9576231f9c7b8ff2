/*
 * Builds and drives a Swing panel that edits one workstation record (name, host, MAC address,
 * port, wait time) taken from a tree node's user object. m_set_data binds the record,
 * m_on_carry(true) copies it into the text fields and m_on_carry(false) writes the field text
 * back, so m_set_data must come before m_on_carry(true), which reads the record without a null
 * check. m_prove validates the fields and rejects a name, or a host and port pair, already used by
 * another child of the same tree node. Key releases mark the whole GUI dirty, and the name field
 * also renames the selected tree node. The retrieve button fills the MAC field through the native
 * netjni object (ping, then lookup, or a local adapter choice when started by config), and the
 * test button opens a modal dialog.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.comm.netjni;
import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.InetAddress;
import java.net.Socket;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Panel for entering on-demand workstation setup information.
 */
public class jp_dod_workstation extends JPanel implements inf_pnl_listener, ActionListener, ItemListener,
        KeyListener {

    private Gui_rdvpn2 dsg_gui_rdvpn = null;
    private ResourceBundle dsg_res = null;
    /**
     * Record being edited; null until m_set_data runs, and shared by m_on_carry and the identity
     * check in m_prove.
     */
    private sch_workstation ds_sch_data;
    JTextField ds_jt_name;
    public JTextField ds_jt_host;
    public JTextField ds_jt_mac_address;
    public JTextField ds_jt_port;
    public JTextField ds_jt_wait;
    private JButton ds_jb_retrieve;
    private JButton ds_jb_test_settings;
    /**
     * Native helper built by m_load_netjni, or null when loading failed; the retrieve path checks
     * for null before each use.
     */
    private netjni dsg_netjni;
    /**
     * Cleared while fields or the record are set by code, so the key and item handlers skip
     * marking the panel dirty or renaming the tree node.
     */
    private boolean bo_listeners_enabled;

    public jp_dod_workstation(Gui_rdvpn2 dsl_gui_rdvpn) {
        try {
            dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
        }
        catch (MissingResourceException dsl_e) {
            // A missing bundle is only logged, so construction goes on with dsg_res left null.
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(7), dsl_e);
        }
        dsg_gui_rdvpn = dsl_gui_rdvpn;
        bo_listeners_enabled = true;
        // Must run before the button checks below, because it creates ds_jb_retrieve and
        // ds_jb_test_settings.
        m_make_pnl();
        dsg_netjni = m_load_netjni();
        // When started by config the test button is hidden but retrieve stays enabled even without
        // the native object; m_retrieve_mac_address then reports the null itself.
        if (Gui_rdvpn2.bo_started_by_config) {
            ds_jb_test_settings.setVisible(false);
        }
        else if (dsg_netjni == null) {
            ds_jb_retrieve.setEnabled(false);
            ds_jb_test_settings.setEnabled(false);
        }
        // Listeners are attached only after the fields exist and the initial state is set, so
        // building the panel fires no dirty marking.
        ds_jt_name.addKeyListener(this);
        ds_jt_host.addKeyListener(this);
        ds_jt_port.addKeyListener(this);
        ds_jt_wait.addKeyListener(this);
        ds_jt_mac_address.addKeyListener(this);
        ds_jb_retrieve.addActionListener(this);
        ds_jb_test_settings.addActionListener(this);
    }

    /**
     * Load the netjni library and return a newly created object for it.
     */
    private netjni m_load_netjni() {
        // loadNative returning a count above zero is taken as success; any other result, or any
        // Throwable such as a link error from the constructor, yields null.
        try {
            if (CHM.loadNative(getClass(), "netjni", 4) > 0) {
                return new netjni(CHM.m_OurHome);
            }
            Log.ds_log.m_log(null, 1000, "download of netjni.dll failed. (CHM.loadNative)", new Integer(0), null);
        }
        catch (Throwable dsl_t) {
            Log.ds_log.m_log(null, 1000, "Could not create hob.comm.netjni.", new Integer(756), dsl_t);
        }
        return (null);
    }

    /**
     * Implementation of the inf_pnl_listener interface.
     *
     * @param treeNode node holding the workstation data
     */
    @Override
    public void m_set_data(DefaultMutableTreeNode treeNode) {
        // Only stores the record; the fields are filled later by m_on_carry(true).
        bo_listeners_enabled = false;
        ds_sch_data = (sch_workstation)treeNode.getUserObject();
        bo_listeners_enabled = true;
    }

    /**
     * Implementation of the inf_pnl_listener interface.
     */
    @Override
    public void m_on_carry(boolean bo_is_on_carry) {
        if (bo_is_on_carry) {
            bo_listeners_enabled = false;
            // Port and wait are ints in the record and are shown as decimal text, for example 3389
            // becomes "3389".
            ds_jt_name.setText(ds_sch_data.str_name);
            ds_jt_host.setText(ds_sch_data.str_inet_addr);
            ds_jt_port.setText(Integer.toString(ds_sch_data.in_port));
            ds_jt_wait.setText(Integer.toString(ds_sch_data.in_wait_connect));
            ds_jt_mac_address.setText(ds_sch_data.str_mac_addr);
            bo_listeners_enabled = true;
        }
        else {
            // The write-back direction tolerates an unbound panel and simply does nothing.
            if (ds_sch_data == null) {
                return;
            }
            ds_sch_data.str_name = ds_jt_name.getText();
            ds_sch_data.str_inet_addr = ds_jt_host.getText();
            // trim() lets surrounding spaces pass, but any other non-integer text makes parseInt
            // throw NumberFormatException; name and host are already written by then, while port,
            // wait and MAC keep their old values.
            ds_sch_data.in_port = Integer.parseInt(ds_jt_port.getText().trim());
            ds_sch_data.in_wait_connect = Integer.parseInt(ds_jt_wait.getText().trim());
            ds_sch_data.str_mac_addr = ds_jt_mac_address.getText();
        }
    }

    /**
     * Check, if a remote desktop connection can be established.
     *
     * @param str_host Host or IP of the remote machine.
     * @param in_port Port on the remote machine.
     * @return true, if the connection can be established.
     */
    public boolean m_check_remote_desktop_connection(String str_host, int in_port) {
        // Reports only whether a TCP connect succeeds within the opener's wait; the socket is
        // closed at once and no data is exchanged.
        boolean bo_ok = false;
        Socket ds_socket;
        ds_socket_opener dsd_socket_opener = new ds_socket_opener(str_host, in_port);
        ds_socket = dsd_socket_opener.openSocket();
        if (ds_socket != null) {
            try {
                // If close itself throws, the result stays false even though the connect worked.
                ds_socket.close();
                bo_ok = true;
            }
            catch (Exception dsl_e) {
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
            }
        }
        return (bo_ok);
    }

    /**
     * Asynchron socket connect with TimeOut capability.
     */
    private class ds_socket_opener implements Runnable {
        public Thread ds_thread_so = null;
        private String str_host_so;
        private int in_port_so;
        private Socket ds_socket_so = null;
        /**
         * Set by getSocket under the lock; once true, a connect that completes afterwards closes
         * its socket in run instead of storing it.
         */
        private boolean bo_given_up_so = false;

        public ds_socket_opener(String str_host, int in_port) {
            str_host_so = str_host;
            in_port_so = in_port;
        }
        public Socket openSocket() {
            ds_thread_so = new Thread(this);
            ds_thread_so.start();
            try {
                // Waits at most 1000 ms for the connect thread. If the connect has not finished by
                // then, getSocket() returns null and the check reports failure. The thread is not
                // stopped; a connect that finishes later closes its socket itself.
                ds_thread_so.join(1000);
            }
            catch (InterruptedException dsl_e) {
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(10), dsl_e);
            }
            // getSocket is called whether or not join timed out; if the connect took 300 ms the
            // stored socket is returned, if it takes 1500 ms null is returned and the flag makes
            // run close the late socket.
            return (getSocket());
        }
        @Override
        public void run() {
            try {
                // Unknown hosts, refused connections and other failures land in the catch below
                // and leave ds_socket_so null, which the caller reads as failure.
                Socket dsl_socket = new Socket(str_host_so, in_port_so);
                synchronized (this) {
                    if (bo_given_up_so) dsl_socket.close(); else ds_socket_so = dsl_socket;
                }
            }
            catch (Exception dsl_e) {
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(2), dsl_e);
            }
        }
        public synchronized Socket getSocket() {
            // Marks the caller as done before reading the socket; both steps sit under the same
            // lock as run's check, so a socket is either returned here or closed in run, never
            // both.
            bo_given_up_so = true;
            return (ds_socket_so);
        }
    }

    /**
     * Implementation of the inf_pnl_listener interface.
     */
    @Override
    public boolean m_prove() {
        try {
            // Checks run in field order and any ProveException stops at the first failing field;
            // the bounds passed are 1 to 60 for the name, 1 to 65535 for the port, 0 to 86400 for
            // the wait and 1 to 260 for the MAC text.
            JProveAid.proveStrFld(ds_jt_name, 1, 60, true);
            JProveAid.proveDnsFld(ds_jt_host, true, false);
            JProveAid.proveIntFld(ds_jt_port, 1, 65535, true);
            JProveAid.proveIntFld(ds_jt_wait, 0, 86400, true);
            JProveAid.proveStrFld(ds_jt_mac_address, 1, 260, true);
            // Names must be unique, and distinct workstations must not share FQDN/IP address and port.
            if (helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_rdvpn.dsg_node_dod)) {
                throw new ProveException(CHM.msgFormat(m_load("("), new String[] {m_load("\u0013"), ds_jt_name.getText()}), ds_jt_name);
            }
            // Scans every child of the same tree node; the port text is parsed only after the port
            // check above has passed it.
            for (int idx = 0; idx < dsg_gui_rdvpn.dsg_node_dod.getChildCount(); idx++) {
                sch_workstation dsl_sch_dod_ws = (sch_workstation) ((DefaultMutableTreeNode) dsg_gui_rdvpn.dsg_node_dod.getChildAt(idx)).getUserObject();
                // The record being edited is skipped by identity; hosts compare case-insensitively
                // and ports numerically, so "PC1" on 3389 clashes with "pc1" on 3389 but not with
                // "pc1" on 3390.
                if (dsl_sch_dod_ws != ds_sch_data
                    && ds_jt_host.getText().equalsIgnoreCase(dsl_sch_dod_ws.str_inet_addr)
                    && Integer.parseInt(ds_jt_port.getText().trim()) == dsl_sch_dod_ws.in_port) {
                    throw new ProveException(CHM.msgFormat(m_load("("), new String[] {m_load(";"), ds_jt_host.getText()+":"+ds_jt_port.getText()}), ds_jt_host);
                }
            }
            return (true);
        }
        catch (ProveException pe) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(3), pe);
            String msg = pe.getMessage();
            // An empty or null message shows no dialog, but focus still moves to the field that
            // failed.
            if (msg != null && msg.length() > 0) {
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, msg, dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            }
            // The exception carries the offending component, so the user lands on the field to
            // correct.
            helper_gui.m_set_jcomp_focus((JComponent) pe.getSrc());
            return (false);
        }
    }

    /**
     * Propagate fact, that something has changed on this panel.
     *
     * @param bop_dirty true, when something has changed, else false.
     */
    public void m_set_dirty(boolean bop_dirty) {
        dsg_gui_rdvpn.m_set_dirty(bop_dirty);
    }

    /**
     * Implementation of the KeyListener interface.
     */
    @Override
    public void keyPressed(KeyEvent keyEvent) {
    }

    /**
     * Implementation of the KeyListener interface.
     */
    @Override
    public void keyTyped(KeyEvent keyEvent) {
    }

    /**
     * Implementation of the KeyListener interface.
     */
    @Override
    public void keyReleased(KeyEvent keyEvent) {
        if (!bo_listeners_enabled)
            return;
        if (keyEvent.getSource() == ds_jt_name) {
            // Edits to the name are mirrored into the selected tree node at once, before any carry
            // writes them to the record.
            dsg_gui_rdvpn.m_update_sel_node(ds_jt_name.getText());
        }
        // Any key release on a registered field, even one that changes no text, marks the GUI
        // dirty.
        m_set_dirty(true);
    }

    /**
     * Implementation of the ItemListener interface.
     */
    @Override
    public void itemStateChanged(ItemEvent ie) {
        if (!bo_listeners_enabled)
            return;
        m_set_dirty(true);
    }

    /**
     * Implementation of the ActionListener interface.
     */
    @Override
    public void actionPerformed(ActionEvent dsl_ev) {
        if (dsl_ev.getSource() == ds_jb_test_settings) {
            try {
                // Failures from the dialog are only logged; nothing is shown to the user here.
                m_test_settings();
            }
            catch (Exception dsl_e) {
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(4), dsl_e);
            }
            return;
        }
        if (dsl_ev.getSource() == ds_jb_retrieve) {
            m_retrieve_mac_address();
            // Dirty is set after every retrieve attempt, including ones that ended early with an
            // error message.
            m_set_dirty(true);
            return;
        }
    }

    /**
     * Test the settings for this workstation.
     */
    private void m_test_settings() throws Exception {
        // Passes this panel so the dialog can work with its fields and helpers; setVisible blocks
        // until the modal dialog closes.
        jd_test_dod dsd_jd_test_dod = new jd_test_dod(dsg_gui_rdvpn, this);
        dsd_jd_test_dod.setModal(true);
        dsd_jd_test_dod.setVisible(true);
    }

    /**
     * Get the netjni object of this panel.
     *
     * @return netjni object.
     */
    public netjni m_get_netjni() {
        return (dsg_netjni);
    }

    /**
     * Retrieve the MAC address of the entered host, or of the local machine
     * when started by config.
     */
    private void m_retrieve_mac_address() {
        if (dsg_netjni == null) {
            JOptionPane.showMessageDialog(dsg_gui_rdvpn, "Cannot retrieve MAC address; (dsg_netjni == null).",
                        dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        String str_ip_address, str_mac_address;
        str_mac_address = null;
        // In config mode the MAC comes from a local adapter chosen by the user, and the host field
        // is overwritten with that adapter's host name or IP.
        if (Gui_rdvpn2.bo_started_by_config) {
            try {
                String rstr[] = m_get_local_net_interface();
                str_mac_address = rstr[0];
                ds_jt_host.setText(rstr[1]);
            }
            catch (Exception dsl_e) {
                String str_err = dsl_e.toString();
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(5), dsl_e);
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, str_err, dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        else {
            str_ip_address = ds_jt_host.getText();
            if (str_ip_address.length() == 0) {
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, "Host IP address must not be empty for this action.",
                        dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Ping runs on the calling thread, so the wait cursor is shown for its duration.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            int in_ret = dsg_netjni.Ping(str_ip_address);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // A nonzero ping result aborts before any MAC lookup; results above 11000 also get a
            // resolved text appended on a new line.
            if (in_ret != 0) {
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, m_load("\u0800") + ": " + str_ip_address
                    + (in_ret > 11000 ? "\n" + netjni.m_resolve_retcode(in_ret) : ""), dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            str_mac_address = dsg_netjni.getMACAddress(str_ip_address);
            // A null lookup result leaves the MAC field unchanged.
            if (str_mac_address == null) {
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, m_load("\u0801"), dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        ds_jt_mac_address.setText(str_mac_address);
        m_set_dirty(true);
    }

    /**
     * Retrieve a local net interface; if there are several, the user selects one.
     * If this is not possible, throw an Exception.
     *
     * @return MAC address and hostname (or IP if not resolvable) of the interface
     */
    private String[] m_get_local_net_interface() throws Exception {
        // The adapter array is read as flat triples of title, MAC and IP, so adapter i's MAC is at
        // i*3+1 and its IP at i*3+2.
        String rstr_adapters[] = dsg_netjni.getLanAdapters();
        // Integer division counts whole triples only: length 6 gives 2 adapters, length 7 also
        // gives 2, and length 2 gives 0, which ends in the "No adapters" exception.
        if (rstr_adapters != null  &&  rstr_adapters.length / 3 != 0) {
            int in_count_adapters = rstr_adapters.length / 3;
            String str_sel_title;
            int in_idx_selected = 0;
            // With exactly one adapter no dialog is shown and index 0 is used.
            if (in_count_adapters > 1) {
                String rstr_adap_title[] = new String[in_count_adapters];
                for (int in_counter = 0; in_counter < in_count_adapters; in_counter++) {
                    rstr_adap_title[in_counter] = rstr_adapters[in_counter*3];
                }
                str_sel_title = (String) JOptionPane.showInputDialog(dsg_gui_rdvpn, m_load("\u0802"), dsg_gui_rdvpn.getTitle(),
                    JOptionPane.QUESTION_MESSAGE, null, rstr_adap_title, rstr_adap_title[0]);
                if (str_sel_title == null) {
                    throw new Exception("Cancelled by user.");
                }
                // Maps the chosen title back to its index; if two adapters share a title, the
                // first one wins.
                for (in_idx_selected = 0; in_idx_selected < in_count_adapters; in_idx_selected++) {
                    if (rstr_adap_title[in_idx_selected].equals(str_sel_title)) {
                        break;
                    }
                }
            }
            String str_ip_hostname = null;
            String str_ip_address = rstr_adapters[in_idx_selected * 3 + 2];
            try {
                // A failed reverse lookup is only logged and leaves the name null, so the raw IP
                // text is returned instead.
                str_ip_hostname = InetAddress.getByName(str_ip_address).getHostName();
            }
            catch (Exception dsl_e) {
                Log.ds_log.m_log(null, 1000, "Exception", new Integer(6), dsl_e);
            }
            String rstr_ret[] = new String[2];
            rstr_ret[0] = rstr_adapters[in_idx_selected * 3 + 1];
            rstr_ret[1] = str_ip_hostname != null ? str_ip_hostname : str_ip_address;
            return (rstr_ret);
        }
        throw new Exception("No adapters found on local machine.");
    }

    /**
     * Shortcut for CHM.getResourceString() with this panel's resource bundle.
     *
     * @param str_ref Reference ID of the String to retrieve.
     * @return Resource String.
     */
    public String m_load(String str_ref) {
        return (CHM.getResourceString(dsg_res, str_ref));
    }

    /**
     * Make main panel.
     */
    private void m_make_pnl() {
        setLayout(new GridBagLayout());
        JPanel dsl_jp = new JPanel();
        dsl_jp.setLayout(new GridBagLayout());
        // Fields sit in an inner titled panel at row 1 of this panel, in rows 0 to 4: name, host,
        // MAC with the retrieve button, port, wait.
        dsl_jp.setBorder(BorderFactory.createTitledBorder("Remote PC"));
        add(dsl_jp, new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        dsl_jp.add(new JLabel(m_load("\u0013") + ':'), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(5, 10, 0, 0), 0, 0));
        ds_jt_name = new JTextField();
        dsl_jp.add(ds_jt_name, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(5, 10, 0, 10), 0, 0));
        dsl_jp.add(new JLabel(m_load(";") + ':'), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 0), 0, 0));
        ds_jt_host = new JTextField();
        dsl_jp.add(ds_jt_host, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 0, 10), 0, 0));
        dsl_jp.add(new JLabel(m_load("\u0200") + ':'), new GridBagConstraints(0, 2, 1, 1, 0.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 0), 0, 0));
        ds_jt_mac_address = new JTextField();
        // The MAC field spans one column instead of two, leaving column 2 of that row for the
        // retrieve button.
        dsl_jp.add(ds_jt_mac_address, new GridBagConstraints(1, 2, 1, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 0, 0), 0, 0));
        ds_jb_retrieve = new JButton();
        ImageIcon dsc_search = new ImageIcon(CHM.getResourceImg(getClass(), "hob/img/HCsearch.png"));
        ds_jb_retrieve.setToolTipText(m_load("\u0202"));
        ds_jb_retrieve.setIcon(dsc_search);
        // The button is one pixel shorter than the MAC field's preferred height so it stays within
        // that row.
        ds_jb_retrieve.setPreferredSize(new Dimension(30, ds_jt_mac_address.getPreferredSize().height - 1));
        ds_jb_retrieve.setMinimumSize(new Dimension(30, ds_jt_mac_address.getPreferredSize().height - 1));
        dsl_jp.add(ds_jb_retrieve, new GridBagConstraints(2, 2, 1, 1, 0.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 0, 0, 10), 0, 0));
        dsl_jp.add(new JLabel(m_load("\u0017") + ':'), new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 0), 0, 0));
        ds_jt_port = new JTextField();
        dsl_jp.add(ds_jt_port, new GridBagConstraints(1, 3, 2, 1, 1.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 0, 10), 0, 0));
        dsl_jp.add(new JLabel(m_load("\u0201") + m_load("\u0014") + ':'), new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 10, 0, 0), 0, 0));
        ds_jt_wait = new JTextField();
        dsl_jp.add(ds_jt_wait, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 10, 10), 0, 0));
        ds_jb_test_settings = new JButton(m_load("\u0203"));
        add(ds_jb_test_settings, new GridBagConstraints(0, 3, 1, 1, 1.0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(10, 0, 0, 0), 0, 0));
        // This empty label has a vertical weight of 10 and absorbs the spare height, keeping the
        // inner panel and the test button at the top.
        add(new JLabel(), new GridBagConstraints(0, 4, 1, 1, 0.0, 10.0,
                GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                new Insets(30, 10, 0, 5), 0, 0));
        // Registration needs the fields created above, so it comes last in this method.
        JTFHandler.register(ds_jt_name, 64, -1);
        JTFHandler.register(ds_jt_host, 64, 255);
        JTFHandler.register(ds_jt_port, 65, 5);
        JTFHandler.register(ds_jt_wait, 65, 5);
        JTFHandler.register(ds_jt_mac_address, 64, -1);
    }

}
