/*
 * Edits one thin-client record in a form of five text fields. m_set_data takes the sch_thinclient
 * held by a tree node, m_on_carry(true) copies its strings into the fields and m_on_carry(false)
 * writes the field texts back, so m_set_data must run before either direction or ds_sch_data is
 * still null. m_prove checks the fields and the name's uniqueness before a save, and keyReleased
 * reports every edit to the owning Gui_thincl. Fields are editable and checked only when the
 * record's in_state is 2.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * GUI panel with thin clients for THINCL gui.
 */
public class jp_thinclients extends JPanel implements inf_pnl_listener, KeyListener {
    private ResourceBundle dsg_res = null;

    /**
     * Record shown by the panel; set by m_set_data and read or written in place by m_on_carry and
     * m_prove, so edits land in the tree node's own user object.
     */
    private sch_thinclient ds_sch_data;
    private Gui_thincl dsg_gui_thincl;

    public JTextField ds_jt_name;
    private JTextField ds_jt_description; 
    private JTextField ds_jt_mac;    
    private JTextField ds_jt_location;   
    private JTextField ds_jt_group;    

    private boolean bo_listeners_enabled; /**< used to disable reaction of key listeners when loading data */

    /**
     * Builds the layout first, since the text fields only exist after m_make_pnl, then attaches
     * this panel as key listener to each of them. A missing resource bundle is only logged,
     * leaving dsg_res null.
     */
    public jp_thinclients(Gui_thincl dsl_gui_thincl) {
        try {
            dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.thincl.res.res_thincl");
        } catch (MissingResourceException dsl_e) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
        }

        dsg_gui_thincl = dsl_gui_thincl;

        bo_listeners_enabled = true;

        m_make_pnl();

        m_register_tfhandlers();

