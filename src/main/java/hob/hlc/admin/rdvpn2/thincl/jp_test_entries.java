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
 * GUI panel with test entries for THINCL gui.
 */
public class jp_test_entries extends JPanel implements inf_pnl_listener, KeyListener {
    private ResourceBundle dsg_res = null;

    private sch_test_entry ds_sch_data;
    private Gui_thincl dsg_gui_thincl;

    public JTextField ds_jt_name;
    private JTextField ds_jt_comment;
    private JTextField ds_jt_ineta, ds_jt_port;
    private JTextField ds_jt_max_session;
    private JTextField ds_jt_udp_gw_name;

    private boolean bo_listeners_enabled; /**< used to disable reaction of key listeners when loading data */

    public jp_test_entries(Gui_thincl dsl_gui_thincl) {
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
        ds_jt_comment.addKeyListener(this);
        ds_jt_ineta.addKeyListener(this);
        ds_jt_port.addKeyListener(this);
        ds_jt_max_session.addKeyListener(this);
        ds_jt_udp_gw_name.addKeyListener(this);
    }

    public void m_set_data(DefaultMutableTreeNode ds_tree_node) {
        bo_listeners_enabled = false;
        ds_sch_data = (sch_test_entry)ds_tree_node.getUserObject();
        bo_listeners_enabled = true;
    }

    public void m_on_carry(boolean bo_load) {
        if (bo_load) {
            bo_listeners_enabled = false;
            ds_jt_name.setText(ds_sch_data.str_name);
            ds_jt_comment.setText(ds_sch_data.str_comment);
            ds_jt_ineta.setText(ds_sch_data.str_pbx_ineta);
            ds_jt_port.setText(Integer.toString(ds_sch_data.in_pbx_port));
            ds_jt_max_session.setText(Integer.toString(ds_sch_data.in_max_session));
            ds_jt_udp_gw_name.setText(ds_sch_data.str_udp_gw_name);

            m_enable_comp(ds_sch_data.in_state == 2);
            bo_listeners_enabled = true;
        } else {
            ds_sch_data.str_name = ds_jt_name.getText();
            ds_sch_data.str_comment = ds_jt_comment.getText();
            ds_sch_data.str_pbx_ineta = ds_jt_ineta.getText();
            ds_sch_data.in_pbx_port = Integer.parseInt(ds_jt_port.getText().trim());
            ds_sch_data.in_max_session = Integer.parseInt(ds_jt_max_session.getText());
            ds_sch_data.str_udp_gw_name = ds_jt_udp_gw_name.getText();
        }
    }

    private void m_enable_comp(boolean bo_enabled) {
        ds_jt_name.setEnabled(bo_enabled);
        ds_jt_comment.setEnabled(bo_enabled);
        ds_jt_ineta.setEnabled(bo_enabled);
        ds_jt_port.setEnabled(bo_enabled);
        ds_jt_max_session.setEnabled(false);
        ds_jt_udp_gw_name.setEnabled(bo_enabled);
    }

    public boolean m_prove() {
        try {
            if (ds_sch_data.in_state == 2) {
                JProveAid.proveStrFld(ds_jt_name, 1, 60, false);
                JProveAid.proveStrFld(ds_jt_ineta, 1, 256, false);
                JProveAid.proveIntFld(ds_jt_port, 1, 65535, true);

                if (helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_thincl.dsg_node_test_entries)) {
                    ds_jt_name.selectAll();
                    throw new ProveException(CHM.msgFormat(m_load("("), new String [] {m_load("\u0013"), ds_jt_name.getText()}), ds_jt_name);
                }
            }
            return true;
        } catch (Exception dsl_e) {
            String str_msg;

            str_msg = dsl_e.getMessage();
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
            if (str_msg != null && str_msg.length() > 0) {
                JOptionPane.showMessageDialog(dsg_gui_thincl, str_msg, dsg_gui_thincl.getTitle(), JOptionPane.ERROR_MESSAGE);
            }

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

    public void m_set_dirty(boolean bop_dirty) {
        dsg_gui_thincl.m_set_dirty(bop_dirty);
    }

    // Event support
    public void keyPressed(KeyEvent keyEvent) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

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

    private void m_make_pnl() {
        this.setLayout(new GridBagLayout());

        this.add(new JLabel(m_load("\u0013") + ':'), new GridBagConstraintsHOBc(0, 0, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_name = new JTextField();
        this.add(ds_jt_name, new GridBagConstraintsHOBc(1, 0, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel(m_load("\u001e") + ':'), new GridBagConstraintsHOBc(0, 1, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_comment = new JTextField();
        this.add(ds_jt_comment, new GridBagConstraintsHOBc(1, 1, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel(m_load("\u001d") + ':'), new GridBagConstraintsHOBc(0, 2, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_ineta = new JTextField();
        this.add(ds_jt_ineta, new GridBagConstraintsHOBc(1, 2, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel(m_load("#") + ':'), new GridBagConstraintsHOBc(0, 3, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_port = new JTextField();
        this.add(ds_jt_port, new GridBagConstraintsHOBc(1, 3, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel(m_load("\u0004") + ':'), new GridBagConstraintsHOBc(0, 4, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_max_session = new JTextField();
        this.add(ds_jt_max_session, new GridBagConstraintsHOBc(1, 4, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        this.add(new JLabel(m_load("2") + ':'), new GridBagConstraintsHOBc(0, 5, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 0, 5), 0, 0));
        ds_jt_udp_gw_name = new JTextField();
        this.add(ds_jt_udp_gw_name, new GridBagConstraintsHOBc(1, 5, 2, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

        // Dummy
        this.add(new JLabel(), new GridBagConstraintsHOBc(0, 8, 1, 1, 0, 10, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));
    }

    private void m_register_tfhandlers() {
        JTFHandler.register(ds_jt_name, 64, 60);
        JTFHandler.register(ds_jt_ineta, 64, 256);
        JTFHandler.register(ds_jt_port, 65, 5);
    }
}
