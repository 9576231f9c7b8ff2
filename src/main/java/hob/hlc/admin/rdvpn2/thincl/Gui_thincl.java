package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.HlSet;
import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn.tglbtn_node;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.admin.rdvpn2.helper.jp_front;
import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.hlc.objects.HOBXStream;
import hob.hlc.userdata_ea;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperExcep;
import hob.rdvpn.thincl.test_entries;
import hob.rdvpn.thincl.test_entry;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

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
import javax.swing.WindowConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;


public class Gui_thincl extends JFrame implements ActionListener, KeyListener, WindowListener, TreeSelectionListener, TreeWillExpandListener {

   private tglbtn_node_renderer dsg_treenode_renderer;
   private tglbtn_node_sel_listener dsg_treenode_sel_listener;
   private Frame dsg_f_parent;
   private FrameSat dsg_frmsat;
   private HlSet dsg_hlset;
   private String str_own_id;
   private String str_own_dn = null;
   private boolean bo_perform_validation = true;
   public static boolean bo_started_by_config = false;
   private boolean bog_dirty = false;
   private cardlayout_thincl dsg_card_layout;
   public JTree ds_tree;
   private JPanel ds_pnl_main;
   public jp_test_entries dsg_jp_test_entries;
   public jp_thinclients dsg_jp_thinclients;
   public jp_firmware dsg_jp_firmware;
   public jp_application dsg_jp_application;
   public jp_job dsg_jp_job;
   private JButton ds_jb_add;
   private JButton ds_jb_remove;
   private JButton ds_jb_save;
   private JButton ds_jb_close;
   private JButton ds_jb_help;
   public DefaultMutableTreeNode dsg_node_root;
   public DefaultMutableTreeNode dsg_node_test_entries;
   public DefaultMutableTreeNode dsg_node_thinclients;
   public DefaultMutableTreeNode dsg_node_firmware;
   public DefaultMutableTreeNode dsg_node_application;
   public DefaultMutableTreeNode dsg_node_job;
   protected ImageIcon ds_ico_thincl = null;
   protected ImageIcon ds_ico_test_entries = null;
   protected ImageIcon ds_ico_test = null;
   protected ImageIcon ds_ico_test_entry = null;
   protected ImageIcon ds_ico_test_entry_disabled = null;
   protected ImageIcon ds_ico_thinclients = null;
   protected ImageIcon ds_ico_thinclient = null;
   protected ImageIcon ds_ico_firmwares = null;
   protected ImageIcon ds_icon_firmware = null;
   protected ImageIcon ds_ico_applications = null;
   protected ImageIcon ds_icon_application = null;
   protected ImageIcon ds_ico_job = null;
   protected ImageIcon ds_icon_job = null;
   public ResourceBundle ds_res = null;
   private boolean bo_from_mmc = false;
   private boolean bo_started_as_satellite = true;
   JPopupMenu dsg_popup = new JPopupMenu();
   private String strg_save_path;
   private HOBXStream dsg_xs_test_entries;

   public Gui_thincl(Frame dsl_parent, HlSet dsl_hlset, String strl_id, boolean bStartedByConfig, boolean bo_started_from_mmc,  FrameSat dsl_frmsat, String[] rstr_args) throws Exception {
      dsg_f_parent = dsl_parent;
      dsg_hlset = dsl_hlset;
      str_own_id = strl_id;
      bo_started_by_config = bStartedByConfig;
      bo_from_mmc = bo_started_from_mmc;
      dsg_frmsat = dsl_frmsat;
      setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      if(rstr_args != null){
         CHM.setSysParam(rstr_args, null);
         bo_started_as_satellite = false;
      }
      m_load_images();
      if(bo_started_as_satellite == false) {
         str_own_dn = "admin,users,firm";
      }

      m_do_init();
      dsg_xs_test_entries = xstream_api36.m_get_xstream(test_entries.class);
      userdata_ea dsl_userdata = null;
      ArrayList<userdata_ea> dsl_list_userdata = new ArrayList<userdata_ea>();
      if(bo_started_as_satellite == false){
         if (rstr_args != null && rstr_args.length > 0) {
            for (int i = 0; i < rstr_args.length; i++) {
               if (rstr_args[i].startsWith("-u") == false || rstr_args[i].length() < 3) {
                  continue;
               }
               String str_file_path = rstr_args[i].substring(2);
               strg_save_path = str_file_path;
               if (str_file_path == null || str_file_path.length() <= 0) {
                  continue;
               }
               byte[] byr_xml_file = m_load_file(str_file_path);
               Object dsl_obj = null;
               Log.ds_log.m_trace(null, "xml-file=" + str_file_path, byr_xml_file);
               dsl_userdata = new userdata_ea("c1001", "users,firm",byr_xml_file);
               dsl_obj = dsg_xs_test_entries.fromXML(new String(byr_xml_file, 0, byr_xml_file.length, "UTF8"));
               dsl_userdata.set_ds_object(m_correct_test_entries((test_entries)dsl_obj));
               dsl_list_userdata.add(0, dsl_userdata);
            }
         }
      }else{
         ArrayList<userdata_ea>[] dsl_list_array = m_get_userdata_from_ea();
         for (int j = 0; j < dsl_list_array.length; j++) {
            ArrayList<userdata_ea> dsl_list = dsl_list_array[j];
            for (Iterator iterator = dsl_list.iterator(); iterator.hasNext();) {
               dsl_userdata = (userdata_ea) iterator.next();
               Object dsl_obj = null;
               byte[] byr_data = dsl_userdata.m_get_data();
               if (byr_data == null) {
                  dsl_obj = new test_entries();
                  m_set_dirty(true);
               }else{
                  dsl_obj = dsg_xs_test_entries.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
               }
               dsl_userdata.set_ds_object(m_correct_test_entries((test_entries)dsl_obj));
               dsl_list_userdata.add(dsl_userdata);
            }
         }
         str_own_dn = dsl_list_array[0].get(0).m_get_dn();
      }
      m_setup_rootpage();
      m_fill_with_data(dsl_list_userdata);

      m_on_show();
   }

