package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.HlSet;
import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.admin.rdvpn2.helper.jp_front;
import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.hlc.objects.HOBXStream;
import hob.hlc.userdata_ea;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperExcep;
import hob.hlc.utilc.Pair;
import hob.rdvpn.portlet;
import hob.rdvpn.usersettings.bookmark;
import hob.rdvpn.usersettings.hobrdvpnbmrdvpn;
import hob.rdvpn.usersettings.hobrdvpnbmsess;
import hob.rdvpn.usersettings.hobrdvpnbmwfa;
import hob.rdvpn.usersettings.hobrdvpnbmwsg;
import hob.rdvpn.usersettings.hobrdvpndod;
import hob.rdvpn.usersettings.hobrdvpnmsg;
import hob.rdvpn.usersettings.hobrdvpnpi;
import hob.rdvpn.usersettings.hobrdvpnuser;
import hob.rdvpn.usersettings.htcp_application;
import hob.rdvpn.usersettings.htcp_tunnel_endpoint;
import hob.rdvpn.usersettings.others;
import hob.rdvpn.usersettings.session_bookmark;
import hob.rdvpn.usersettings.wfa_bookmark;
import hob.rdvpn.usersettings.workstation;
import hob.rdvpn.xstream_api36;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.logging.Log;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

@SuppressWarnings(
        {"serial", "unchecked"}
)
public class Gui_rdvpn2 extends JFrame implements ActionListener, KeyListener, WindowListener, TreeSelectionListener,
        TreeWillExpandListener {

    private static final String[] strrp_files = new String[]
            {
                    "hobrdvpnbmwsg",
                    "hobrdvpnbmwfa",
                    "hobrdvpnbmsess",
                    "hobrdvpndod",
                    "hobrdvpnuser",
                    "hobrdvpnpi",
                    "hobrdvpnmsg",
                    "hobrdvpnbmrdvpn"
            };
    private tglbtn_node_renderer dsg_treenode_renderer;
    private tglbtn_node_sel_listener dsg_treenode_sel_listener;
    private java.awt.Frame dsg_f_parent;
    private FrameSat dsg_frmsat;
    private HlSet dsg_hlset;
    private String str_own_id;
    private String str_own_dn = null;
    private char ch_type;
    private boolean bo_perform_validation = true;
    public static boolean bo_started_by_config = false;
    private boolean bog_dirty = false;
    private cardlayout_usersettings dsg_card_layout;
    public JTree ds_tree;
    private JPanel ds_pnl_main;
    public jp_bkm_wsg dsg_jp_bkm_wsg;
    public jp_bkm_wfa dsg_jp_bkm_wfa;
    public jp_bkm_sess dsg_jp_bkm_sess;
    public jp_dod_workstation dsg_jp_dod_workstation;
    public jp_portlets dsg_jp_portlets;
    public jp_htcp_tunnel dsg_jp_htcp_tunnel;
    public jp_htcp_application dsg_jp_htcp_application;
    public jp_message dsg_jp_message;
    public jp_others dsg_jp_others;
    public jp_rdvpn_bm dsg_jp_rdvpn_bm;
    private JButton ds_jb_add;
    private JButton ds_jb_remove;
    private JButton ds_jb_save;
    private JButton ds_jb_close;
    public DefaultMutableTreeNode dsg_node_root;
    public DefaultMutableTreeNode dsg_node_bookmarks;
    public DefaultMutableTreeNode dsg_node_bm_rdvpn;
    public DefaultMutableTreeNode dsg_node_bm_wsg;
    public DefaultMutableTreeNode dsg_node_bm_wfa;
    public DefaultMutableTreeNode dsg_node_bm_sess;
    public DefaultMutableTreeNode dsg_node_dod;
    public DefaultMutableTreeNode dsg_node_portlets;
    public DefaultMutableTreeNode dsg_node_htcp;
    public DefaultMutableTreeNode dsg_node_htcp_tunnel;
    public DefaultMutableTreeNode dsg_node_htcp_appl;
    public DefaultMutableTreeNode dsg_node_msg;
    public DefaultMutableTreeNode dsg_node_others;
    protected ImageIcon ds_ico_rdvpn = null;
    protected ImageIcon ds_ico_bookmark = null;
    protected ImageIcon ds_ico_bk_wsg = null;
    protected ImageIcon ds_ico_bk_wfa = null;
    protected ImageIcon ds_ico_bk_sess = null;
    protected ImageIcon ds_ico_bk_sess_disabled = null;
    protected ImageIcon ds_ico_dod = null;
    protected ImageIcon ds_ico_portlets = null;
    protected ImageIcon ds_ico_htcp = null;
    protected ImageIcon ds_ico_htcp_tunnel = null;
    protected ImageIcon ds_ico_htcp_appl = null;
    protected ImageIcon ds_ico_messages = null;
    protected ImageIcon ds_ico_msg = null;
    protected ImageIcon ds_ico_msg_disabled = null;
    protected ImageIcon ds_ico_others = null;
    protected ImageIcon ds_ico_move_up = null;
    protected ImageIcon ds_ico_move_down = null;
    public ResourceBundle ds_res = null;
    public ArrayList<Pair> dsg_lst_all_portlets;
    private boolean bo_from_mmc = false;
    private boolean bo_started_as_satellite = true;
    JPopupMenu dsg_popup = new JPopupMenu();
    private String strg_save_path;
    private HOBXStream dsg_xs_bm_wsg;
    private HOBXStream dsg_xs_bm_wfa;
    private HOBXStream dsg_xs_bm_sess;
    private HOBXStream dsg_xs_rdvpn_bm;
    private HOBXStream dsg_xs_dod;
    private HOBXStream dsg_xs_pi;
    private HOBXStream dsg_xs_user;
    private HOBXStream dsg_xs_msg;
    private Locale dsg_locale;

    private ArrayList<bookmark> dslr_rdvpn_bkm;
    private ArrayList<bookmark> dslr_bkm_wsg;
    private ArrayList<wfa_bookmark> dslr_bkm_wfa;
    private ArrayList<session_bookmark> dslr_bkm_sess;
    private ArrayList<workstation> dslr_dod_ws;
    private ArrayList<htcp_tunnel_endpoint> dslr_htcp_tunnel_endpoints;
    private ArrayList<htcp_application> dslr_htcp_applications;
    private ArrayList<portlet> dsl_portlets;
    private others dsl_others;
    private sch_message dsl_old_sch_message;
    private String strc_edition = null;

    public String m_get_edition() {
        return strc_edition;
    }

    private void m_get_configs() {
        dslr_rdvpn_bkm = m_get_rdvpn_bm();
        dslr_bkm_wsg = m_get_bkm_wsg();
        dslr_bkm_wfa = m_get_bkm_wfa();
        dslr_bkm_sess = m_get_bkm_sess();
        dslr_dod_ws = m_get_dod_ws();
        if (!strc_edition.equalsIgnoreCase("webterm")) {
            dslr_htcp_tunnel_endpoints = m_get_htcp_tunnel_endpoints();
            dslr_htcp_applications = m_get_htcp_applications();
        }
        dsl_portlets = m_get_portlets();
        dsl_others = m_get_others();
        if (m_get_msg() != null)
            dsl_old_sch_message = (sch_message) m_get_msg().clone();
        else
            dsl_old_sch_message = null;
    }

    private ArrayList<Pair> m_read_portlets() {
        ResourceBundle dsl_rb_portlet_names =
                ResourceBundle.getBundle("hob.hlc.admin.rdvpn2.usersettings.res.portlets", dsg_locale);
        ArrayList<Pair> dsl_lst_all_portlets = new ArrayList<Pair>();
        Enumeration dsl_bundlekeys = dsl_rb_portlet_names.getKeys();
        while (dsl_bundlekeys.hasMoreElements()) {
            String str_key = (String) dsl_bundlekeys.nextElement();
            String str_val = dsl_rb_portlet_names.getString(str_key);
            Log.ds_log.m_log(null, 800, "Portlet: name=" + str_key + ", Display name=" + str_val,
                    new Integer(333201), null);
            dsl_lst_all_portlets.add(new Pair(str_key, str_val));
        }
        return dsl_lst_all_portlets;
    }

    public String m_resolve_displayname(String str_name) {
        for (int i = 0; i < dsg_lst_all_portlets.size(); i++) {
            Pair dsl_pair = dsg_lst_all_portlets.get(i);
            if (((String) dsl_pair.m_get_first()).equals(str_name))
                return (String) dsl_pair.m_get_second();
        }
        Log.ds_log.m_log(null, 900,
                "Name of the portlet is not defined: " + str_name + ". This portlet will be ignored.",
                new Integer(333174), null);
        return null;
    }

    public String m_resolve_name(String str_displayname) {
        for (int i = 0; i < dsg_lst_all_portlets.size(); i++) {
            Pair dsl_pair = dsg_lst_all_portlets.get(i);
            if (((String) dsl_pair.m_get_second()).equals(str_displayname))
                return (String) dsl_pair.m_get_first();
        }
        Log.ds_log.m_log(null, 900,
                "Name of the portlet is not defined: " + str_displayname + ". This portlet will be ignored.",
                new Integer(333173), null);
        return null;
    }

    public Gui_rdvpn2(Frame dsl_parent, HlSet dsl_hlset, String strl_id, boolean bStartedByConfig,
                      boolean bo_started_from_mmc, FrameSat dsl_frmsat, String[] rstr_args, Hashtable<?, ?> strl_edition)
            throws Exception {
        dsg_f_parent = dsl_parent;
        dsg_hlset = dsl_hlset;
        str_own_id = strl_id;
        bo_started_by_config = bStartedByConfig;
        bo_from_mmc = bo_started_from_mmc;
        dsg_frmsat = dsl_frmsat;
        strc_edition = strl_edition.get("rdvpn_edition").toString();
        ch_type = strl_edition.get("ctype").toString().charAt(0);

        dsg_locale = Locale.getDefault();
        Log.ds_log.m_log(null, 800, "Locale " + dsg_locale, new Integer(333200), null);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        if (rstr_args != null) {
            CHM.setSysParam(rstr_args, null);
            bo_started_as_satellite = false;
        }
        m_load_images();
        m_do_init();

        dsg_xs_bm_wsg = xstream_api36.m_get_xstream(hobrdvpnbmwsg.class);
        dsg_xs_bm_wfa = xstream_api36.m_get_xstream(hobrdvpnbmwfa.class);
        dsg_xs_bm_sess = xstream_api36.m_get_xstream(hobrdvpnbmsess.class);
        dsg_xs_dod = xstream_api36.m_get_xstream(hobrdvpndod.class);
        dsg_xs_pi = xstream_api36.m_get_xstream(hobrdvpnpi.class);
        dsg_xs_user = xstream_api36.m_get_xstream(hobrdvpnuser.class);
        dsg_xs_msg = xstream_api36.m_get_xstream(hobrdvpnmsg.class);
        dsg_xs_rdvpn_bm = xstream_api36.m_get_xstream(hobrdvpnbmrdvpn.class);

        ArrayList<userdata_ea> dsl_lst_ud_rdvpn_bm = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_bm_wsg = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_bm_wfa = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_bm_sess = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_dod = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_pi = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_user = new ArrayList<userdata_ea>();
        ArrayList<userdata_ea> dsl_lst_ud_msg = new ArrayList<userdata_ea>();

        dsg_lst_all_portlets = m_read_portlets();

        if (!bo_started_as_satellite) {
            if (rstr_args != null && rstr_args.length > 0) {
                for (int i = 0; i < rstr_args.length; i++) {
                    if (rstr_args[i].startsWith("-u") && rstr_args[i].length() >= 3) {
                        String str_file_path = rstr_args[i].substring(2);
                        strg_save_path = str_file_path;
                        if (str_file_path != null && str_file_path.length() > 0) {
                            byte[] byr_xml_file = m_load_file(str_file_path);
                            Log.ds_log.m_trace(null, "xml-file=" + str_file_path, byr_xml_file);
                            userdata_ea dsl_userdata = new userdata_ea("u1003",
                                    "admin,users,firm", byr_xml_file);
                            Object dsl_obj = dsg_xs_user
                                    .fromXML(new String(byr_xml_file, 0, byr_xml_file.length, "UTF8"));
                            dsl_userdata.set_ds_object(dsl_obj);
                            dsl_lst_ud_user.add(0, dsl_userdata);
                            str_own_dn = "admin,users,firm";
                        }
                    }
                }
            }
        } else {

            ArrayList<userdata_ea>[] dsl_list_array = m_get_userdata_from_ea();
            userdata_ea dsl_userdata;
            String[] strg_info = new String[7];
            for (int in_idx_attr = 0; in_idx_attr < dsl_list_array.length; in_idx_attr++) {
                ArrayList<userdata_ea> dsl_list = dsl_list_array[in_idx_attr];
                for (int a = 0; a < dsl_list.size(); a++) {
                    dsl_userdata = dsl_list.get(a);
                    byte[] byr_data = dsl_userdata.m_get_data();
                    if (byr_data == null) {
                        continue;
                    }
                    Object dsl_obj = null;
                    switch (in_idx_attr) {
                        case 0: // hobrdvpnbmwsg
                            dsl_obj = dsg_xs_bm_wsg.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                            dsl_userdata.set_ds_object(dsl_obj);
                            dsl_lst_ud_bm_wsg.add(dsl_userdata);
                            break;
                        case 1: // hobrdvpnbmwfa
                            dsl_obj = dsg_xs_bm_wfa.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                            dsl_userdata.set_ds_object(dsl_obj);
                            dsl_lst_ud_bm_wfa.add(dsl_userdata);
                            break;
                        case 2: // hobrdvpnbmsess
                            dsl_obj = dsg_xs_bm_sess.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                            dsl_userdata.set_ds_object(dsl_obj);
                            dsl_lst_ud_bm_sess.add(dsl_userdata);
                            break;
                        case 3: // hobrdvpndod
                            if (dsl_list.get(a).m_get_id().equalsIgnoreCase(str_own_id)) {
                                dsl_obj = dsg_xs_dod.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                                dsl_userdata.set_ds_object(dsl_obj);
                                dsl_lst_ud_dod.add(dsl_userdata);
                            }
                            break;
                        case 4: // hobrdvpnuser
                            if (dsl_list.get(a).m_get_id().equalsIgnoreCase(str_own_id)) {
                                dsl_obj =
                                        dsg_xs_user.fromXML(
                                                new String(byr_data, 0, byr_data.length, "UTF8"));
                                dsl_userdata.set_ds_object(dsl_obj);
                                dsl_lst_ud_user.add(dsl_userdata);
                            }
                            break;
                        case 5: // hobrdvpnpi
                            if (dsl_list.get(a).m_get_id().equalsIgnoreCase(str_own_id)) {
                                dsl_obj = dsg_xs_pi.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                                dsl_userdata.set_ds_object(dsl_obj);
                                dsl_lst_ud_pi.add(dsl_userdata);
                            }
                            break;
                        case 6: // hobrdvpnmsg
                            dsl_obj = dsg_xs_msg.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                            dsl_userdata.set_ds_object(dsl_obj);
                            dsl_lst_ud_msg.add(dsl_userdata);
                            break;
                        case 7: // hobrdvpnbmrdvpn
                            dsl_obj = dsg_xs_rdvpn_bm.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
                            dsl_userdata.set_ds_object(dsl_obj);
                            dsl_lst_ud_rdvpn_bm.add(dsl_userdata);
                            break;
                        default:
                            throw new Exception("Invalid index detected: " + in_idx_attr);
                    }
                }
            }
            str_own_dn = dsl_list_array[0].get(0).m_get_dn();
        }
        m_setup_rootpage();

        //	bookmarks
        m_fill_rdvpn_bm(dsl_lst_ud_rdvpn_bm);
        m_fill_bm_wsg(dsl_lst_ud_bm_wsg);
        m_fill_bm_wfa(dsl_lst_ud_bm_wfa);
        m_fill_bm_sess(dsl_lst_ud_bm_sess);
        //	DoD
        m_fill_dod(dsl_lst_ud_dod);
        //	htcp
        if (!strc_edition.equalsIgnoreCase("webterm")) {
            m_fill_pi(dsl_lst_ud_pi);
        }
        //	User
        m_fill_user(dsl_lst_ud_user);
        //	Messages
        m_fill_msg(dsl_lst_ud_msg);

        m_get_configs();
        m_on_show();
    }

    private void m_fill_msg(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);
            boolean bo_curr_is_own = str_own_dn.equalsIgnoreCase(dsl_userdata.m_get_dn());

            hobrdvpnmsg dsl_msg = (hobrdvpnmsg) dsl_userdata.get_ds_object();
            if (dsl_msg == null) {
                throw new Exception("No hobrdvpnmsg defined.");
            }
            // sch_message: str_name, str_msg, str_dn
            sch_message dsl_sch_msg = new sch_message(m_load("J"), dsl_msg.m_get_msg(),
                    dsl_userdata.m_get_dn());
            m_add_message(dsl_sch_msg, bo_curr_is_own ? 2 : 1);
        }
    }

    private void m_fill_rdvpn_bm(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null || dsl_list_userdata.isEmpty())
            return;

        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            userdata_ea dsl_userdata = dsl_list_userdata.get(i);
            boolean bo_curr_is_own = str_own_dn.equalsIgnoreCase(dsl_userdata.m_get_dn());
            hobrdvpnbmrdvpn ds_rdvpn_bm = (hobrdvpnbmrdvpn) dsl_userdata.get_ds_object();
            if (ds_rdvpn_bm == null) {
                throw new Exception("No hobrdvpnbmrdvpn defined.");
            }
            ArrayList<bookmark> ds_lst_bookmarks = ds_rdvpn_bm.m_get_bookmarks();

            for (bookmark bm : ds_lst_bookmarks) {
                // sch_rdvpn_bm: str_name, str_url, str_dn
                sch_rdvpn_bm dsl_scheme =
                        new sch_rdvpn_bm(bm.m_get_name(), bm.m_get_url(), dsl_userdata.m_get_dn());
                m_add_scheme_rdvpn_bm(dsl_scheme, bo_curr_is_own ? 2 : 1);
            }
        }
    }

    private void m_fill_bm_wsg(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);
            boolean bo_curr_is_own = str_own_dn.equalsIgnoreCase(dsl_userdata.m_get_dn());

            hobrdvpnbmwsg dsl_bm_wsg = (hobrdvpnbmwsg) dsl_userdata.get_ds_object();
            if (dsl_bm_wsg == null) {
                throw new Exception("No hobrdvpnbmwsg defined.");
            }
            ArrayList<bookmark> dsl_lst_bkm_wsg = dsl_bm_wsg.m_get_bookmarks();
            for (int j = 0; j < dsl_lst_bkm_wsg.size(); j++) {
                bookmark dsl_bkm = dsl_lst_bkm_wsg.get(j);
                // sch_bkm_wsg: str_name, str_url, str_dn
                sch_bkm_wsg dsl_sch_bkm = new sch_bkm_wsg(dsl_bkm.m_get_name(), dsl_bkm.m_get_url(),
                        dsl_userdata.m_get_dn());
                m_add_scheme_bkm_wsg(dsl_sch_bkm, bo_curr_is_own ? 2 : 1);
            }
        }
    }

    private void m_fill_bm_wfa(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);
            boolean bo_curr_is_own = str_own_dn.equalsIgnoreCase(dsl_userdata.m_get_dn());

            hobrdvpnbmwfa dsl_bm_wfa = (hobrdvpnbmwfa) dsl_userdata.get_ds_object();
            if (dsl_bm_wfa == null) {
                throw new Exception("No hobrdvpnbmwfa defined.");
            }
            ArrayList<wfa_bookmark> dsl_lst_bkm_wfa = dsl_bm_wfa.m_get_bookmarks();
            for (int j = 0; j < dsl_lst_bkm_wfa.size(); j++) {
                wfa_bookmark dsl_bkm = dsl_lst_bkm_wfa.get(j);
                // sch_bkm_wfa: str_name, str_url, str_dn, str_domain,
                // str_username, str_password, boc_read_only
                sch_bkm_wfa dsl_sch_bkm = new sch_bkm_wfa(dsl_bkm.m_get_name(), dsl_bkm.m_get_url(),
                        dsl_userdata.m_get_dn(), dsl_bkm.m_get_domain(), dsl_bkm.m_get_user(),
                        dsl_bkm.m_get_password(), dsl_bkm.m_is_read_only());
                m_add_scheme_bkm_wfa(dsl_sch_bkm, bo_curr_is_own ? 2 : 1);
            }
        }
    }

    private void m_fill_bm_sess(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);
            boolean bo_curr_is_own = str_own_dn.equalsIgnoreCase(dsl_userdata.m_get_dn());

            hobrdvpnbmsess dsl_bm_sess = (hobrdvpnbmsess) dsl_userdata.get_ds_object();
            if (dsl_bm_sess == null) {
                throw new Exception("No hobrdvpnbmsess defined.");
            }
            ArrayList<session_bookmark> dsl_lst_bkm_sess = dsl_bm_sess.m_get_bookmarks();
            for (int j = 0; j < dsl_lst_bkm_sess.size(); j++) {
                session_bookmark dsl_bkm_sess = dsl_lst_bkm_sess.get(j);
                // sch_bkm_sess: String str_name, String str_type, String
                // str_description, String str_icon, String str_dn, String
                // str_startas,String str_ou_name
                sch_bkm_sess dsl_sch_bkm_sess = new sch_bkm_sess(dsl_bkm_sess.m_get_name(),
                        dsl_bkm_sess.m_get_type(), dsl_bkm_sess.m_get_description(),
                        dsl_bkm_sess.m_get_icon(), dsl_bkm_sess.m_get_dn(),
                        dsl_bkm_sess.m_get_startas(), dsl_userdata.m_get_dn());
                m_add_scheme_bkm_sess(dsl_sch_bkm_sess, bo_curr_is_own ? 2 : 1);
            }
        }
    }

    private void m_fill_dod(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);

            hobrdvpndod dsl_dod = (hobrdvpndod) dsl_userdata.get_ds_object();
            if (dsl_dod == null) {
                throw new Exception("No hobrdvpndod defined.");
            }
            ArrayList<workstation> dsl_lst_workstations = dsl_dod.m_get_workstations();
            for (int j = 0; j < dsl_lst_workstations.size(); j++) {
                // sch_workstation: String str_name, String str_inet_addr,
                // String str_mac_addr, int in_port, int in_wait_connect,
                // String str_dn
                workstation dsl_workstation = dsl_lst_workstations.get(j);
                sch_workstation dsl_sch_dod_ws = new sch_workstation(dsl_workstation.m_get_name(),
                        dsl_workstation.m_get_inetaddr(), dsl_workstation.m_get_mac_address(),
                        dsl_workstation.m_get_port(), dsl_workstation.m_get_wait_connect(),
                        dsl_userdata.m_get_dn());
                m_add_dod_workstation(dsl_sch_dod_ws, 2);
            }
        }
    }

    private void m_fill_pi(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);

            hobrdvpnpi dsl_pi = (hobrdvpnpi) dsl_userdata.get_ds_object();
            if (dsl_pi == null) {
                throw new Exception("No hobrdvpnpi defined.");
            }
            // tunnel endpoints
            ArrayList<htcp_tunnel_endpoint> dsl_tu_end = dsl_pi.m_get_tunnel_endpoints();
            sch_htcp_tunnel_endpoint dsl_sch_tunnel_endpoint =
                    (sch_htcp_tunnel_endpoint) dsg_node_htcp_tunnel.getUserObject();
            dsl_sch_tunnel_endpoint.dsg_tunnel_endpoints = dsl_tu_end;
            dsg_node_htcp_tunnel.setUserObject(dsl_sch_tunnel_endpoint);

            // applications
            ArrayList<htcp_application> dsl_appl = dsl_pi.m_get_applications();
            sch_htcp_application dsl_sch_htcp_appl =
                    (sch_htcp_application) dsg_node_htcp_appl.getUserObject();
            dsl_sch_htcp_appl.dsg_applications = dsl_appl;
            dsg_node_htcp_appl.setUserObject(dsl_sch_htcp_appl);
        }
    }

    private void m_fill_user(ArrayList<userdata_ea> dsl_list_userdata) throws Exception {
        if (dsl_list_userdata == null) {
            return;
        }
        userdata_ea dsl_userdata = null;
        for (int i = dsl_list_userdata.size() - 1; i >= 0; i--) {
            dsl_userdata = dsl_list_userdata.get(i);

            hobrdvpnuser dsl_user = (hobrdvpnuser) dsl_userdata.get_ds_object();
            if (dsl_user == null) {
                throw new Exception("No hobrdvpnuser defined.");
            }
            // sch_portlets(String str_name);
            sch_portlets dsl_sch_portlets =
                    (sch_portlets) dsg_node_portlets.getUserObject();
            ArrayList<portlet> dsl_portlets = dsl_user.m_get_portlets();
            for (int j = 0; j < dsl_portlets.size(); j++) {
                portlet dsl_portlet = dsl_portlets.get(j);
                String strl_displayname = m_resolve_displayname(dsl_portlet.getName());
                //  only keep portlets that have a known display name
                if (strl_displayname != null)
                    dsl_sch_portlets.dsg_portlets.add(dsl_portlet);
            }
            dsg_node_portlets.setUserObject(dsl_sch_portlets);

            // others(String str_language, boolean bo_flyer);
            others dsl_others_configured = dsl_user.m_get_others();
            // sch_others(String str_name, boolean bog_flyer, String
            // strg_language,String str_ou_name);
            sch_others dsl_sch_others = (sch_others) dsg_node_others.getUserObject();
            dsl_sch_others.bog_flyer = dsl_others_configured.m_get_flyer();
            dsl_sch_others.strg_language = dsl_others_configured.m_get_language();
            dsg_node_others.setUserObject(dsl_sch_others);
        }
    }

    private ArrayList[] m_get_userdata_from_ea() throws Exception {
        int[] inr_modes = new int[8];
        inr_modes[0] = 2;
        inr_modes[1] = 2;
        inr_modes[2] = 2;
        inr_modes[3] = 0;
        inr_modes[4] = 0;
        inr_modes[5] = 0;
        inr_modes[6] = 2;
        inr_modes[7] = 2;
        ArrayList[] dsr_list_userdata = dsg_hlset.m_getfiles_ex(str_own_id, strrp_files, inr_modes);
        if (dsr_list_userdata == null || dsr_list_userdata.length == 0) {
            throw new Exception("284000: Invalid return data.");
        }
        return dsr_list_userdata;
    }

    private void m_do_init() throws Exception {
        m_add_components();
        m_setup_display(false);
    }

    private void m_setup_display(boolean bo_use_sel_set) {
        m_setup_rootpage();
        DefaultMutableTreeNode dsl_node_tmp = dsg_node_root;
        if (bo_use_sel_set) {
            dsl_node_tmp = m_get_sel_node();
        }
        ((DefaultTreeModel) ds_tree.getModel()).reload(dsg_node_root);
        m_expand_tree(dsl_node_tmp);
    }

    private void m_setup_rootpage() {
        scheme dsl_scheme = (scheme) dsg_node_root.getUserObject();
        jp_front ds_panel = (jp_front) dsg_card_layout.getComp(Integer.toString(dsl_scheme.in_type));
        setTitle(m_load("\u000e") + (str_own_dn != null && str_own_dn.length() > 0 ? ": " + str_own_dn : ""));
        dsl_scheme.str_name = "HOB RD VPN";
        ds_panel.ds_lbl_description.setText(str_own_dn);
    }

    private void m_on_show() {
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        m_enable_btns();
        setVisible(true);
    }

    private void m_add_components() throws Exception {
        GridBagConstraints dsl_gbc = new GridBagConstraints();
        try {
            ds_res =
                    CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
        } catch (MissingResourceException ds_exc) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(333114), ds_exc);
            throw new Exception(ds_exc.toString());
        }
        // Creating Buttons
        ds_jb_add = new JButton(m_load("\u0005"));
        ds_jb_add.setMnemonic(CHM.getResourceMnem(ds_res, "\u01cb"));
        ds_jb_remove = new JButton(m_load("\u0006"));
        ds_jb_remove.setMnemonic(CHM.getResourceMnem(ds_res, "\u01cc"));
        // Creating Main Page
        setBackground(SystemColor.control);
        setSize(700, 500);
        AHM.centerComponent(this);
        setIconImage(CHM.getResourceImg(getClass(), "hob/img/RD_VPN_16.png"));
        // Creating General Layout for the Frame
        Container ds_content_pane = getContentPane();
        ds_content_pane.setLayout(new GridBagLayout());

        // tree data
        m_tree_skeleton();

        // Creating tree table and adding listeners
        ds_tree = new JTree(new DefaultTreeModel(dsg_node_root));
        ds_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        ds_tree.setRootVisible(true);
        ds_tree.setRowHeight(21);
        ToolTipManager.sharedInstance().registerComponent(ds_tree);
        dsg_treenode_renderer = new tglbtn_node_renderer(this);
        ds_tree.setCellRenderer(dsg_treenode_renderer);
        dsg_treenode_sel_listener = new tglbtn_node_sel_listener(this, ds_tree);
        ds_tree.addMouseListener(dsg_treenode_sel_listener);
        // Creating pnl & Inner (Buttons) of tree
        JPanel ds_left_pnl = new JPanel(new GridBagLayout());
        dsl_gbc.weightx = 1.0;
        dsl_gbc.weighty = 1.0;
        dsl_gbc.fill = GridBagConstraints.BOTH;
        dsl_gbc.gridheight = GridBagConstraints.RELATIVE;
        dsl_gbc.gridwidth = GridBagConstraints.REMAINDER;
        dsl_gbc.insets.bottom = 5;
        ds_left_pnl.add(new JScrollPane(ds_tree), dsl_gbc);
        dsl_gbc.weightx = 1.0;
        dsl_gbc.weighty = 0.0;
        dsl_gbc.fill = GridBagConstraints.HORIZONTAL;
        dsl_gbc.gridheight = GridBagConstraints.REMAINDER;
        dsl_gbc.gridwidth = GridBagConstraints.RELATIVE;
        dsl_gbc.insets.left = 4;
        dsl_gbc.insets.right = 2;
        dsl_gbc.insets.bottom = 4;
        ds_left_pnl.add(ds_jb_add, dsl_gbc);
        dsl_gbc.insets.left = 2;
        dsl_gbc.insets.right = 4;
        dsl_gbc.gridwidth = GridBagConstraints.REMAINDER;
        ds_left_pnl.add(ds_jb_remove, dsl_gbc);

        // creating card layout for pages on the right side
        dsg_card_layout = new cardlayout_usersettings();
        ds_pnl_main = new JPanel(dsg_card_layout);

        // Creating Split between tree and pages panel
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ds_left_pnl, ds_pnl_main);
        splitPane.setOneTouchExpandable(true);
        splitPane.setDividerLocation(180);
        splitPane.setDividerSize(8);
        ds_left_pnl.setMinimumSize(new Dimension(0, 0));
        ds_pnl_main.setMinimumSize(new Dimension(0, 0));
        // Adding Components to General Panel
        // (GridBagConstraintsHOBc: x, y, width, height, weightx, weighty,
        // anchor, fill, insets, ipadx, ipady)
        ds_content_pane.add(splitPane, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));

        // buttons panel at the bottom (Save and Close)
        JPanel ds_jp_buttons = new JPanel();
        ds_jp_buttons.setLayout(new GridBagLayout());
        ds_jb_save = new JButton(m_load("A"));
        ds_jp_buttons.add(ds_jb_save, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0,
                0));
        ds_jb_close = new JButton(m_load("\u000b"));
        ds_jp_buttons.add(ds_jb_close, new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0,
                0));
        ds_content_pane.add(ds_jp_buttons, new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        m_add_all_pages();

        // Adding Listeners
        ds_jb_add.addActionListener(this);
        ds_jb_remove.addActionListener(this);
        ds_jb_save.addActionListener(this);
        ds_jb_close.addActionListener(this);
        ds_tree.addTreeSelectionListener(this);
        ds_tree.addTreeWillExpandListener(this);
        ds_tree.addKeyListener(this);
    }

    private void m_tree_skeleton() {
        // root
        dsg_node_root = new DefaultMutableTreeNode(new scheme(0, ".", 0, ""));
        // bookmarks
        dsg_node_bookmarks =
                new DefaultMutableTreeNode(new scheme(1, m_load("$"), 0, ""));
        if (!strc_edition.equalsIgnoreCase("netaccess")) {
            dsg_node_root.add(dsg_node_bookmarks);
        }
        // HOB-RD-VPN
        dsg_node_bm_rdvpn =
                new DefaultMutableTreeNode(new scheme(17, m_load("]"), 0, ""));
        dsg_node_bookmarks.add(dsg_node_bm_rdvpn);

        // webServerGate
        dsg_node_bm_wsg = new DefaultMutableTreeNode(new scheme(2, m_load("\u0018"), 0, ""));
        dsg_node_bookmarks.add(dsg_node_bm_wsg);
        dsg_node_bm_wfa = new DefaultMutableTreeNode(new scheme(4, m_load("\u001f"), 0, ""));
        dsg_node_bookmarks.add(dsg_node_bm_wfa);
        dsg_node_bm_sess = new DefaultMutableTreeNode(new scheme(6, m_load("\u001a"), 0, ""));
        dsg_node_bookmarks.add(dsg_node_bm_sess);
        // Desktop on Demand
        dsg_node_dod = new DefaultMutableTreeNode(new scheme(8, m_load("\u0019"), 0, ""));
        if (!strc_edition.equalsIgnoreCase("netaccess") && !strc_edition.equalsIgnoreCase("green") && ch_type != 'g') {
            // for green edition, hide dod
            dsg_node_root.add(dsg_node_dod);
        }

        sch_portlets dsl_sch_portlets = new sch_portlets(m_load(" "));
        dsl_sch_portlets.in_state = 0;
        dsg_node_portlets = new DefaultMutableTreeNode(dsl_sch_portlets);
        dsg_node_root.add(dsg_node_portlets);

        // htcp
        if (!strc_edition.equalsIgnoreCase("webterm")) {
            dsg_node_htcp = new DefaultMutableTreeNode(new scheme(11, m_load("!"), 0, ""));
            dsg_node_root.add(dsg_node_htcp);
        }
        sch_htcp_tunnel_endpoint dsl_sch_tuend = new sch_htcp_tunnel_endpoint(m_load("<"));
        dsl_sch_tuend.in_state = 0;
        if (!strc_edition.equalsIgnoreCase("webterm")) {
            dsg_node_htcp_tunnel = new DefaultMutableTreeNode(dsl_sch_tuend); // tunnel
            // iPEndPoints
            dsg_node_htcp.add(dsg_node_htcp_tunnel);
        }
        sch_htcp_application dsl_sch_appl = new sch_htcp_application(m_load("="));

        dsl_sch_appl.in_state = 0;
        dsg_node_htcp_appl = new DefaultMutableTreeNode(dsl_sch_appl);
        if (!strc_edition.equalsIgnoreCase("webterm") && !strc_edition.equalsIgnoreCase("netaccess")
                && !strc_edition.equalsIgnoreCase("green") && !strc_edition.equalsIgnoreCase("red")
                && !strc_edition.equalsIgnoreCase("express"))
            // for green edition, hide htcp.applications
            // for red edition, hide htcp.applications
            dsg_node_htcp.add(dsg_node_htcp_appl); // Applications
        // Messages
        dsg_node_msg = new DefaultMutableTreeNode(new scheme(14, m_load("L"), 0, ""));
        dsg_node_root.add(dsg_node_msg);
        // Others
        sch_others dsl_sch_others = new sch_others(m_load("#"), true, "en", "");
        dsl_sch_others.in_state = 0;
        dsg_node_others = new DefaultMutableTreeNode(dsl_sch_others);
        dsg_node_root.add(dsg_node_others);
    }

    private void m_add_all_pages() {
        // root page type = 0
        ds_pnl_main.add(new jp_front(m_load("\u000e"), ""), Integer.toString(0));
        // bookmarks page type = 1
        ds_pnl_main.add(new jp_front(m_load("$"), CHM.msgFormat(m_load("%"), new Object[]
                {m_load("\u001f"), m_load("\u0018"), m_load("\u001a")})), Integer.toString(1));
        // rdvpn bookmarks
        ds_pnl_main.add(new jp_front(m_load("["), m_load("\\")), Integer.toString(17));
        dsg_jp_rdvpn_bm = new jp_rdvpn_bm(this);
        ds_pnl_main.add(dsg_jp_rdvpn_bm, Integer.toString(18));
        // SuperVisor Web Server Gate page type = 2
        ds_pnl_main.add(
                new jp_front(m_load("\u0018"), CHM.msgFormat(m_load("&"), new Object[]{m_load("\u0018")})),
                Integer.toString(2));
        dsg_jp_bkm_wsg = new jp_bkm_wsg(this);
        ds_pnl_main.add(dsg_jp_bkm_wsg, Integer.toString(3));
        // SuperVisor Web File Access page type = 4
        ds_pnl_main.add(
                new jp_front(m_load("\u001f"), CHM.msgFormat(m_load("&"), new Object[]{m_load("\u001f")})),
                Integer.toString(4));
        dsg_jp_bkm_wfa = new jp_bkm_wfa(this);
        ds_pnl_main.add(dsg_jp_bkm_wfa, Integer.toString(5));
        // SuperVisor Web Terminal Server page type = 6
        ds_pnl_main.add(
                new jp_front(m_load("\u001a"), CHM.msgFormat(m_load("&"), new Object[]{m_load("\u001a")})),
                Integer.toString(6));
        dsg_jp_bkm_sess = new jp_bkm_sess(this);
        ds_pnl_main.add(dsg_jp_bkm_sess, Integer.toString(7));
        // DoD page type = 8
        ds_pnl_main.add(
                new jp_front(m_load("\u0019"), CHM.msgFormat(m_load("9"), new Object[]{m_load("\u0019")})),
                Integer.toString(8));
        dsg_jp_dod_workstation = new jp_dod_workstation(this);
        ds_pnl_main.add(dsg_jp_dod_workstation, Integer.toString(9));
        // Portlets
        dsg_jp_portlets = new jp_portlets(this);
        ds_pnl_main.add(dsg_jp_portlets, Integer.toString(10));
        // HTCP page type = 11
        ds_pnl_main.add(
                new jp_front(m_load("!"), CHM.msgFormat(m_load(">"),
                        new Object[]
                                {m_load("!"), m_load("<"), m_load("=")})),
                Integer.toString(11));
        // HTCP IP end points page type = 12
        dsg_jp_htcp_tunnel = new jp_htcp_tunnel(this);
        ds_pnl_main.add(dsg_jp_htcp_tunnel, Integer.toString(12));
        // HTCP Applications page type = 13
        dsg_jp_htcp_application = new jp_htcp_application(this);
        ds_pnl_main.add(dsg_jp_htcp_application, Integer.toString(13));
        // Messages
        ds_pnl_main.add(new jp_front(m_load("L"), m_load("K")), Integer.toString(14));
        dsg_jp_message = new jp_message(this);
        ds_pnl_main.add(dsg_jp_message, Integer.toString(15));
        // Others
        dsg_jp_others = new jp_others(this, strc_edition);
        ds_pnl_main.add(dsg_jp_others, Integer.toString(16));
    }

    public void actionPerformed(ActionEvent ds_evt) {
        Object ds_obj_src = ds_evt.getSource();
        if (ds_obj_src.equals(ds_jb_add)) {
            int in_type = m_get_sel_type();
            if (in_type != -1 && m_validate_page_and_carry()) {
                DefaultMutableTreeNode ds_new_node = null;
                if (in_type == 17 || in_type == 18)
                    ds_new_node = m_add_scheme_rdvpn_bm((sch_rdvpn_bm) null, 2);
                if (in_type == 2 || in_type == 3)
                    ds_new_node = m_add_scheme_bkm_wsg((sch_bkm_wsg) null, 2);
                else if (in_type == 4 || in_type == 5)
                    ds_new_node = m_add_scheme_bkm_wfa((sch_bkm_wfa) null, 2);
                else if (in_type == 6 || in_type == 7)
                    ds_new_node = m_add_scheme_bkm_sess((sch_bkm_sess) null, 2);
                else if (in_type == 8 || in_type == 9)
                    ds_new_node = m_add_dod_workstation((sch_workstation) null, 2);
                else if (in_type == 14 || in_type == 15)
                    ds_new_node = m_add_message(null, 2);
                if (ds_new_node != null) {
                    m_sel_and_scroll_to_node(ds_new_node, false);
                    m_set_dirty(true);
                }
            }
        } else if (ds_obj_src.equals(ds_jb_remove))
            m_delete_scheme(m_get_sel_node());
        else if (ds_obj_src.equals(ds_jb_save)) {
            m_stop_edit_tables();
            save_value_attribute differences_check = m_check_differences();
            if (differences_check == null)
                return;
            if (!differences_check.isEmpty()) {
                if (!m_save(differences_check.m_get_values(), differences_check.m_get_attributes())) {
                    return;
                }
            }
            m_set_dirty(false);
        } else if (ds_obj_src.equals(ds_jb_close))
            m_close();
        m_enable_btns();
    }

    private void m_close() {
        m_validate_page_and_carry();
        if (m_is_dirty()) {
            save_value_attribute differences_check = m_check_differences();
            if (differences_check == null)
                return;
            if (!differences_check.isEmpty()) {
                if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this, m_load("\u0012"),
                        m_load("\u000e"), JOptionPane.YES_NO_OPTION)) {
                    if (!m_save(differences_check.m_get_values(), differences_check.m_get_attributes())) {
                        return;
                    }
                }
            } else
                m_set_dirty(false);
        }
        try {
            int in_ret_val = 0;
            if (dsg_frmsat != null)
                in_ret_val = dsg_frmsat.removeFromSatHT(this);
            if (in_ret_val < 0) {
                Log.ds_log.m_log(null, 800,
                        "'claFrmSat.removeFromSatHT(this)' returns " + in_ret_val + ".", new Integer(333109),
                        null);
            }
        } catch (Exception dsl_e) {
            Log.ds_log.m_log(null, 1000,
                    "claFrmSat.removeFromSatHT(...) exception = " + dsl_e.toString() + ".", new Integer(333110),
                    dsl_e);
        }
        try {
            if (dsg_f_parent != null) {
                if (!bo_from_mmc) {
                    dsg_f_parent.setVisible(true);
                    dsg_f_parent.toFront();
                } else {
                    dsg_f_parent.setVisible(false);
                    dsg_f_parent.dispose();
                }
            }
        } catch (Exception e) {
        }
        dispose();
    }

    private void m_stop_edit_tables() {
        dsg_jp_htcp_tunnel.m_stop_edit();
        dsg_jp_htcp_application.m_stop_edit();
    }

    private boolean m_save(byte[][] byrrp_save, String[] strrp_files) {
        if (!m_validate_page_and_carry())
            return false;
        if (!m_do_save(byrrp_save, strrp_files))
            return false;
        return true;
    }

    private boolean m_validate_page_and_carry() {
        inf_pnl_listener ds_pa = dsg_card_layout.getVisibleComp();
        if (ds_pa == null) {
            Log.ds_log.m_log(null, 1000, "ds_pa == null", new Integer(333106), null);
            return false;
        }
        boolean bo_ret = ds_pa.m_prove();
        if (bo_ret == true) {
            ds_pa.m_on_carry(false);
            m_enable_btns();
        }
        return bo_ret;
    }

    public void windowClosing(WindowEvent ds_evt) {
        if (ds_evt.getSource() == this) {
            m_close();
        }
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    private void m_enable_btns() {
        boolean bo_enable_remove_btn = m_can_sel_be_deleted();
        boolean bo_enable_add_btn = bo_enable_remove_btn;
        int in_type = m_get_sel_type();
        if (in_type != -1) {
            if (in_type == 2 || in_type == 4 || in_type == 6
                    || in_type == 8 || in_type == 14 || in_type == 17) {
                bo_enable_add_btn = true;
            }
            if (in_type == 3 || in_type == 5
                    || in_type == 7 || in_type == 9 || in_type == 15
                    || in_type == 18) {
                bo_enable_add_btn = false;
            }
            if (in_type == 14) {
                int in_count = dsg_node_msg.getChildCount();
                if (in_count > 0) {
                    sch_message dsl_sch_msg =
                            (sch_message) ((DefaultMutableTreeNode) dsg_node_msg
                                    .getChildAt(in_count - 1)).getUserObject();
                    if (dsl_sch_msg.in_state == 2)
                        bo_enable_add_btn = false;
                }
            }
        }
        ds_jb_remove.setEnabled(bo_enable_remove_btn);
        ds_jb_add.setEnabled(bo_enable_add_btn);
    }

    private DefaultMutableTreeNode m_add_dod_workstation(sch_workstation ds_data, int in_state) {
        if (ds_data == null) {
            ds_data = new sch_workstation();
            ds_data.m_on_default();
            ds_data.str_name = m_format_name(m_load(":"), dsg_node_dod); // "Workstation"
            ds_data.in_state = 2;
        }
        ds_data.in_state = 2;
        DefaultMutableTreeNode ds_new_dod_ws = new DefaultMutableTreeNode(ds_data);
        ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_dod_ws, dsg_node_dod,
                dsg_node_dod.getChildCount());
        return ds_new_dod_ws;
    }

    private DefaultMutableTreeNode m_add_message(sch_message ds_data, int in_state) {
        int in_count = dsg_node_msg.getChildCount();
        if (in_count > 0) {
            sch_message dsl_sch_msg =
                    (sch_message) ((DefaultMutableTreeNode) dsg_node_msg
                            .getChildAt(in_count - 1)).getUserObject();
            if (dsl_sch_msg.in_state == 2) {
                String str = m_load("M");
                Log.ds_log.m_log(null, 800, str, new Integer(333711), null);
                JOptionPane.showMessageDialog(this, str, getTitle(), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
        }
        if (ds_data == null) {
            ds_data = new sch_message();
            ds_data.m_on_default();
            ds_data.str_name = m_load("J");
            ds_data.in_state = 2;
        }
        ds_data.in_state = in_state;
        DefaultMutableTreeNode ds_new_msg = new DefaultMutableTreeNode(ds_data);
        ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_msg, dsg_node_msg,
                dsg_node_msg.getChildCount());
        return ds_new_msg;
    }

    private DefaultMutableTreeNode m_add_scheme_rdvpn_bm(sch_rdvpn_bm ds_data, int in_state) {
        if (ds_data == null) {
            ds_data = new sch_rdvpn_bm();
            ds_data.m_on_default();
            ds_data.str_name = m_format_name(m_load("$"), dsg_node_bm_rdvpn);
            ds_data.in_state = 2;
        }
        ds_data.in_state = in_state;
        DefaultMutableTreeNode ds_new_bkm = new DefaultMutableTreeNode(ds_data, false);
        ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_bkm, dsg_node_bm_rdvpn,
                dsg_node_bm_rdvpn.getChildCount());
        return ds_new_bkm;
    }

    private DefaultMutableTreeNode m_add_scheme_bkm_wsg(sch_bkm_wsg ds_data, int in_state) {
        if (ds_data == null) {
            ds_data = new sch_bkm_wsg();
            ds_data.m_on_default();
            ds_data.str_name = m_format_name(m_load("$"), dsg_node_bm_wsg);
            ds_data.in_state = 2;
        }
        ds_data.in_state = in_state;
        DefaultMutableTreeNode ds_new_bkm_wsg = new DefaultMutableTreeNode(ds_data, false);
        ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_bkm_wsg, dsg_node_bm_wsg,
                dsg_node_bm_wsg.getChildCount());
        return ds_new_bkm_wsg;
    }

    private DefaultMutableTreeNode m_add_scheme_bkm_wfa(sch_bkm_wfa ds_data, int in_state) {
        if (ds_data == null) {
            ds_data = new sch_bkm_wfa();
            ds_data.m_on_default();
            ds_data.str_name = m_format_name(m_load("$"), dsg_node_bm_wfa);
            ds_data.in_state = 2;
        }
        ds_data.in_state = in_state;
        DefaultMutableTreeNode ds_new_bkm_wfa = new DefaultMutableTreeNode(ds_data, false);
        ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_bkm_wfa, dsg_node_bm_wfa,
                dsg_node_bm_wfa.getChildCount());
        return ds_new_bkm_wfa;
    }

    private DefaultMutableTreeNode m_add_scheme_bkm_sess(sch_bkm_sess ds_data, int in_state) {
        if (ds_data == null) {
            ds_data = new sch_bkm_sess();
            ds_data.m_on_default();
            ds_data.str_name = m_format_name(m_load("$"), dsg_node_bm_sess);
            ds_data.in_state = 2;
        }
        ds_data.in_state = in_state;
        DefaultMutableTreeNode ds_new_bkm_sess = new DefaultMutableTreeNode(ds_data, false);
        ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_bkm_sess, dsg_node_bm_sess,
                dsg_node_bm_sess.getChildCount());
        return ds_new_bkm_sess;
    }

    private void m_delete_scheme(DefaultMutableTreeNode ds_sel_node) {
        if (ds_sel_node == null)
            return;

        scheme dsl_scheme = (scheme) ds_sel_node.getUserObject();
        if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this,
                MessageFormat.format(m_load("\u0813"), (Object[]) new String[]{dsl_scheme.str_name}),
                m_load("\u000e"), JOptionPane.YES_NO_OPTION))
            return; // delete confirmation was not accepted

        if (!dsl_scheme.m_verify_delete(this, ds_sel_node)) {
            return;
        }
        DefaultMutableTreeNode ds_node_parent = (DefaultMutableTreeNode) ds_sel_node.getParent();
        ((DefaultTreeModel) ds_tree.getModel()).removeNodeFromParent(ds_sel_node);
        ds_sel_node = ds_node_parent;
        m_move_nodedata_to_page(ds_sel_node);
        m_sel_and_scroll_to_node(ds_sel_node, false);
        m_set_dirty(true);
    }

    private boolean m_do_save(byte[][] rrbyp_save_dif_checked, String[] strrp_files_dif_checked) {
        try {
            m_save_data(rrbyp_save_dif_checked, strrp_files_dif_checked);
        } catch (Exception ds_e) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(333111), ds_e);
            JOptionPane.showMessageDialog(this, HelperExcep.m_get_exception_msg(ds_e), getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        m_get_configs();
        m_setup_display(true);
        return true;
    }

    private save_value_attribute m_check_differences() {
        save_value_attribute dsl_val_attr = new save_value_attribute();
        try {
            //	bookmarks
            //	Web Server Gate
            dsg_jp_bkm_wsg.m_on_carry(false);
            hobrdvpnbmwsg dsl_old_wsg = new hobrdvpnbmwsg(dslr_bkm_wsg);
            hobrdvpnbmwsg dsl_new_wsg = new hobrdvpnbmwsg(m_get_bkm_wsg());
            ArrayList<bookmark> dsrl_old_wsg = dsl_old_wsg.m_get_bookmarks();
            ArrayList<bookmark> dsrl_new_wsg = dsl_new_wsg.m_get_bookmarks();
            if (dsrl_old_wsg != null && dsrl_new_wsg != null && !dsl_new_wsg.equals(dsl_old_wsg)) {
                dsl_val_attr.m_add(dsg_xs_bm_wsg.toXML(dsl_new_wsg).getBytes("UTF8"), strrp_files[0]);
            }
            //	Web File Access
            dsg_jp_bkm_wfa.m_on_carry(false);
            hobrdvpnbmwfa dsl_old_wfa = new hobrdvpnbmwfa(dslr_bkm_wfa);
            hobrdvpnbmwfa dsl_new_wfa = new hobrdvpnbmwfa(m_get_bkm_wfa());
            ArrayList<wfa_bookmark> dsrl_old_wfa = dsl_old_wfa.m_get_bookmarks();
            ArrayList<wfa_bookmark> dsrl_new_wfa = dsl_new_wfa.m_get_bookmarks();
            if (dsrl_old_wfa != null && dsrl_new_wfa != null && !dsl_new_wfa.equals(dsl_old_wfa)) {
                dsl_val_attr.m_add(dsg_xs_bm_wfa.toXML(dsl_new_wfa).getBytes("UTF8"), strrp_files[1]);
            }
            //	Web Session
            dsg_jp_bkm_sess.m_on_carry(false);
            hobrdvpnbmsess dsl_old_sess = new hobrdvpnbmsess(dslr_bkm_sess);
            hobrdvpnbmsess dsl_new_sess = new hobrdvpnbmsess(m_get_bkm_sess());
            ArrayList<session_bookmark> dsrl_old_sess = dsl_old_sess.m_get_bookmarks();
            ArrayList<session_bookmark> dsrl_new_sess = dsl_new_sess.m_get_bookmarks();
            if (dsrl_old_sess != null && dsrl_new_sess != null && !dsl_new_sess.equals(dsl_old_sess)) {
                dsl_val_attr.m_add(dsg_xs_bm_sess.toXML(dsl_new_sess).getBytes("UTF8"), strrp_files[2]);
            }
            //	DoD
            dsg_jp_dod_workstation.m_on_carry(false);
            hobrdvpndod dsl_old_dod = new hobrdvpndod(dslr_dod_ws);
            hobrdvpndod dsl_new_dod = new hobrdvpndod(m_get_dod_ws());
            ArrayList<workstation> dsrl_old_dod = dsl_old_dod.m_get_workstations();
            ArrayList<workstation> dsrl_new_dod = dsl_new_dod.m_get_workstations();
            if (dsrl_old_dod != null && dsrl_new_dod != null && !dsl_new_dod.equals(dsl_old_dod)) {
                dsl_val_attr.m_add(dsg_xs_dod.toXML(dsl_new_dod).getBytes("UTF8"), strrp_files[3]);
            }

            //	User - portlets and others
            dsg_jp_others.m_on_carry(false);
            dsg_jp_portlets.m_on_carry(false);
            hobrdvpnuser dsl_old_user = new hobrdvpnuser(dsl_portlets, dsl_others);
            hobrdvpnuser dsl_new_user = new hobrdvpnuser(m_get_portlets(), m_get_others());
            if (dsl_old_user.m_get_portlets() != null && dsl_new_user.m_get_portlets() != null
                    && !dsl_new_user.equals(dsl_old_user)) {
                dsl_val_attr.m_add(dsg_xs_user.toXML(dsl_new_user).getBytes("UTF8"), strrp_files[4]);
            }
            //	htcp
            dsg_jp_htcp_application.m_on_carry(false);
            dsg_jp_htcp_tunnel.m_on_carry(false);
            if (!strc_edition.equalsIgnoreCase("webterm")) {
                hobrdvpnpi dsl_old_pi =
                        new hobrdvpnpi(dslr_htcp_tunnel_endpoints, dslr_htcp_applications);
                hobrdvpnpi dsl_new_pi =
                        new hobrdvpnpi(m_get_htcp_tunnel_endpoints(), m_get_htcp_applications());
                if (dsl_old_pi.m_get_tunnel_endpoints() != null
                        && dsl_new_pi.m_get_tunnel_endpoints() != null
                        && dsl_old_pi.m_get_applications() != null
                        && dsl_new_pi.m_get_applications() != null
                        && !dsl_new_pi.equals(dsl_old_pi)) {
                    dsl_val_attr.m_add(dsg_xs_pi.toXML(dsl_new_pi).getBytes("UTF8"), strrp_files[5]);
                }
            }
            //	Message
            dsg_jp_message.m_on_carry(false);
            sch_message dsl_new_sch_message = m_get_msg();
            if (dsl_old_sch_message != null || dsl_new_sch_message != null) {
                if (dsl_old_sch_message == null && dsl_new_sch_message != null) {	// added new message
                    dsl_val_attr.m_add(dsg_xs_msg.toXML(new hobrdvpnmsg(dsl_new_sch_message.str_msg)).getBytes("UTF8"),
                            strrp_files[6]);
                } else if (dsl_old_sch_message != null && dsl_new_sch_message == null) {	// deleted message
                    dsl_val_attr.m_add(null, strrp_files[6]);	// removes old message entry
                } else if (!dsl_new_sch_message.equals(dsl_old_sch_message)) {				// message changed
                    dsl_val_attr.m_add(dsg_xs_msg.toXML(new hobrdvpnmsg(dsl_new_sch_message.str_msg)).getBytes("UTF8"),
                            strrp_files[6]);
                }
            }

            // RD-VPN bookmarks
            dsg_jp_rdvpn_bm.m_on_carry(false);
            hobrdvpnbmrdvpn dsl_old_rdvpn = new hobrdvpnbmrdvpn(dslr_rdvpn_bkm);
            hobrdvpnbmrdvpn dsl_new_rdvpn = new hobrdvpnbmrdvpn(m_get_rdvpn_bm());
            ArrayList<bookmark> dsrl_old_rdvpn_bm_list = dsl_old_rdvpn.m_get_bookmarks();
            ArrayList<bookmark> dsrl_new_rdvpn_bm_list = dsl_new_rdvpn.m_get_bookmarks();
            if (dsrl_old_rdvpn_bm_list != null && dsrl_new_rdvpn_bm_list != null && !dsl_new_rdvpn.equals(dsl_old_rdvpn)) {
                dsl_val_attr.m_add(dsg_xs_rdvpn_bm.toXML(dsl_new_rdvpn).getBytes("UTF8"), strrp_files[7]);
            }
        } catch (Exception ds_e) {
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(333111), ds_e);
            JOptionPane.showMessageDialog(this, HelperExcep.m_get_exception_msg(ds_e), getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return dsl_val_attr;
    }

    private void m_save_data(byte[][] rrby_save, String[] strrp_files_checked) throws Exception {
        if (bo_started_as_satellite) {
            dsg_hlset.putfiles(str_own_id, strrp_files_checked, rrby_save);
        } else {
            throw new Exception("TODO: Save local.");
        }
    }

    private ArrayList<portlet> m_get_portlets() {
        sch_portlets dsl_sch_portlets = (sch_portlets) dsg_node_portlets.getUserObject();
        return dsl_sch_portlets.dsg_portlets;
    }

    private sch_message m_get_msg() {
        int in_count_nodes = dsg_node_msg.getChildCount();
        for (int i = 0; i < in_count_nodes; i++) {
            sch_message dsl_sch_msg =
                    (sch_message) ((DefaultMutableTreeNode) dsg_node_msg
                            .getChildAt(i)).getUserObject();
            if (dsl_sch_msg.in_state == 2)
                return dsl_sch_msg;
        }
        return null;
    }

    private others m_get_others() {
        sch_others dsl_sch_htcp_te =
                (sch_others) dsg_node_others.getUserObject();
        return new others(dsl_sch_htcp_te.strg_language, dsl_sch_htcp_te.bog_flyer);
    }

    private ArrayList<htcp_tunnel_endpoint> m_get_htcp_tunnel_endpoints() {
        sch_htcp_tunnel_endpoint dsl_sch_htcp_te =
                (sch_htcp_tunnel_endpoint) dsg_node_htcp_tunnel.getUserObject();

        return dsl_sch_htcp_te.dsg_tunnel_endpoints;
    }

    private ArrayList<htcp_application> m_get_htcp_applications() {
        sch_htcp_application dsl_sch_htcp_appl =
                (sch_htcp_application) dsg_node_htcp_appl.getUserObject();
        return dsl_sch_htcp_appl.dsg_applications;
    }

    private ArrayList<bookmark> m_get_rdvpn_bm() {
        ArrayList<bookmark> result = new ArrayList<bookmark>();
        int in_count_nodes = dsg_node_bm_rdvpn.getChildCount();
        for (int i = 0; i < in_count_nodes; i++) {
            sch_rdvpn_bm dsl_sch_rdvpn_bm = (sch_rdvpn_bm)((DefaultMutableTreeNode)
                    dsg_node_bm_rdvpn.getChildAt(i)).getUserObject();
            if (dsl_sch_rdvpn_bm.in_state == 2)
                result.add(new bookmark(dsl_sch_rdvpn_bm.str_url, dsl_sch_rdvpn_bm.str_name));
        }
        if (result.size() <= 0)
            return null;
        return result;
    }

    private ArrayList<bookmark> m_get_bkm_wsg() {
        ArrayList<bookmark> dsl_bkm_wsg = new ArrayList<bookmark>();
        int in_count_nodes = dsg_node_bm_wsg.getChildCount();
        for (int i = 0; i < in_count_nodes; i++) {
            sch_bkm_wsg dsl_sch_bkm_wsg =
                    (sch_bkm_wsg) ((DefaultMutableTreeNode) dsg_node_bm_wsg
                            .getChildAt(i)).getUserObject();
            if (dsl_sch_bkm_wsg.in_state == 2)
                dsl_bkm_wsg.add(new bookmark(dsl_sch_bkm_wsg.str_url, dsl_sch_bkm_wsg.str_name));
        }
        if (dsl_bkm_wsg.size() <= 0) {
            return null;
        }
        return dsl_bkm_wsg;
    }

    private ArrayList<wfa_bookmark> m_get_bkm_wfa() {
        ArrayList<wfa_bookmark> dsl_bkm_wfa = new ArrayList<wfa_bookmark>();
        int in_count_nodes = dsg_node_bm_wfa.getChildCount();
        for (int i = 0; i < in_count_nodes; i++) {
            sch_bkm_wfa dsl_sch_bkm_wfa =
                    (sch_bkm_wfa) ((DefaultMutableTreeNode) dsg_node_bm_wfa
                            .getChildAt(i)).getUserObject();
            if (dsl_sch_bkm_wfa.in_state == 2) {
                dsl_bkm_wfa.add(new wfa_bookmark(dsl_sch_bkm_wfa.str_url, dsl_sch_bkm_wfa.str_name,
                        dsl_sch_bkm_wfa.str_domain, dsl_sch_bkm_wfa.str_username, dsl_sch_bkm_wfa.str_password,
                        dsl_sch_bkm_wfa.boc_read_only));
            }
        }
        if (dsl_bkm_wfa.size() <= 0) {
            return null;
        }
        return dsl_bkm_wfa;
    }

    private ArrayList<session_bookmark> m_get_bkm_sess() {
        ArrayList<session_bookmark> dsl_bkm_sess = new ArrayList<session_bookmark>();
        int in_count_nodes = dsg_node_bm_sess.getChildCount();
        for (int i = 0; i < in_count_nodes; i++) {
            sch_bkm_sess dsl_sch_bkm_sess =
                    (sch_bkm_sess) ((DefaultMutableTreeNode) dsg_node_bm_sess
                            .getChildAt(i)).getUserObject();
            if (dsl_sch_bkm_sess.in_state == 2) {
                dsl_bkm_sess
                        .add(new session_bookmark(dsl_sch_bkm_sess.str_name, dsl_sch_bkm_sess.str_description,
                                dsl_sch_bkm_sess.str_dn, dsl_sch_bkm_sess.str_icon, dsl_sch_bkm_sess.str_startas,
                                dsl_sch_bkm_sess.str_type));
            }
        }
        if (dsl_bkm_sess.size() <= 0) {
            return null;
        }
        return dsl_bkm_sess;
    }

    private ArrayList<workstation> m_get_dod_ws() {
        ArrayList<workstation> dsl_dod_ws = new ArrayList<workstation>();
        int in_count_nodes = dsg_node_dod.getChildCount();
        for (int i = 0; i < in_count_nodes; i++) {
            sch_workstation dsl_sch_workstation =
                    (sch_workstation) ((DefaultMutableTreeNode) dsg_node_dod
                            .getChildAt(i)).getUserObject();
            if (dsl_sch_workstation.in_state == 2)
                dsl_dod_ws.add(new workstation(dsl_sch_workstation.str_name, dsl_sch_workstation.str_inet_addr,
                        dsl_sch_workstation.str_mac_addr, dsl_sch_workstation.in_port, dsl_sch_workstation.in_wait_connect));
        }
        if (dsl_dod_ws.size() <= 0) {
            return null;
        }
        return dsl_dod_ws;
    }

    private void m_load_images() {
        Image ds_img = CHM.getResourceImg(getClass(), "hob/img/RD_VPN_16.png");
        if (ds_img != null)
            ds_ico_rdvpn = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/webservergate_16.png");
        if (ds_img != null)
            ds_ico_bk_wsg = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/dod16.png");
        if (ds_img != null)
            ds_ico_dod = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/application.png");
        if (ds_img != null)
            ds_ico_bk_sess = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/shield_ok_disabled.png");
        if (ds_img != null)
            ds_ico_bk_sess_disabled = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/webfileaccess.png");
        if (ds_img != null)
            ds_ico_bk_wfa = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/application.png");
        if (ds_img != null)
            ds_ico_htcp_appl = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/bookmark.png");
        if (ds_img != null)
            ds_ico_bookmark = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/ppptunnel_16.png");
        if (ds_img != null)
            ds_ico_htcp_tunnel = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/user1_earth.png");
        if (ds_img != null)
            ds_ico_htcp = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/messages.png");
        if (ds_img != null)
            ds_ico_messages = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/message.png");
        if (ds_img != null)
            ds_ico_msg = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/webfileaccess_disabl.png");
        if (ds_img != null)
            ds_ico_msg_disabled = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/hlc/admin/rdvpn2/img/preferences.png");
        if (ds_img != null)
            ds_ico_others = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(),
                "hob/hlc/admin/rdvpn2/img/window_application_enterprise.png");
        if (ds_img != null)
            ds_ico_portlets = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/moveup.png");
        if (ds_img != null)
            ds_ico_move_up = new ImageIcon(ds_img);
        ds_img = CHM.getResourceImg(getClass(), "hob/img/movedown.png");
        if (ds_img != null)
            ds_ico_move_down = new ImageIcon(ds_img);
    }


    private void m_expand_when_selected(DefaultMutableTreeNode ds_node_start) {
        if (ds_node_start.getChildCount() >= 0) {
            for (Enumeration<?> e = ds_node_start.children(); e.hasMoreElements(); ) {
                DefaultMutableTreeNode ds_node = (DefaultMutableTreeNode) e.nextElement();
                m_expand_when_selected(ds_node);
            }
        }
    }

    /**
     * Duplicates the selected bookmark or workstation.
     */
    public void m_duplicate() {
        //	1. Do we have an active selection? If no, abort.
        DefaultMutableTreeNode dsl_to_dup =
                (DefaultMutableTreeNode) ds_tree.getLastSelectedPathComponent();
        if (dsl_to_dup == null) {
            JOptionPane
                    .showMessageDialog(this, "333699: No item is selected in tree.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        TreePath dsl_sel_path = new TreePath(dsl_to_dup.getPath());
        Log.ds_log.m_log(null, 800, m_load("G") + ": " + dsl_sel_path,
                new Integer(333600), null);
        m_validate_page_and_carry();

        //	2. Is it a duplicable type? If no, abort.
        scheme dsl_sch_to_dup = (scheme) dsl_to_dup.getUserObject();
        if (dsl_sch_to_dup.in_type != 3
                && dsl_sch_to_dup.in_type != 5
                && dsl_sch_to_dup.in_type != 7
                && dsl_sch_to_dup.in_type != 9) {
            String str = String.format(m_load("H"), dsl_sel_path);
            Log.ds_log.m_log(null, 800, str, new Integer(333707), null);
            JOptionPane.showMessageDialog(this, "333707: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        //	3. Is the selected item persistent? If no, abort.
        if (dsl_sch_to_dup.in_state != 2) {
            String str = String.format(m_load("H"), dsl_sel_path) + " " + m_load("0");
            Log.ds_log.m_log(null, 800, str, new Integer(333701), null);
            JOptionPane.showMessageDialog(this, "333701: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        //	4. Duplicate the item.
        Object dsl_new_userobject = new Object();
        switch (dsl_sch_to_dup.in_type) {
            case 3:
                dsl_new_userobject = ((sch_bkm_wsg) dsl_to_dup.getUserObject()).clone();
                ((sch_bkm_wsg) dsl_new_userobject).str_name =
                        m_format_name(m_load("I") + ((sch_bkm_wsg) dsl_new_userobject).str_name,
                                dsg_node_bm_wsg);
                break;
            case 5:
                dsl_new_userobject = ((sch_bkm_wfa) dsl_to_dup.getUserObject()).clone();
                ((sch_bkm_wfa) dsl_new_userobject).str_name =
                        m_format_name(m_load("I") + ((sch_bkm_wfa) dsl_new_userobject).str_name,
                                dsg_node_bm_wfa);
                break;
            case 7:
                dsl_new_userobject = ((sch_bkm_sess) dsl_to_dup.getUserObject()).clone();
                ((sch_bkm_sess) dsl_new_userobject).str_name =
                        m_format_name(m_load("I") + ((sch_bkm_sess) dsl_new_userobject).str_name,
                                dsg_node_bm_sess);
                break;
            case 9:
                dsl_new_userobject = ((sch_workstation) dsl_to_dup.getUserObject()).clone();
                ((sch_workstation) dsl_new_userobject).str_name =
                        m_format_name(m_load("I") + ((sch_workstation) dsl_new_userobject).str_name,
                                dsg_node_dod);
                ((sch_workstation) dsl_new_userobject).str_inet_addr = "";
                ((sch_workstation) dsl_new_userobject).str_mac_addr = "";
                break;
            default:
                String str = "Invalid type detected: " + dsl_sch_to_dup.in_type;
                Log.ds_log.m_log(null, 800, str, new Integer(333697), null);
                JOptionPane.showMessageDialog(this, "333697: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
        }

        DefaultMutableTreeNode dsl_copy =
                new DefaultMutableTreeNode(dsl_new_userobject, false);
        DefaultMutableTreeNode dsl_parent = (DefaultMutableTreeNode) dsl_to_dup.getParent();
        ((DefaultTreeModel) ds_tree.getModel())
                .insertNodeInto(dsl_copy, dsl_parent, dsl_parent.getIndex(dsl_to_dup) + 1);
        int in_to_sel = ds_tree.getRowForPath(new TreePath(dsl_copy.getPath()));
        //select the new name in text field so that it can be modified immediately
        ds_tree.setSelectionRow(in_to_sel);
        JComponent dsl_panel = (JComponent) dsg_card_layout.m_get_visible_panel();
        switch (dsl_sch_to_dup.in_type) {
            case 3:
                ((jp_bkm_wsg) dsl_panel).ds_jt_name.selectAll();
                helper_gui.m_set_jcomp_focus(((jp_bkm_wsg) dsl_panel).ds_jt_name);
                break;
            case 5:
                ((jp_bkm_wfa) dsl_panel).ds_jt_name.selectAll();
                helper_gui.m_set_jcomp_focus(((jp_bkm_wfa) dsl_panel).ds_jt_name);
                break;
            case 7:
                ((jp_bkm_sess) dsl_panel).ds_jt_name.selectAll();
                helper_gui.m_set_jcomp_focus(((jp_bkm_sess) dsl_panel).ds_jt_name);
                break;
            case 9:
                ((jp_dod_workstation) dsl_panel).ds_jt_name.selectAll();
                helper_gui.m_set_jcomp_focus(((jp_dod_workstation) dsl_panel).ds_jt_name);
                break;
            default:
                String str = "Invalid type detected: " + dsl_sch_to_dup.in_type;
                Log.ds_log.m_log(null, 800, str, new Integer(333698), null);
                JOptionPane.showMessageDialog(this, "333698: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
        }
        m_set_dirty(true);
    }

    /**
     * Moves the selected bookmark one notch up or down.
     *
     * @param bo_up If true, then will bubble up. If false, will bubble down.
     */
    public void m_move(boolean bo_up) {
        //	1. Do we have an active selection? If no, abort.
        DefaultMutableTreeNode dsl_tomove =
                (DefaultMutableTreeNode) ds_tree.getLastSelectedPathComponent();
        if (dsl_tomove == null) {
            JOptionPane
                    .showMessageDialog(this, "333799: No item is selected in tree.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        TreePath dsl_sel_path = new TreePath(dsl_tomove.getPath());
        Log.ds_log.m_log(null, 800, m_load((bo_up) ? "\u0007" : "\u0011") + ": " + dsl_sel_path,
                new Integer(333800), null);
        m_validate_page_and_carry();

        //	2. Is it movable? If no, abort.
        scheme dsl_sch_tomove = (scheme) dsl_tomove.getUserObject();
        if (dsl_sch_tomove.in_type != 3
                && dsl_sch_tomove.in_type != 5
                && dsl_sch_tomove.in_type != 7
                && dsl_sch_tomove.in_type != 18) {
            String str = String.format(m_load(")"), dsl_sel_path);
            Log.ds_log.m_log(null, 800, str, new Integer(333807), null);
            JOptionPane.showMessageDialog(this, "333807: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        //	3. Is the selected item persistent? If no, abort.
        if (dsl_sch_tomove.in_state != 2) {
            String str =
                    String.format(m_load(")"), dsl_sel_path) + " " + m_load("0");
            Log.ds_log.m_log(null, 800, str, new Integer(333801), null);
            JOptionPane.showMessageDialog(this, "333801: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        //	4. Is there a free spot to bubble to? If no, abort.
        DefaultMutableTreeNode dsl_parent = (DefaultMutableTreeNode) dsl_tomove.getParent();
        int in_pos_insert = 0;
        if (bo_up) {
            DefaultMutableTreeNode dsl_previous =
                    dsl_tomove.getPreviousSibling();
            if (dsl_previous == null) {
                String str = String.format(m_load(")"), dsl_sel_path);
                Log.ds_log.m_log(null, 800, str, new Integer(333802), null);
                JOptionPane.showMessageDialog(this, "333802: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            scheme dsl_sch_prev =
                    (scheme) dsl_previous.getUserObject();
            if (dsl_sch_prev.in_state != 2) {
                String str = String.format(m_load(")"), dsl_sel_path) + " " + m_load("1");
                Log.ds_log.m_log(null, 800, str, new Integer(333803), null);
                JOptionPane.showMessageDialog(this, "333803: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            in_pos_insert = dsl_parent.getIndex(dsl_previous);
        } else {
            DefaultMutableTreeNode dsl_next =
                    dsl_tomove.getNextSibling();
            if (dsl_next == null) {
                String str = String.format(m_load(")"), dsl_sel_path);
                Log.ds_log.m_log(null, 800, str, new Integer(333804), null);
                JOptionPane.showMessageDialog(this, "333804: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            scheme dsl_sch_next =
                    (scheme) dsl_next.getUserObject();
            if (dsl_sch_next.in_state != 2) {
                String str = String.format(m_load(")"), dsl_sel_path);
                Log.ds_log.m_log(null, 800, str, new Integer(333805), null);
                JOptionPane.showMessageDialog(this, "333805: " + str, getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
            in_pos_insert = dsl_parent.getIndex(dsl_next);
            in_pos_insert++;
        }

        //	5. Move the item.
        DefaultMutableTreeNode dsl_copy =
                new DefaultMutableTreeNode(dsl_tomove.getUserObject(),
                        false);

        ((DefaultTreeModel) ds_tree.getModel())
                .insertNodeInto(dsl_copy, dsl_parent, in_pos_insert);
        ((DefaultTreeModel) ds_tree.getModel()).removeNodeFromParent(dsl_tomove);
        int in_to_sel = ds_tree.getRowForPath(new TreePath(dsl_copy.getPath()));
        ds_tree.setSelectionRow(in_to_sel);
        m_set_dirty(true);
    }

    public void m_set_dirty(boolean bop_dirty) {
        bog_dirty = bop_dirty;
    }

    private boolean m_is_dirty() {
        return bog_dirty;
    }

    private byte[] m_load_file(String strl_file_path) throws Exception {
        byte[] byr = null;
        if (strl_file_path == null || strl_file_path.length() == 0) {
            throw new Exception("Invalid file path: " + strl_file_path);
        }
        byr = CHM.getLFile(strl_file_path, 0, -1);
        if (byr == null) {
            throw new Exception("Loading file failed for " + strl_file_path);
        }
        return byr;
    }

    public void treeWillCollapse(TreeExpansionEvent ds_event) throws ExpandVetoException {
        TreePath ds_path = ds_event.getPath();
        if (ds_path == null) {
            throw new ExpandVetoException(ds_event);
        }
        DefaultMutableTreeNode ds_new_sel_node =
                (DefaultMutableTreeNode) ds_path.getLastPathComponent();
        if (((scheme) ds_new_sel_node.getUserObject()).in_type == 0) {
            throw new ExpandVetoException(ds_event);
        }
        if (dsg_card_layout.getVisibleComp().m_prove() == false)
            throw new ExpandVetoException(ds_event);
    }

    public void treeWillExpand(TreeExpansionEvent ds_event) throws ExpandVetoException {
        DefaultMutableTreeNode ds_node_exp =
                ((DefaultMutableTreeNode) ds_event.getPath().getLastPathComponent());
        if (((scheme) ds_node_exp.getUserObject()).in_type == 6) {
            ds_tree.removeTreeWillExpandListener(this);
            m_expand_when_selected(ds_node_exp);
            ds_tree.addTreeWillExpandListener(this);
        }
    }

    public DefaultMutableTreeNode m_get_sel_node() {
        try {
            return (DefaultMutableTreeNode) ds_tree.getSelectionPath().getLastPathComponent();
        } catch (Exception e) {
            return null;
        }
    }

    public int m_get_sel_type() {
        try {
            return ((scheme) m_get_sel_node().getUserObject()).in_type;
        } catch (Exception e) {
            return -1;
        }
    }

    private boolean m_can_sel_be_deleted() {
        try {
            return ((scheme) m_get_sel_node().getUserObject()).in_state == 2;
        } catch (Exception e) {
            return false;
        }
    }

    public void m_update_sel_node(String str_new_name) {
        DefaultMutableTreeNode ds_node = m_get_sel_node();
        if (ds_node != null) {
            ((scheme) ds_node.getUserObject()).str_name = str_new_name;
            ((DefaultTreeModel) ds_tree.getModel()).reload(ds_node);
        }
    }

    private void m_move_nodedata_to_page(DefaultMutableTreeNode node) {
        dsg_card_layout.show(ds_pnl_main, node);
        inf_pnl_listener ds_pa = dsg_card_layout.getVisibleComp();
        if (ds_pa == null)
            return;
        ds_pa.m_set_data(node);
        ds_pa.m_on_carry(true);
    }

    public void valueChanged(TreeSelectionEvent dsl_ev) {
        try {
            ds_tree.removeTreeSelectionListener(this);
            TreePath ds_old_path = dsl_ev.getOldLeadSelectionPath();
            TreePath ds_new_path = dsl_ev.getNewLeadSelectionPath();
            if (ds_new_path == null)
                return;
            if (bo_perform_validation && ds_old_path != null) {
                DefaultMutableTreeNode ds_old_sel_node =
                        (DefaultMutableTreeNode) ds_old_path.getLastPathComponent();
                if (!m_validate_page_and_carry()) {
                    m_sel_and_scroll_to_node(ds_old_sel_node, false);
                    return;
                }
            }
            m_move_nodedata_to_page((DefaultMutableTreeNode) ds_new_path.getLastPathComponent());
        } catch (Throwable t) { // last point of defense
            Log.ds_log.m_log(null, 1000, "Throwable", new Integer(333113), t);
            return;
        } finally {
            m_enable_btns();
            ds_tree.addTreeSelectionListener(this);
        }
    }

    private void m_sel_and_scroll_to_node(DefaultMutableTreeNode dsl_node, boolean bo_do_validation) {
        if (dsl_node == null)
            return;
        boolean bo_tmp_valid_flag = bo_perform_validation;
        bo_perform_validation = bo_do_validation;
        ds_tree.getSelectionModel().setSelectionPath(new TreePath(dsl_node.getPath()));
        ds_tree.scrollPathToVisible(new TreePath(dsl_node.getPath()));
        bo_perform_validation = bo_tmp_valid_flag;
    }

    private void m_expand_tree(DefaultMutableTreeNode ds_node) {
        ds_tree.expandPath(new TreePath(ds_node.getPath()));
        m_sel_and_scroll_to_node(ds_node, true);
    }

    private String m_format_name(String Name, DefaultMutableTreeNode parent) {
        String str_new_name = null;
        int in_idx = 0;
        do {
            in_idx++;
            str_new_name = Name + "(" + in_idx + ")";
        } while (helper_gui.m_get_name_instances(str_new_name, parent) != 0);
        return str_new_name;
    }

    public String m_load(String ref) {
        return CHM.getResourceString(ds_res, ref);
    }

    public void keyPressed(KeyEvent ds_evt) {
        if (ds_evt.getSource() == ds_tree) {
            if (ds_evt.getKeyCode() == KeyEvent.VK_SPACE)
                ds_evt.consume();
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent dsl_e) {
        if (dsl_e.getKeyCode() == KeyEvent.VK_ESCAPE)
            m_close();
    }

    // Creating Get JWTS List
    List<userdata_ea>[] m_load_jwt_list() {
        List<userdata_ea>[] dsd_list_array = null;
        try {
            dsd_list_array = dsg_hlset.m_getfiles_ex(str_own_id, new String[]{"hobjwtsa"}, new int[]{2});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dsd_list_array;
    }

    // Creating WebTerminal List
    InputStream m_load_webterm_list() {
        try {
            Vector<?> dswd_list_array[] = dsg_hlset.getfiles("cn=WebSecureProxy,ou=servers,dc=internal,dc=root", new String[]{"hobgwwsp"}, new int[]{0});
            if (dswd_list_array[0].size() <= 2) {
                return null;
            }
            byte[] wspFileData = (byte[]) dswd_list_array[0].elementAt(2);
            if (wspFileData == null || wspFileData.length <= 1) {
                return null;
            }
            return new ByteArrayInputStream(wspFileData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //Creating Get DoD List
    List<userdata_ea>[] m_get_dod_list() {
        List<userdata_ea>[] dsd_list_array = null;
        try {
            dsd_list_array = dsg_hlset.m_getfiles_ex(str_own_id, new String[]{"hobrdvpndod"}, new int[]{0});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dsd_list_array;
    }
}
