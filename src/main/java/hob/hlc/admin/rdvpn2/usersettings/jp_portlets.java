package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.Pair;
import hob.rdvpn.portlet;
import hob.tools.CHM;
import hob.tools.logging.Log;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_portlets extends JPanel implements inf_pnl_listener, ActionListener, ItemListener, KeyListener, TableModelListener {

    private sch_portlets ds_sch_data;
    private ResourceBundle dsg_res = null;
    private Gui_rdvpn2 dsg_gui_rdvpn;

    private TblMdlPortlets dsg_model;
    private JScrollPane dsg_scroll;
    JTable dsg_table;
    private JButton dsg_jb_add;
    private JButton dsg_jb_remove;

    private boolean bog_change_order;
    private JButton dsg_btn_order_up;
    private JButton dsg_btn_order_down;

    private boolean bo_listeners_enabled;

    private JPopupMenu dsg_pop_add;
    JMenuItem[] dsgr_jmi_popup_btn_add;

    public jp_portlets(Gui_rdvpn2 dsl_gui_rdvpn) {
        try {
            dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
        } catch (MissingResourceException dsl_e) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
        }
        this.dsg_gui_rdvpn = dsl_gui_rdvpn;
        this.bo_listeners_enabled = true;

        m_make_pnl();
        m_register_tfhandlers();

        dsg_jb_add.addActionListener(this);
        dsg_jb_remove.addActionListener(this);

        dsg_btn_order_up.addActionListener(this);
        dsg_btn_order_down.addActionListener(this);


    }

    public void m_set_data(DefaultMutableTreeNode ds_tree_node) {
        bo_listeners_enabled = false;
        ds_sch_data = (sch_portlets) ds_tree_node.getUserObject();
        bo_listeners_enabled = true;
    }

    public void m_on_carry(boolean bo_load) {
        if (bo_load) {
            bo_listeners_enabled = false;
            m_setup_model();
            m_enable_comp(true);
            bo_listeners_enabled = true;
        } else if (ds_sch_data != null) {
            ds_sch_data.dsg_portlets = new ArrayList<portlet>();
            for (int in_row = 0 ; in_row < dsg_model.getRowCount() ; in_row++) {
                ds_sch_data.dsg_portlets.add(new portlet((String) dsg_model.getValueAt(in_row,0), (Boolean) dsg_model.getValueAt(in_row,2)));
            }
        }

    }

    private void m_enable_comp(boolean bo_enabled) {
        dsg_jb_remove.setEnabled(bo_enabled);
        dsg_jb_add.setEnabled(bo_enabled);
    }


    public boolean m_prove() {
        //Check -- displayname ?

        String str_displayname;
        String str_tmp;
        int in_row_dup;
        int in_row_count = dsg_model.getRowCount();
        for (int in_row = 0; in_row < in_row_count; in_row++) {

            str_displayname = (String) dsg_model.getValueAt(in_row, 1);
            if (str_displayname.length() == 0) {
                dsg_table.changeSelection(in_row, 0, false, false);
                dsg_table.requestFocus();
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, MessageFormat.format(m_load("B"), new Object[]{dsg_model.getColumnName(1), ("\n" + m_load("C") + " " + new Integer(in_row + 1))}), dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return false;
            }

            if (!bog_change_order) {   //check -- duplicate
                for (in_row_dup = in_row + 1; in_row_dup < in_row_count; in_row_dup++) {
                    str_tmp = (String) dsg_model.getValueAt(in_row_dup, 1);
                    if (str_tmp.equalsIgnoreCase(str_displayname)) {
                        dsg_table.changeSelection(in_row, 0, false, false);
                        dsg_table.requestFocus();
                        JOptionPane.showMessageDialog(dsg_gui_rdvpn, MessageFormat.format(m_load("D"), new Object[]{dsg_model.getColumnName(1), ("\n" + m_load("E") + " " + new Integer(in_row + 1) + " -- " + new Integer(in_row_dup + 1))}), dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                        return false;
                    } // if
                } //for
            }


        } //for

        return true;
    }

    public void m_set_dirty(boolean bop_dirty) {
        dsg_gui_rdvpn.m_set_dirty(bop_dirty);
    }


    private void m_setup_model() {
        dsg_model = new TblMdlPortlets();
        dsg_table.setModel(dsg_model);
        dsg_model.addTableModelListener(this);


        String strl_header_name = (m_load("\u0013") + "1");
        dsg_model.addColumn(strl_header_name);
        dsg_model.addColumn(m_load("\u0013"));
        dsg_model.addColumn(m_load("@"));


        //Remove not shown
        dsg_table.removeColumn(dsg_table.getColumn(strl_header_name));

        Vector dsl_v_tmp = null;

        for (int i = 0; i < ds_sch_data.dsg_portlets.size(); i++) {
            portlet dsl_portlet = ds_sch_data.dsg_portlets.get(i);
            dsl_v_tmp = new Vector();
            dsl_v_tmp.addElement(dsl_portlet.getName());
            String strl_displayname = dsg_gui_rdvpn.m_resolve_displayname(dsl_portlet.getName());
            dsl_v_tmp.addElement(strl_displayname);
            dsl_v_tmp.addElement(dsl_portlet.isOpen());
            dsg_model.addRow(dsl_v_tmp);
        }

    }


    public void tableChanged(TableModelEvent dsl_ev) {
        int in_row = dsl_ev.getFirstRow();
        int in_column = dsl_ev.getColumn();
        if (in_row < 0|| in_column < 0)
            return;

        m_prove();
        m_set_dirty(true);
        return;


    }

    public void keyPressed(KeyEvent keyEvent) {

    }

    public void keyTyped(KeyEvent keyEvent) {

    }

    public void keyReleased(KeyEvent keyEvent) {
        if (keyEvent.getSource() == dsg_pop_add)
            return; //not interesting here


        if (!bo_listeners_enabled)
            return;
        m_set_dirty(true);
    }


    public void itemStateChanged(ItemEvent ds_ie) {

        if (!bo_listeners_enabled)
            return;
        m_set_dirty(true);
    }


    public void actionPerformed(ActionEvent dsl_ev) {
        Object dsl_source = dsl_ev.getSource();

        if (dsl_source == dsg_jb_remove) {

            int[] rin_sel = dsg_table.getSelectedRows();
            if (rin_sel.length == 0) {
                JOptionPane.showMessageDialog(this, "Please select at least one row for deletion.", dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }

            int in_ret;
            for (int i = rin_sel.length - 1; i > -1; i--) {
                in_ret = JOptionPane.showConfirmDialog(this, CHM.msgFormat(m_load("\u000f"), new String[]{"Portlet", ((String) dsg_model.getValueAt(rin_sel[i], 1))}), dsg_gui_rdvpn.getTitle(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (in_ret != JOptionPane.YES_OPTION) {
                    // rows removed before the cancel are still a change
                    if (i < rin_sel.length - 1)
                        m_set_dirty(true);
                    return;
                }

                dsg_model.removeRow(rin_sel[i]);
            }
            m_set_dirty(true);
            return;
        }

        if (dsl_source == dsg_jb_add) {
            m_show_popup_add();
            return;
        }

        if (dsl_source == dsg_btn_order_up) {
            if (m_change_order(false))
                m_set_dirty(true);
            return;
        }

        if (dsl_source == dsg_btn_order_down) {
            if (m_change_order(true))
                m_set_dirty(true);
            return;
        }


        //must be popup -- ADD
        JMenuItem dsl_jmi;
        for (int i = 0; i < dsgr_jmi_popup_btn_add.length; i++) {
            dsl_jmi = dsgr_jmi_popup_btn_add[i];
            if (dsl_source == dsl_jmi) {
                m_on_add(dsl_jmi.getText());
                return;
            }
        }

    }

    private void m_on_add(String strl_displayname) {
        Vector dsl_v_tmp = new Vector();
        dsl_v_tmp.addElement(dsg_gui_rdvpn.m_resolve_name(strl_displayname));
        dsl_v_tmp.addElement(strl_displayname);
        dsl_v_tmp.addElement(new Boolean(false));

        dsg_model.addRow(dsl_v_tmp);
        dsg_table.requestFocus();
        dsg_table.changeSelection(dsg_model.getRowCount() - 1, 0, false, false);
        m_set_dirty(true);
    }

    private void m_show_popup_add() {
        dsg_pop_add = new JPopupMenu();
        dsg_pop_add.addKeyListener(this);

        //beginning with all
        ArrayList<String> dsl_lst_items = new ArrayList<String>();

        Pair dsl_pair;
        for (int i = 0; i < dsg_gui_rdvpn.dsg_lst_all_portlets.size(); i++) {
            dsl_pair = dsg_gui_rdvpn.dsg_lst_all_portlets.get(i);

            boolean bol_already_in_use = false;
            String str_name;
            for (int in_row = 0; in_row < dsg_model.getRowCount(); in_row++) {
                str_name =  (String) dsg_model.getValueAt(in_row, 0);
                if (((String) dsl_pair.m_get_first()).equals(str_name)) {
                    bol_already_in_use = true;
                    break;
                }

            }

            if (!bol_already_in_use)
                dsl_lst_items.add((String) dsl_pair.m_get_second());

        }


        String[] strr_items = new String[dsl_lst_items.size()];
        strr_items = dsl_lst_items.toArray(strr_items);
        Arrays.sort(strr_items);

        dsgr_jmi_popup_btn_add = new JMenuItem[strr_items.length];

        for (int i = 0; i < strr_items.length; i++) {
            dsgr_jmi_popup_btn_add[i] = new JMenuItem(strr_items[i]);
            dsgr_jmi_popup_btn_add[i].addActionListener(this);
            dsg_pop_add.add(dsgr_jmi_popup_btn_add[i]);
        }


        if (dsg_pop_add.getHeight() <= 0)
            dsg_pop_add.setSize(dsg_pop_add.getPreferredSize());
        dsg_pop_add.show(dsg_jb_add, (dsg_jb_add.getWidth() / 2), -dsg_pop_add.getHeight());
    }



    private boolean m_change_order(boolean bo_down) {
        int in_sel = dsg_table.getSelectedRow();
        if (in_sel == -1) {
            JOptionPane.showMessageDialog(dsg_gui_rdvpn, "Please select a row.", dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        bog_change_order = true;

        boolean bo_moved;
        if (!bo_down) {
            bo_moved = dsg_model.m_one_row_up(in_sel);
            if (bo_moved) {
                dsg_table.setRowSelectionInterval(in_sel - 1, in_sel - 1);
                dsg_table.scrollRectToVisible(dsg_table.getCellRect(in_sel - 1, 0, true));
            }
        } else {
            bo_moved = dsg_model.m_one_row_down(in_sel);
            if (bo_moved) {
                dsg_table.setRowSelectionInterval(in_sel + 1, in_sel + 1);
                dsg_table.scrollRectToVisible(dsg_table.getCellRect(in_sel + 1, 0, true));
            }
        }
        bog_change_order = false;
        return bo_moved;
    }

    public String m_load(String ref) {
        return CHM.getResourceString(dsg_res, ref);
    }

    private void m_make_pnl() {

        this.setLayout(new GridBagLayout());

        //ROW 0
        ///////
        //JTABLE

        dsg_table = new JTable();
        dsg_table.setColumnSelectionAllowed(false);
        dsg_table.setRowSelectionAllowed(true);
        dsg_table.setCellSelectionEnabled(true);

        dsg_scroll = new JScrollPane();
        dsg_scroll.setViewportView(dsg_table);
        this.add(dsg_scroll, new GridBagConstraintsHOBc(0, 0, 3, 5, 1, 100, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
                new Insets(30, 20, 0, 5), 0, 0));


        dsg_btn_order_up = new JButton();
        dsg_btn_order_up.setIcon(dsg_gui_rdvpn.ds_ico_move_up);
        this.add(dsg_btn_order_up, new GridBagConstraintsHOBc(4, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 0, 0, 10), 0, 0));

        dsg_btn_order_down = new JButton();
        dsg_btn_order_down.setIcon(dsg_gui_rdvpn.ds_ico_move_down);
        this.add(dsg_btn_order_down, new GridBagConstraintsHOBc(4, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 10), 0, 0));

        //ROW 6 -- Add/ Remove
        ///////////////////////


        //Panel for JButtons - addrow, removerow
        JPanel dsl_jp_buttons = new JPanel(new GridBagLayout());
        this.add(dsl_jp_buttons, new GridBagConstraintsHOBc(0, 6, 3, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        //Jbutton - add
        dsg_jb_add = new JButton(m_load("\u0005"));
        dsl_jp_buttons.add(dsg_jb_add, new GridBagConstraintsHOBc(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 5), 0, 0));

        //Jbutton - remove
        dsg_jb_remove = new JButton(m_load("\u0006"));
        dsl_jp_buttons.add(dsg_jb_remove, new GridBagConstraintsHOBc(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));


        //Lower Glue
        this.add(new JLabel(), new GridBagConstraintsHOBc(0, 7, 1, 1, 0, 5, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));


    }


    private void m_register_tfhandlers() {
        // keyboard actions are handled by the JTable
    }


}