   private test_entries m_correct_test_entries(test_entries dsl_test_entries) {
      if(dsl_test_entries.m_get_entries() == null){
         dsl_test_entries.m_set_entries(new ArrayList<test_entry>());
      }
      return dsl_test_entries;
   }
   private ArrayList[] m_get_userdata_from_ea() throws Exception{
      String[] rstr_files = new String[] { "hobreservec" };
      int[] rin_modes = new int[] { 0 };
      ArrayList[] dsr_list_userdata = dsg_hlset.m_getfiles_ex(str_own_id, rstr_files, rin_modes);
      if (dsr_list_userdata == null || dsr_list_userdata.length == 0) {
         throw new Exception("647284: Invalid return data.");
      }
      return dsr_list_userdata;
   }

   private void m_fill_with_data(ArrayList<userdata_ea> dsl_list_userdata_ea) throws Exception {
      userdata_ea dsl_userdata_ea = null;
      for (int j = 0; j < dsl_list_userdata_ea.size(); j++) {
         dsl_userdata_ea = dsl_list_userdata_ea.get(j);
         if (j == 0) {
            test_entries dsl_test_entries = (test_entries)dsl_userdata_ea.get_ds_object();
            if(dsl_test_entries == null){
               throw new Exception("No test-entries defined.");
            }
            ArrayList<ThinClientEntry> dsl_lst_thinclients = dsl_test_entries.m_get_thinclients();
            ArrayList<FirmwareEntry> dsl_lst_firmware = dsl_test_entries.m_get_firmware();
            ArrayList<ApplicationEntry> dsl_lst_application = dsl_test_entries.m_get_application();
            ArrayList<JobEntry> dsl_lst_job = dsl_test_entries.m_get_job();
            ArrayList<test_entry> dsl_lst_entries = dsl_test_entries.m_get_entries();
            for(int a=0;a<dsl_lst_entries.size();a++) {
               test_entry dsl_test_entry = dsl_lst_entries.get(a);
               sch_test_entry dsl_sch_test_entry = new sch_test_entry(dsl_test_entry.m_get_name(), dsl_test_entry.m_get_pbx_ineta(), dsl_test_entry.m_get_comment(), dsl_test_entry.m_get_udp_gw_name(), dsl_test_entry.m_get_pbx_port(), dsl_test_entry.m_get_max_session(), dsl_userdata_ea.m_get_dn());
               m_add_test_entry(dsl_sch_test_entry, 1);
            }
            if (dsl_lst_thinclients != null) {
               for (int a = 0; a < dsl_lst_thinclients.size(); a++) {
                  ThinClientEntry dsl_thinclient_entry = dsl_lst_thinclients.get(a);
                  sch_thinclient dsl_sch_thinclient = new sch_thinclient(dsl_thinclient_entry.m_get_name(), dsl_thinclient_entry.m_get_description(), dsl_thinclient_entry.m_get_mac(), dsl_thinclient_entry.m_get_location(), dsl_thinclient_entry.m_get_group());
                  m_add_thin_client(dsl_sch_thinclient, 1);
               }
            }
            if (dsl_lst_firmware != null) {
                for (int a = 0; a < dsl_lst_firmware.size(); a++) {
                   FirmwareEntry dsl_firmware_entry = dsl_lst_firmware.get(a);
                   sch_firmware dsl_sch_firmware = new sch_firmware(dsl_firmware_entry.m_get_name(), dsl_firmware_entry.m_get_description(), dsl_firmware_entry.m_get_version(), dsl_firmware_entry.m_get_path(), dsl_firmware_entry.m_get_checksum());
                   m_add_firmware(dsl_sch_firmware, 1);
                }
            }
            if (dsl_lst_application != null) {
                for (int a = 0; a < dsl_lst_application.size(); a++) {
                   ApplicationEntry dsl_application_entry = dsl_lst_application.get(a);
                   sch_application dsl_sch_application = new sch_application(dsl_application_entry.m_get_name(), dsl_application_entry.m_get_description(), dsl_application_entry.m_get_path(), dsl_application_entry.m_get_checksum());
                   m_add_application(dsl_sch_application, 1);
                }
            }
            if (dsl_lst_job != null) {
                for (int a = 0; a < dsl_lst_job.size(); a++) {
                   JobEntry dsl_job_entry = dsl_lst_job.get(a);
                   sch_job dsl_sch_job = new sch_job(dsl_job_entry.m_get_name(), dsl_job_entry.m_get_description());
                   m_add_job(dsl_sch_job, 1);
                }
            }
         }
      }
   }
   private void m_do_init() throws Exception {
      m_add_components();

      m_setup_display(false);
   }
   private void m_setup_display(boolean bo_use_sel_set) {
      m_setup_rootpage();
      DefaultMutableTreeNode dsl_node_tmp = dsg_node_root;
      if(bo_use_sel_set == true){
         dsl_node_tmp = m_get_sel_node();
      }
      ((DefaultTreeModel)ds_tree.getModel()).reload(dsg_node_root);
      m_expand_tree(dsl_node_tmp);
   }
   private void m_setup_rootpage() {
      scheme dsl_scheme = (scheme)dsg_node_root.getUserObject();
      jp_front ds_panel = (jp_front)dsg_card_layout.getComp(Integer.toString(dsl_scheme.in_type));
      setTitle(m_load("\u000e") + ((str_own_dn != null && str_own_dn.length() > 0) ? ": " + str_own_dn : ""));
      dsl_scheme.str_name = "HOB ThinClient";
      ds_panel.ds_lbl_description.setText(str_own_dn);
   }
   private void m_on_show() {
      setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      addWindowListener(this);

      m_enable_btns();

      setVisible(true);
   }
   private void m_add_components() throws Exception {
      GridBagConstraints dsl_gbc = new GridBagConstraints();

      try {
         ds_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.thincl.res.res_thincl");
      } catch (MissingResourceException ds_exc) {
         Log.ds_log.m_log(null, 1000, "Exception", new Integer(647114), ds_exc);
         throw new Exception(ds_exc.toString());
      }

      ds_jb_add = new JButton(m_load("\u0005"));
      ds_jb_add.setMnemonic(CHM.getResourceMnem(ds_res, "\u01cb"));
      ds_jb_remove = new JButton(m_load("\u0006"));
      ds_jb_remove.setMnemonic(CHM.getResourceMnem(ds_res, "\u01cc"));

      setBackground(SystemColor.control);
      setSize(800, 540);
      AHM.centerComponent(this);
      setIconImage(CHM.getResourceImg(getClass(), "hob/img/RD_VPN_16.png"));

      Container ds_content_pane = getContentPane();
      ds_content_pane.setLayout(new GridBagLayout());

      m_tree_skeleton();
      ds_tree = new JTree(new DefaultTreeModel(dsg_node_root));
      ds_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      ds_tree.setRootVisible(true);
      ds_tree.setRowHeight(21);
      ToolTipManager.sharedInstance().registerComponent(ds_tree);
      dsg_treenode_renderer = new tglbtn_node_renderer(this);
      ds_tree.setCellRenderer(dsg_treenode_renderer);
      dsg_treenode_sel_listener = new tglbtn_node_sel_listener(this, ds_tree);
      ds_tree.addMouseListener(dsg_treenode_sel_listener);
      JPanel ds_left_pnl = new JPanel(new GridBagLayout());
      dsl_gbc.weightx = 1.0d;
      dsl_gbc.weighty = 1.0d;
      dsl_gbc.fill = GridBagConstraints.BOTH;
      dsl_gbc.gridheight = GridBagConstraints.RELATIVE;
      dsl_gbc.gridwidth = GridBagConstraints.REMAINDER;
      dsl_gbc.insets.bottom = 5;
      ds_left_pnl.add(new JScrollPane(ds_tree), dsl_gbc);
      dsl_gbc.weightx = 1.0d;
      dsl_gbc.weighty = 0.0d;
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

      dsg_card_layout = new cardlayout_thincl();
      ds_pnl_main = new JPanel(dsg_card_layout);

      JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ds_left_pnl, ds_pnl_main);
      splitPane.setOneTouchExpandable(true);
      splitPane.setDividerLocation(180);
      splitPane.setDividerSize(8);