        ds_jt_name.addKeyListener(this);
        ds_jt_description.addKeyListener(this);
        ds_jt_mac.addKeyListener(this);
        ds_jt_location.addKeyListener(this);
        ds_jt_group.addKeyListener(this);
    }

    /**
     * Throws ClassCastException if the node's user object is not an sch_thinclient. No field is
     * refreshed here; that waits for m_on_carry(true).
     */
    public void m_set_data(DefaultMutableTreeNode ds_tree_node) {
        bo_listeners_enabled = false;
        ds_sch_data = (sch_thinclient)ds_tree_node.getUserObject();
        bo_listeners_enabled = true;
    }

    public void m_on_carry(boolean bo_load) {
        if (bo_load) {
            // keyReleased ignores events while the flag is false, so nothing is marked dirty or
            // renamed until loading ends.
            bo_listeners_enabled = false;
            ds_jt_name.setText(ds_sch_data.str_name);
            ds_jt_description.setText(ds_sch_data.str_description);
            ds_jt_mac.setText(ds_sch_data.str_mac);
            ds_jt_location.setText(ds_sch_data.str_location);
            ds_jt_group.setText(ds_sch_data.str_group);

            // For any in_state other than 2 all five fields are read-only.
            m_enable_comp(ds_sch_data.in_state == 2);
            bo_listeners_enabled = true;
        } else {
            ds_sch_data.str_name = ds_jt_name.getText();
            ds_sch_data.str_description = ds_jt_description.getText();
            ds_sch_data.str_mac = ds_jt_mac.getText();
            // Only the location is trimmed; the other values are stored exactly as typed.
            ds_sch_data.str_location = ds_jt_location.getText().trim();
            ds_sch_data.str_group = ds_jt_group.getText();
        }
    }

    private void m_enable_comp(boolean bo_enabled) {
        ds_jt_name.setEnabled(bo_enabled);
        ds_jt_description.setEnabled(bo_enabled);
        ds_jt_mac.setEnabled(bo_enabled);
        ds_jt_location.setEnabled(bo_enabled);
        ds_jt_group.setEnabled(bo_enabled);
    }

    /**
     * Returns true without any check when in_state is not 2. Otherwise the first failing check
     * throws and ends the rest, so only one problem is reported per call.
     */
    public boolean m_prove() {
        try {

            if (ds_sch_data.in_state == 2) {
                JProveAid.proveStrFld(ds_jt_name, 1, 60, false);

                JProveAid.proveStrFld(ds_jt_mac, 1, 256, false);

                JProveAid.proveStrFld(ds_jt_location, 1, 65535, true);
                JProveAid.proveStrFld(ds_jt_description, 1, 100000, false);
                JProveAid.proveStrFld(ds_jt_group, 1, 255, false);

                // The name must be unique among the children of dsg_node_thinclients; the text is
                // selected so the user can retype it at once.
                if (helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_thincl.dsg_node_thinclients)) {
                    ds_jt_name.selectAll();
                    throw new ProveException(CHM.msgFormat(m_load("("), new String [] {m_load("\u0013"), ds_jt_name.getText()}), ds_jt_name);
                }
            }
            return true;
        } catch (Exception dsl_e) {
            String str_msg;

            str_msg = dsl_e.getMessage();
            // Every exception is logged; a dialog appears only when the message is non-empty, so
            // an exception without a message shows up in the log alone.
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
            if (str_msg != null && str_msg.length() > 0) {
                JOptionPane.showMessageDialog(dsg_gui_thincl, str_msg, dsg_gui_thincl.getTitle(), JOptionPane.ERROR_MESSAGE);
            }

            // For a ProveException the offending component gets the focus and, if it is a text
            // field, the mandatory border; keyReleased restores the normal border once that field
            // holds text again.
            if (dsl_e instanceof ProveException) {
                Object dsl_comp;

                dsl_comp = ((ProveException)dsl_e).getSrc();            
                helper_gui.m_set_jcomp_focus((JComponent)dsl_comp);
                if (dsl_comp instanceof JTextField) {
                    ((JTextField)((ProveException)dsl_e).getSrc()).setBorder(JTFHandler.MANDATORY_BORDER);
                }
            }
            return false;
        }
    }

    /**
     * Dirty state is kept by the owning Gui_thincl, not by the panel.
     */
    public void m_set_dirty(boolean bop_dirty) {
        dsg_gui_thincl.m_set_dirty(bop_dirty);
    }

    // Event support
    public void keyPressed(KeyEvent keyEvent) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    /**
     * Any key released in one of the five fields, including keys that change no text, marks the
     * configuration dirty. In the name field each release also passes the current text to
     * Gui_thincl.m_update_sel_node.
     */
    public void keyReleased(KeyEvent keyEvent) {
        Object dsl_comp;

        if (!bo_listeners_enabled) return;

        dsl_comp = keyEvent.getSource();
        if (dsl_comp instanceof JTextField && ((JTextField)dsl_comp).getText().length() > 0) {
            ((JTextField)dsl_comp).setBorder(JTFHandler.NORMAL_BORDER);
        }

        if (dsl_comp == ds_jt_name) {
            dsg_gui_thincl.m_update_sel_node(ds_jt_name.getText());
        }
        m_set_dirty(true);
    }

    // Utils
    public String m_load(String ref) {
        return CHM.getResourceString(dsg_res, ref);
    }

    /**
     * Labels sit in column 0 and fields span columns 1 to 2 with horizontal weight 1, so only the
     * fields widen with the panel. Each label row has vertical weight 1 and the empty label at row
     * 8 has weight 10, so of any spare height rows 0 to 4 get 1/15 each and row 8 gets 10/15,
     * keeping the form near the top.
     */
    private void m_make_pnl() {
        this.setLayout(new GridBagLayout());

        this.add(new JLabel("Name:"), new GridBagConstraintsHOBc(0, 0, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_name = new JTextField();
        this.add(ds_jt_name, new GridBagConstraintsHOBc(1, 0, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel("Description:"), new GridBagConstraintsHOBc(0, 1, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_description = new JTextField();
        this.add(ds_jt_description, new GridBagConstraintsHOBc(1, 1, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel("MAC Address:"), new GridBagConstraintsHOBc(0, 2, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_mac = new JTextField();
        this.add(ds_jt_mac, new GridBagConstraintsHOBc(1, 2, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel("Location:"), new GridBagConstraintsHOBc(0, 3, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_location = new JTextField();
        this.add(ds_jt_location, new GridBagConstraintsHOBc(1, 3, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel("Group:"), new GridBagConstraintsHOBc(0, 4, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_group = new JTextField();
        this.add(ds_jt_group, new GridBagConstraintsHOBc(1, 4, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        // Dummy
        this.add(new JLabel(), new GridBagConstraintsHOBc(0, 8, 1, 1, 0, 10, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));

    }

    private void m_register_tfhandlers() {
    }
}