      ds_left_pnl.setMinimumSize(new Dimension(0, 0));
      ds_pnl_main.setMinimumSize(new Dimension(0, 0));

      ds_content_pane.add(splitPane, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));

      JPanel ds_jp_buttons = new JPanel();
      ds_jp_buttons.setLayout(new GridBagLayout());

      ds_jb_save = new JButton(m_load("A"));
      ds_jp_buttons.add(ds_jb_save, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
      ds_jb_close = new JButton(m_load("\u000b"));
      ds_jp_buttons.add(ds_jb_close, new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
      ds_jb_help = new JButton(m_load("\u0003"));
      ds_jp_buttons.add(ds_jb_help, new GridBagConstraintsHOBc(2, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));

      ds_content_pane.add(ds_jp_buttons, new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

      m_add_all_pages();
      ds_jb_add.addActionListener(this);
      ds_jb_remove.addActionListener(this);
      ds_jb_save.addActionListener(this);
      ds_jb_close.addActionListener(this);
      ds_jb_help.addActionListener(this);
      ds_tree.addTreeSelectionListener(this);
      ds_tree.addTreeWillExpandListener(this);
      ds_tree.addKeyListener(this);
   }
   private void m_tree_skeleton() {
      dsg_node_root = new DefaultMutableTreeNode(new scheme(50, ".", 0, ""));

      dsg_node_test_entries = new DefaultMutableTreeNode(new scheme(52, m_load("\u001a"), 0, ""));
      dsg_node_root.add(dsg_node_test_entries);

      dsg_node_thinclients = new DefaultMutableTreeNode(new scheme(54,  "Thin Clients", 0, ""));
      dsg_node_root.add(dsg_node_thinclients);

      dsg_node_firmware = new DefaultMutableTreeNode(new scheme(56,  "Firmware", 0, ""));
      dsg_node_root.add(dsg_node_firmware);

      dsg_node_application = new DefaultMutableTreeNode(new scheme(58,  "Applications", 0, ""));
      dsg_node_root.add(dsg_node_application);

      dsg_node_job = new DefaultMutableTreeNode(new scheme(60,  "Jobs", 0, ""));
      dsg_node_root.add(dsg_node_job);
   }
   private void m_add_all_pages() {
      ds_pnl_main.add(new jp_front(m_load("\u000e"), ""), Integer.toString(50));

      ds_pnl_main.add(new jp_front(m_load("$"), CHM.msgFormat(m_load("%"), new Object[] { "**hallo**" })), Integer.toString(51));

      ds_pnl_main.add(new jp_front(m_load("\u001a"), CHM.msgFormat(m_load("&"), new Object[] { "**TEST**" })), Integer.toString(52));
      dsg_jp_test_entries = new jp_test_entries(this);
      ds_pnl_main.add(dsg_jp_test_entries, Integer.toString(53));

      ds_pnl_main.add(new jp_front("front thinclients", CHM.msgFormat(m_load("&"), new Object[] { "**TEST**" })), Integer.toString(54));
      dsg_jp_thinclients = new jp_thinclients(this);
      ds_pnl_main.add(dsg_jp_thinclients, Integer.toString(55));

      ds_pnl_main.add(new jp_front("front firmware", CHM.msgFormat(m_load("&"), new Object[] { "**TEST**" })), Integer.toString(56));
      dsg_jp_firmware = new jp_firmware(this);
      ds_pnl_main.add(dsg_jp_firmware, Integer.toString(57));

      ds_pnl_main.add(new jp_front("front application", CHM.msgFormat(m_load("&"), new Object[] { "**TEST**" })), Integer.toString(58));
      dsg_jp_application = new jp_application(this);
      ds_pnl_main.add(dsg_jp_application, Integer.toString(59));

      ds_pnl_main.add(new jp_front("front job", CHM.msgFormat(m_load("&"), new Object[] { "**TEST**" })), Integer.toString(60));
      dsg_jp_job = new jp_job(this);
      ds_pnl_main.add(dsg_jp_job, Integer.toString(61));
  }
   public void actionPerformed(ActionEvent ds_evt) {
      DefaultMutableTreeNode ds_new_node;
      Object ds_obj_src = ds_evt.getSource();

      if (ds_obj_src.equals(ds_jb_add)) {
         int in_type = m_get_sel_type();
         if (in_type != -1 && m_validate_page_and_carry()) {
            ds_new_node = null;
            if (in_type == 52 || in_type == 53) {
               ds_new_node = m_add_test_entry(null, 2);
            }else if (in_type == 54 || in_type == 55) {
                ds_new_node = m_add_thin_client(null, 2);
           }else if (in_type == 56 || in_type == 57) {
                ds_new_node = m_add_firmware(null, 2);
          }else if (in_type == 58 || in_type == 59) {
               ds_new_node = m_add_application(null, 2);
         }else if (in_type == 60 || in_type == 61) {
              ds_new_node = m_add_job(null, 2);
         }
            if (ds_new_node != null) {
               m_sel_and_scroll_to_node(ds_new_node, false );
               m_set_dirty(true);
            }
         }
      }else if (ds_obj_src.equals(ds_jb_remove)) {
         m_delete_scheme(m_get_sel_node());
      }else if (ds_obj_src.equals(ds_jb_save)) {
         if (m_save() == false) {
            return;
         }
         m_set_dirty(false);
      }else if (ds_obj_src.equals(ds_jb_close)) {
         m_close();
      }else if (ds_obj_src.equals(ds_jb_help)) {
         m_on_help();
      }

      m_enable_btns();
   }
   private void m_close() {
      if (m_is_dirty() == true && JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this, m_load("\u0012"), m_load("\u000e"), JOptionPane.YES_NO_OPTION) && m_save() == false) {
         return;
      }

      try {
         int in_ret_val = 0;
         if (dsg_frmsat != null) {
            in_ret_val = dsg_frmsat.removeFromSatHT(this);
         }
         if (in_ret_val < 0) {
            Log.ds_log.m_log(null, 800, "'claFrmSat.removeFromSatHT(this)' returns " + in_ret_val + ".", new Integer(647109), null);
         }
      } catch (Exception dsl_e) {
         Log.ds_log.m_log(null, 1000, "claFrmSat.removeFromSatHT(...) exception = " + dsl_e.toString() + ".", new Integer(647110), dsl_e);
      }

      try {
         if (dsg_f_parent != null) {
            if (!bo_from_mmc) {
               dsg_f_parent.setVisible(true);
               dsg_f_parent.toFront();
            }
            else {
               dsg_f_parent.setVisible(false);
               dsg_f_parent.dispose();
            }
         }
      }
      catch (Exception e) {
      }

      dispose();
   }
   private boolean m_save() {
      if (m_validate_page_and_carry() == false) {
         return false;
      }

      if (m_do_save() == false) {
         return false;
      }
      return true;
   }
   private void m_on_help() {
      int in_type = m_get_sel_type();

      if (in_type == -1) {
         return;
      }
      switch (in_type) {
         case 50:
            CHM.showDoc(ds_res, "DlgThinClient.html");
            break;
         case 51:
            CHM.showDoc(ds_res, "ThinClient1.html");
            break;
         case 52:
         case 53:
            CHM.showDoc(ds_res, "ThinClient2.html");
            break;
      }
   }
   private boolean m_validate_page_and_carry() {
      inf_pnl_listener ds_pa = dsg_card_layout. getVisibleComp();
      if (ds_pa == null) {
         Log.ds_log.m_log(null, 1000, "ds_pa == null", new Integer(647106), null);
         return false;
      }

      boolean bo_ret = ds_pa.m_prove();
      if (bo_ret) {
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
         if (in_type == 52 || in_type == 54 || in_type == 56 || in_type == 58 || in_type == 60) {
            bo_enable_add_btn = true;
         }
         if (in_type == 53 || in_type == 55|| in_type == 57 || in_type == 59|| in_type == 61) {
             bo_enable_add_btn = false;
          }
      }
      ds_jb_remove.setEnabled(bo_enable_remove_btn);
      ds_jb_add.setEnabled(bo_enable_add_btn);
   }
   private DefaultMutableTreeNode m_add_test_entry(sch_test_entry ds_data, int in_state) {
      DefaultMutableTreeNode ds_new_test_entry;
      if (ds_data == null) {
         ds_data = new sch_test_entry();
         ds_data.m_on_default();
         ds_data.str_name = m_format_name(m_load("\u0015"), dsg_node_test_entries);
         ds_data.in_state = 2;
      }
      ds_data.in_state = 2;
      ds_new_test_entry = new DefaultMutableTreeNode(ds_data);
      (( DefaultTreeModel)ds_tree.getModel()).insertNodeInto(ds_new_test_entry, dsg_node_test_entries, dsg_node_test_entries.getChildCount());
      return ds_new_test_entry;
   }
   private DefaultMutableTreeNode m_add_thin_client(sch_thinclient ds_data, int in_state) {
      DefaultMutableTreeNode ds_new_thin_client;
      if (ds_data == null) {
         ds_data = new sch_thinclient();
         ds_data.m_on_default();
         ds_data.str_name = m_format_name(m_load("\u0015"), dsg_node_thinclients);
         ds_data.in_state = 2;
      }
      ds_data.in_state = 2;
      ds_new_thin_client = new DefaultMutableTreeNode(ds_data);
      ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_thin_client, dsg_node_thinclients, dsg_node_thinclients.getChildCount());
      return ds_new_thin_client;
   }
   private DefaultMutableTreeNode m_add_firmware(sch_firmware ds_data, int in_state) {
      DefaultMutableTreeNode ds_new_firmware;
      if (ds_data == null) {
         ds_data = new sch_firmware();
         ds_data.m_on_default();
         ds_data.str_name = m_format_name(m_load("\u0015"), dsg_node_firmware);
         ds_data.in_state = 2;
      }
      ds_data.in_state = 2;
      ds_new_firmware = new DefaultMutableTreeNode(ds_data);
      ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_firmware, dsg_node_firmware, dsg_node_firmware.getChildCount());
      return ds_new_firmware;
   }
   private DefaultMutableTreeNode m_add_application(sch_application ds_data, int in_state) {
      DefaultMutableTreeNode ds_new_application;
      if (ds_data == null) {
         ds_data = new sch_application();
         ds_data.m_on_default();
         ds_data.str_name = m_format_name(m_load("\u0015"), dsg_node_application);
         ds_data.in_state = 2;
      }
      ds_data.in_state = 2;
      ds_new_application = new DefaultMutableTreeNode(ds_data);
      ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_application, dsg_node_application, dsg_node_application.getChildCount());
      return ds_new_application;
   }
   private DefaultMutableTreeNode m_add_job(sch_job ds_data, int in_state) {
      DefaultMutableTreeNode ds_new_job;
      if (ds_data == null) {
         ds_data = new sch_job();
         ds_data.m_on_default();
         ds_data.str_name = m_format_name(m_load("\u0015"), dsg_node_job);
         ds_data.in_state = 2;
      }
      ds_data.in_state = 2;
      ds_new_job = new DefaultMutableTreeNode(ds_data);
      ((DefaultTreeModel) ds_tree.getModel()).insertNodeInto(ds_new_job, dsg_node_job, dsg_node_job.getChildCount());
      return ds_new_job;
   }
   private void m_delete_scheme(DefaultMutableTreeNode ds_sel_node) {
      if (ds_sel_node == null) {
         return;
      }

      scheme dsl_scheme = (scheme)ds_sel_node.getUserObject();
      if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, MessageFormat.format(m_load("\u0813"), (Object[]) new String[] { dsl_scheme.str_name }), m_load("\u000e"), JOptionPane.YES_NO_OPTION)) {
         return;
      }

      if (dsl_scheme.m_verify_delete(this, ds_sel_node) == false) {
         return;
      }
      DefaultMutableTreeNode ds_node_parent = (DefaultMutableTreeNode)ds_sel_node.getParent();
      ((DefaultTreeModel)ds_tree.getModel()).removeNodeFromParent(ds_sel_node);

      ds_sel_node = ds_node_parent;
      m_move_nodedata_to_page(ds_sel_node);
      m_sel_and_scroll_to_node(ds_sel_node, false );

      m_set_dirty(true);
   }
   private boolean m_do_save() {
      test_entries dsl_test_entries;
      ArrayList<test_entry> dsl_lst_test_entries = m_get_test_entries();
      ArrayList<ThinClientEntry> dsl_thin_clients = m_get_thinclients();
      ThinClientEntries thinclients = new ThinClientEntries(dsl_thin_clients);
      dsl_test_entries = new test_entries(dsl_lst_test_entries);
      dsl_test_entries.m_set_thinclients(thinclients);

      String str_xml = dsg_xs_test_entries.toXML(dsl_test_entries);

      ArrayList<FirmwareEntry> dsl_firmware = m_get_firmware();
      FirmwareEntries firmwares = new FirmwareEntries(dsl_firmware);
      String str_xml_firmware = dsg_xs_test_entries.toXML(firmwares);

      ArrayList<ApplicationEntry> dsl_application = m_get_application();
      ApplicationEntries applications = new ApplicationEntries(dsl_application);
      String str_xml_application = dsg_xs_test_entries.toXML(applications);

      ArrayList<JobEntry> dsl_job = m_get_job();
      JobEntries jobs = new JobEntries(dsl_job);
      String str_xml_job = dsg_xs_test_entries.toXML(jobs);


      BufferedReader main_xml = new BufferedReader(new StringReader(str_xml));

      String full_xml = "", temp;

      // splice the firmware, application and job XML in front of the closing root tag
      try {
         while (!(temp = main_xml.readLine()).equals("</test-entries>"))
            full_xml += temp + "\n";


         full_xml += str_xml_firmware + "\n";
         full_xml += str_xml_application + "\n";
         full_xml += str_xml_job + "\n";

         full_xml += "</test-entries>";
      }
      catch (IOException ioe) {
      }




      try {
         m_save_data(full_xml);
      } catch (Exception ds_e) {
         Log.ds_log.m_log(null, 1000, "Exception", new Integer(647111), ds_e);
         JOptionPane.showMessageDialog(this, HelperExcep.m_get_exception_msg(ds_e), getTitle(), JOptionPane.ERROR_MESSAGE);
         return false;
      }
      m_setup_display(true);
      return true;
  }
   private void m_save_data(String xml_file_data) throws Exception {
      if(bo_started_as_satellite == true){
         byte[][] rrby_save = new byte[1][];
         rrby_save[0] = xml_file_data.getBytes("UTF8");
         dsg_hlset.putfiles(str_own_id, new String[]{"hobreservec"}, rrby_save);
      } else {
         FileOutputStream ds_fos = new FileOutputStream(new File(strg_save_path));
         ds_fos.write(xml_file_data.getBytes("UTF8"));
         ds_fos.close();
      }
   }
   private ArrayList<test_entry> m_get_test_entries() {
      DefaultMutableTreeNode ds_node_sched;
      sch_test_entry dsl_sch_test_entry;
      int i,

      in_count_nodes;

      ArrayList<test_entry> dsl_test_entries = new ArrayList<test_entry>();


   in_count_nodes = dsg_node_test_entries.getChildCount();

   for (i = 0; i < in_count_nodes; i++) {
      ds_node_sched = ( DefaultMutableTreeNode)dsg_node_test_entries.getChildAt(i);
      dsl_sch_test_entry = (sch_test_entry)ds_node_sched.getUserObject();

      if (dsl_sch_test_entry.in_state != 2) {
         continue;
      }
      dsl_test_entries.add(new test_entry(dsl_sch_test_entry.str_name, dsl_sch_test_entry.str_pbx_ineta, dsl_sch_test_entry.str_comment, dsl_sch_test_entry.str_udp_gw_name, dsl_sch_test_entry.in_pbx_port, dsl_sch_test_entry.in_max_session));

   }

      return dsl_test_entries;
   }
   private ArrayList<ThinClientEntry> m_get_thinclients() {
      DefaultMutableTreeNode ds_node_sched;
      sch_thinclient dsl_sch_thinclient;
      int i;
      int in_count_nodes;

      ArrayList<ThinClientEntry> dsl_thinclients = new ArrayList<ThinClientEntry>();

      in_count_nodes = dsg_node_thinclients.getChildCount();

      for (i = 0; i < in_count_nodes; i++) {
         ds_node_sched = (DefaultMutableTreeNode) dsg_node_thinclients.getChildAt(i);
         dsl_sch_thinclient = (sch_thinclient) ds_node_sched.getUserObject();

         if (dsl_sch_thinclient.in_state != 2) {
            continue;
         }
         dsl_thinclients.add(new ThinClientEntry(dsl_sch_thinclient.str_name, dsl_sch_thinclient.str_description, dsl_sch_thinclient.str_mac, dsl_sch_thinclient.str_location, dsl_sch_thinclient.str_group));
      }
      return dsl_thinclients;
   }
   private ArrayList<FirmwareEntry> m_get_firmware() {
      DefaultMutableTreeNode ds_node_sched;
      sch_firmware dsl_sch_firmware;
      int i;
      int in_count_nodes;

      ArrayList<FirmwareEntry> dsl_firmware = new ArrayList<FirmwareEntry>();

      in_count_nodes = dsg_node_firmware.getChildCount();

      for (i = 0; i < in_count_nodes; i++) {
         ds_node_sched = (DefaultMutableTreeNode) dsg_node_firmware.getChildAt(i);
         dsl_sch_firmware = (sch_firmware) ds_node_sched.getUserObject();

         if (dsl_sch_firmware.in_state != 2) {
            continue;
         }
         dsl_firmware.add(new FirmwareEntry(dsl_sch_firmware.str_name, dsl_sch_firmware.str_description, dsl_sch_firmware.str_version, dsl_sch_firmware.str_path, dsl_sch_firmware.str_checksum));
      }
      return dsl_firmware;
   }
   private ArrayList<ApplicationEntry> m_get_application() {
      DefaultMutableTreeNode ds_node_sched;
      sch_application dsl_sch_application;
      int i;
      int in_count_nodes;

      ArrayList<ApplicationEntry> dsl_application = new ArrayList<ApplicationEntry>();

      in_count_nodes = dsg_node_application.getChildCount();

      for (i = 0; i < in_count_nodes; i++) {
         ds_node_sched = (DefaultMutableTreeNode) dsg_node_application.getChildAt(i);
         dsl_sch_application = (sch_application) ds_node_sched.getUserObject();

         if (dsl_sch_application.in_state != 2) {
            continue;
         }
         dsl_application.add(new ApplicationEntry(dsl_sch_application.str_name, dsl_sch_application.str_description, dsl_sch_application.str_path, dsl_sch_application.str_checksum));
      }
      return dsl_application;
   }
   private ArrayList<JobEntry> m_get_job() {
      DefaultMutableTreeNode ds_node_sched;
      sch_job dsl_sch_job;
      int i;
      int in_count_nodes;

      ArrayList<JobEntry> dsl_job = new ArrayList<JobEntry>();

      in_count_nodes = dsg_node_job.getChildCount();

      for (i = 0; i < in_count_nodes; i++) {
         ds_node_sched = (DefaultMutableTreeNode) dsg_node_job.getChildAt(i);
         dsl_sch_job = (sch_job) ds_node_sched.getUserObject();

         if (dsl_sch_job.in_state != 2) {
            continue;
         }
         dsl_job.add(new JobEntry(dsl_sch_job.str_name, dsl_sch_job.str_description));
      }
      return dsl_job;
   }
   public void m_set_dirty(boolean bop_dirty) {
      bog_dirty = bop_dirty;
   }
   private boolean m_is_dirty() {
      return bog_dirty;
   }
   private byte[] m_load_file(String strl_file_path) throws Exception {
      byte[] byr;

      if (strl_file_path == null || strl_file_path.length() == 0) {
         throw new Exception("Invalid file path: " + strl_file_path);
      }
      byr = CHM.getLFile(strl_file_path, 0, -1);

      if (byr == null) {
         throw new Exception("Loading file failed for " + strl_file_path);
      }
      return byr;
   }


   private void m_expand_tree(DefaultMutableTreeNode ds_node) {
      ds_tree.expandPath(new TreePath(ds_node.getPath()));
      m_sel_and_scroll_to_node(ds_node, true );
   }
   private String m_format_name(String Name, DefaultMutableTreeNode parent) {
      String str_new_name;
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
   public void m_update_sel_node(String str_new_name) {
      DefaultMutableTreeNode ds_node;

      ds_node = m_get_sel_node();
      if (ds_node != null) {
         ((scheme)ds_node.getUserObject()).str_name = str_new_name;
         ((DefaultTreeModel)ds_tree.getModel()).reload(ds_node);
      }
   }
   public DefaultMutableTreeNode m_get_sel_node() {
      try {
         return ( DefaultMutableTreeNode)ds_tree.getSelectionPath().getLastPathComponent();
      }catch (Exception e) { }

      return null;
   }

   public int m_get_sel_type() {
      try {
         return ((scheme)m_get_sel_node().getUserObject()).in_type;
      }catch (Exception e) { }

      return -1;
   }

   private boolean m_can_sel_be_deleted() {
      try {
         return ((scheme)m_get_sel_node().getUserObject()).in_state == 2;
      }catch (Exception e) { }

      return false;
   }

   private void m_move_nodedata_to_page(DefaultMutableTreeNode node) {
      dsg_card_layout.show(ds_pnl_main, node);
      inf_pnl_listener ds_pa = dsg_card_layout. getVisibleComp();
      if (ds_pa == null) {
         return;
      }

      ds_pa.m_set_data(node);
      ds_pa.m_on_carry(true);
   }
   public void valueChanged(TreeSelectionEvent dsl_ev) {
      TreePath ds_new_path, ds_old_path;
      DefaultMutableTreeNode ds_old_sel_node;

      try {
         ds_tree.removeTreeSelectionListener(this);

         ds_old_path = dsl_ev.getOldLeadSelectionPath();
         ds_new_path = dsl_ev.getNewLeadSelectionPath();

         if (ds_new_path == null) {
            return;
         }

         if (bo_perform_validation == true && ds_old_path != null) {
            ds_old_sel_node = ( DefaultMutableTreeNode)ds_old_path.getLastPathComponent();

            if (m_validate_page_and_carry() == false) {
               m_sel_and_scroll_to_node(ds_old_sel_node, false);
               return;
            }
         }



         m_move_nodedata_to_page(( DefaultMutableTreeNode)ds_new_path.getLastPathComponent());

      }catch (Throwable t) {
         Log.ds_log.m_log(null, 1000, "Throwable", new Integer(647113), t);
      }finally {
         m_enable_btns();
         ds_tree.addTreeSelectionListener(this);
      }
   }
   private void m_sel_and_scroll_to_node( DefaultMutableTreeNode dsl_node, boolean bo_do_validation) {
      if (dsl_node == null) {
         return;
      }
      boolean bo_tmp_valid_flag = bo_perform_validation;
      bo_perform_validation = bo_do_validation;

      ds_tree.getSelectionModel().setSelectionPath(new TreePath(dsl_node.getPath()));
      ds_tree.scrollPathToVisible(new TreePath(dsl_node.getPath()));

      bo_perform_validation = bo_tmp_valid_flag;
   }
   private void m_load_images() {
      Image ds_img = CHM.getResourceImg( getClass(), "hob/img/RD_VPN_16.png");
      if (ds_img != null) {
         ds_ico_thincl = new ImageIcon(ds_img);
      }
      ds_img = CHM.getResourceImg( getClass(), "hob/img/pencil2.png");
      if (ds_img != null) {
         ds_ico_test_entries = new ImageIcon(ds_img);
      }
      ds_img = CHM.getResourceImg( getClass(), "hob/img/shield_ok.png");
      if (ds_img != null) {
         ds_ico_test_entry = new ImageIcon(ds_img);
      }
      ds_img = CHM.getResourceImg( getClass(), "hob/img/shield_ok_disabled.png");
      if (ds_img != null) {
         ds_ico_test_entry_disabled = new ImageIcon(ds_img);
      }
      ds_img = CHM.getResourceImg( getClass(), "hob/img/target2.png");
      if (ds_img != null) {
         ds_ico_test = new ImageIcon(ds_img);
      }
      // absolute file paths serve as fallback when the resource image is missing
      ds_ico_thinclients = new ImageIcon("/home/jdoe/Desktop/source/jterm35/bin/hob/img/ThinClients.png");
      ds_img = CHM.getResourceImg( getClass(), "hob/img/ThinClients.png");
      if (ds_img != null) {
         ds_ico_thinclients = new ImageIcon(ds_img);
      }
      ds_ico_thinclient = new ImageIcon("/home/jdoe/Desktop/source/jterm35/bin/hob/img/thinclient.png");
      ds_img = CHM.getResourceImg( getClass(), "hob/img/thinclient.png");
      if (ds_img != null) {
         ds_ico_thinclient = new ImageIcon(ds_img);
      }
   }
   private void m_expand_when_selected(DefaultMutableTreeNode ds_node_start) {
         if (ds_node_start instanceof tglbtn_node) {
         }

      if (ds_node_start.getChildCount() >= 0) {
         Enumeration e = ds_node_start.children();
         while (e.hasMoreElements()) {
            DefaultMutableTreeNode ds_node = ( DefaultMutableTreeNode)e.nextElement();
            m_expand_when_selected(ds_node);
         }
      }
   }
   public void m_duplicate(){
      DefaultMutableTreeNode dsl_to_dup = (DefaultMutableTreeNode) ds_tree.getLastSelectedPathComponent();
      if (dsl_to_dup == null){
         JOptionPane.showMessageDialog(this, "647699: No item is selected in tree.", getTitle(), JOptionPane.ERROR_MESSAGE);
         return;
      }

      TreePath dsl_sel_path = new TreePath(dsl_to_dup.getPath());

      Log.ds_log.m_log(null, 800, m_load("G")+": "+dsl_sel_path, new Integer (647600), null);

      m_validate_page_and_carry();
      scheme dsl_sch_to_dup = (scheme) dsl_to_dup.getUserObject();

      if (dsl_sch_to_dup.in_type != 53){
         String str = String.format(m_load("H"), dsl_sel_path);
         Log.ds_log.m_log(null, 800, str, new Integer(647707), null);
         JOptionPane.showMessageDialog(this, "647707: "+str, getTitle(), JOptionPane.ERROR_MESSAGE);
         return;
      }

      if (dsl_sch_to_dup.in_state != 2) {
         String str = String.format(m_load("H"), dsl_sel_path)+" "+m_load("0");
         Log.ds_log.m_log(null, 800, str, new Integer(647701), null);
         JOptionPane.showMessageDialog(this, "647701: "+str, getTitle(), JOptionPane.ERROR_MESSAGE);
         return;
      }

      Object dsl_new_userobject = new Object();
      switch (dsl_sch_to_dup.in_type){
         case 53:
            dsl_new_userobject = ((sch_test_entry) dsl_to_dup.getUserObject()).clone();
            ((sch_test_entry) dsl_new_userobject).str_name = m_format_name(m_load("I") + ((sch_test_entry) dsl_new_userobject).str_name, dsg_node_test_entries);

            break;

         default:
            String str = "Invalid type detected: "+dsl_sch_to_dup.in_type;
            Log.ds_log.m_log(null, 800, str, new Integer (647701), null);
            JOptionPane.showMessageDialog(this, "647697: "+str, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
      }

      DefaultMutableTreeNode dsl_copy = new DefaultMutableTreeNode(dsl_new_userobject, false);
      DefaultMutableTreeNode dsl_parent = (DefaultMutableTreeNode) dsl_to_dup.getParent();
      ((DefaultTreeModel)ds_tree.getModel()).insertNodeInto(dsl_copy, dsl_parent, dsl_parent.getIndex(dsl_to_dup)+1);

      int in_to_sel = ds_tree.getRowForPath(new TreePath(dsl_copy.getPath()));
      ds_tree.setSelectionRow(in_to_sel);
      JComponent dsl_panel = (JComponent) dsg_card_layout.m_get_visible_panel();
      switch(dsl_sch_to_dup.in_type){
         case 53:
            ((jp_test_entries)dsl_panel).ds_jt_name.selectAll();
            helper_gui.m_set_jcomp_focus(((jp_test_entries)dsl_panel).ds_jt_name);
            break;
         case 55:
            ((jp_thinclients)dsl_panel).ds_jt_name.selectAll();
            helper_gui.m_set_jcomp_focus(((jp_thinclients)dsl_panel).ds_jt_name);
            break;
         case 57:
            ((jp_firmware)dsl_panel).ds_jt_name.selectAll();
            helper_gui.m_set_jcomp_focus(((jp_firmware)dsl_panel).ds_jt_name);
            break;
         case 59:
            ((jp_application)dsl_panel).ds_jt_name.selectAll();
            helper_gui.m_set_jcomp_focus(((jp_application)dsl_panel).ds_jt_name);
            break;
         case 61:
            ((jp_job)dsl_panel).ds_jt_name.selectAll();
            helper_gui.m_set_jcomp_focus(((jp_job)dsl_panel).ds_jt_name);
            break;
          default:
            String str = "Invalid type detected: "+dsl_sch_to_dup.in_type;
            Log.ds_log.m_log(null, 800, str, new Integer (647701), null);
            JOptionPane.showMessageDialog(this, "647698: "+str, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
      }

      m_set_dirty(true);
   }
   public void treeWillCollapse(TreeExpansionEvent ds_event) throws ExpandVetoException {
      TreePath ds_path = ds_event.getPath();

      if (ds_path == null) {
         throw new ExpandVetoException(ds_event);
      }

      DefaultMutableTreeNode ds_new_sel_node = ( DefaultMutableTreeNode)ds_path.getLastPathComponent();
      if (((scheme)ds_new_sel_node.getUserObject()).in_type == 50) {
         throw new ExpandVetoException(ds_event);
      }

      if (dsg_card_layout.getVisibleComp().m_prove() == false) {
         throw new ExpandVetoException(ds_event);
      }
   }
   public void treeWillExpand(TreeExpansionEvent ds_event) throws ExpandVetoException {
      DefaultMutableTreeNode ds_node_exp = (DefaultMutableTreeNode)ds_event.getPath().getLastPathComponent();

      if (((scheme)ds_node_exp.getUserObject()).in_type != 52) {
         return;
      }
      ds_tree.removeTreeWillExpandListener(this);

      m_expand_when_selected(ds_node_exp);
      ds_tree.addTreeWillExpandListener(this);
   }
   public void keyTyped(KeyEvent e) {
   }
   public void keyPressed(KeyEvent ds_evt) {
      if (ds_evt.getSource() == ds_tree) {
         if (ds_evt.getKeyCode() == KeyEvent.VK_SPACE) {
            ds_evt.consume();
         }
      }
   }
   public void keyReleased(KeyEvent dsl_e) {
      if (dsl_e.getKeyCode() == KeyEvent.VK_F1) {
         m_on_help();
      }
      if (dsl_e.getKeyCode() == KeyEvent.VK_ESCAPE) {
         m_close();
      }
   }
}
