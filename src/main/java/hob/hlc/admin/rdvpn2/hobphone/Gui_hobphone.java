package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.HlSet;
import hob.hlc.admin.rdvpn.tglbtn_node;
import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.admin.rdvpn2.helper.jp_front;
import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.hlc.objects.HOBXStream;
import hob.hlc.userdata_ea;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperExcep;
import hob.rdvpn.hobphone.pbx_entries;
import hob.rdvpn.hobphone.pbx_entry;
import hob.rdvpn.hobphone.profile;
import hob.rdvpn.hobphone.sip_profile;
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
import java.io.File;
import java.io.FileOutputStream;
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
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * GUI function of HOBPhone SIP configuration: either from file or by satellitation of HOB in hlc. 
 * 
 * The PBX entries and the SIP profiles are stored in the files {@code hobphonepbx} and 
 * {@code hobphoneconfig}.
 * 
 * GUI Classes:
 * - {@link hob.hlc.admin.rdvpn2.hobphone.Gui_hobphone}: GUI main class 
 * - {@link hob.hlc.admin.rdvpn2.hobphone.tglbtn_node_renderer}: class for tree
 *   node painting
 * - {@link hob.hlc.admin.rdvpn2.hobphone.tglbtn_node_sel_listener}: mouse listener 
 *   for the tree nodes. 
 * - {@link hob.hlc.admin.rdvpn2.hobphone.cardlayout_hobphone}: Card layout for main 
 *   display page.
 * 
 * The button panel contains the following buttons :<br>
 * - bottom line: {@link #ds_jb_save} <i>(save)</i>, {@link #ds_jb_close} <i>(close)</i>
 *   and {@link #ds_jb_help} <i>(help)</i>.
 */
public class Gui_hobphone extends JFrame implements ActionListener, KeyListener,
												  WindowListener,
												  TreeSelectionListener, TreeWillExpandListener 
{
	//=============================================================================
	// Data elements
	//=============================================================================

	//-----------------------------------------------------------------------------
	// Data elements for states and modes
	//-----------------------------------------------------------------------------

	/**
	 * Bit flags describing how the PBX data was found; set at start-up.
	 */
	private int in_pbx_state = 0x00;

	/**
	 * Mode of operation switch: <br>
	 * true: only the PBX entries are edited (no SIP profile folder in the tree) <br> 
	 * false: the SIP profiles are edited 
	 */
	private boolean bog_mode_pbx = false;

	/**
  	 * PBX entry names:  <br> 
	 * Filled with entry names found in the entries-list by {@link #m_read_pbx_names(pbx_entries)}.
	 */
	public String[] strr_entry_names = {""};

	/**
  	 * PBX entry tool-tip info fields:  <br> 
	 * Filled with information fields of the entries found in the entries-list by 
	 * {@link #m_read_pbx_names(pbx_entries)}.
	 */
	public String[] strr_entry_infos = {""};

	/** 
	 * If data from a PBX-entries file is found 
	 * {@link #m_get_pbx_ea()} stores the file-DN here.
	 * It is used for informational purpose.
	 */
	public String strg_dn_pbx = "";
	
	private tglbtn_node_renderer dsg_treenode_renderer;
	private tglbtn_node_sel_listener dsg_treenode_sel_listener;
	private Frame dsg_f_parent;
	private FrameSat dsg_frmsat;
	private HlSet dsg_hlset;
	/**
	 * Satellite ID
	 * */
	private String str_own_id;
	/**
	 * DN of sip-dialog file (if existing, otherwise to be set later)
	 */
	private String str_own_dn = null;
	private boolean bo_perform_validation = true;
	/** is true when hobphone is started in HOB config */
	public static boolean bo_started_by_config = false;
	/** dirty state: set when change of data occurs */
	private boolean bog_dirty = false;
	/**
	 * Card Layout for the frame
	 */
	private cardlayout_hobphone dsg_card_layout;
	
	
	//-----------------------------------------------------------------------------
	// Data elements for components
	//-----------------------------------------------------------------------------
	
	/**
	 * Tree for the hierarchie of the scheme
	 */
	public JTree ds_tree;
	
	private JPanel ds_pnl_main;
	
	public jp_pbx_entries dsg_jp_pbx_entries;
	public jp_profile dsg_jp_profile;
	
	private JButton ds_jb_add;
	private JButton ds_jb_remove;
	private JButton ds_jb_save;
	private JButton ds_jb_close;
	private JButton ds_jb_help;
	
	//-----------------------------------------------------------------------------
	// Tree Nodes 
	//-----------------------------------------------------------------------------
	
	public DefaultMutableTreeNode dsg_node_root;
	public DefaultMutableTreeNode dsg_node_pbx;
	public DefaultMutableTreeNode dsg_node_sip_profile;
	

	//-----------------------------------------------------------------------------
	// Data elements for resources
	//-----------------------------------------------------------------------------
	
	protected ImageIcon ds_ico_hobphone = null;
	protected ImageIcon ds_ico_pbx = null;
	protected ImageIcon ds_ico_pbx_entries = null;
	protected ImageIcon ds_ico_pbx_entry = null;
	protected ImageIcon ds_ico_pbx_entry_disabled = null;
	protected ImageIcon ds_ico_sip_profile = null;
	protected ImageIcon ds_ico_profile= null;
	
	public ResourceBundle ds_res = null;
	
	//-----------------------------------------------------------------------------	
	// General data elements
	//-----------------------------------------------------------------------------	
	
	/**
     * Holds start mode from co administration:
     */
	private boolean bo_from_mmc = false;
	
	/**
     * Flag to decide how hobphone was started 
     */
    private boolean bo_started_as_satellite = true;	
    
	/**
	 * right click menu ...
	 */
	JPopupMenu dsg_popup=new JPopupMenu();
	
	//-----------------------------------------------------------------------------
	// Data elements for start-up as exe
	//-----------------------------------------------------------------------------
	/**
	 * Path of the file to save to (stand-alone mode)
	 * */
	private String strg_save_path;
	
	//-----------------------------------------------------------------------------
	// Data elements for xstream
	//-----------------------------------------------------------------------------
	
	/**
	 * Xstream object for sip_profile
	 * <br>owner: {@link #Gui_hobphone(Frame, HlSet, String, boolean, boolean, FrameSat, String[])}, freed by
	 * garbage collector.
	 */
	private HOBXStream dsg_xs_sip_profile;

	/**
	 * Xstream object for pbx_entries
	 * <br>owner: {@link #Gui_hobphone(Frame, HlSet, String, boolean, boolean, FrameSat, String[])}, freed by garbage collector
	 */
	private HOBXStream dsg_xs_pbx_entries;

    //=============================================================================
	// Methods
	//=============================================================================

	/**
	 * Constructor for hobphone 
	 * @param dsl_parent parent frame of the application or null
	 * @param dsl_hlset hlset instance
	 * @param strl_id id of satellite
	 * @param bStartedByConfig flag if started by hlc configuration
	 * @param bo_started_from_mmc  flag if started from hob-config; when false the parent is set
	 *            visible again on close, otherwise it is disposed.
	 * @param dsl_frmsat frame sat instance
	 * @param rstr_args arguments only allowed for stand-alone version.
	 * @throws Exception if something fails
	 */
	public Gui_hobphone( final Frame dsl_parent, final HlSet dsl_hlset, 
							   final String strl_id, final boolean bStartedByConfig, final boolean bo_started_from_mmc,
							   final FrameSat dsl_frmsat, final String[] rstr_args
					 ) throws Exception
	{
		super();

		dsg_f_parent = dsl_parent;dsg_hlset = dsl_hlset; str_own_id = strl_id;
    	bo_started_by_config = bStartedByConfig; bo_from_mmc = bo_started_from_mmc;
    	dsg_frmsat = dsl_frmsat;
    	
		// only close mode 0
    	setDefaultCloseOperation( DO_NOTHING_ON_CLOSE ); 
    	if (rstr_args != null) // stand alone version
    	{
    		CHM.setSysParam(rstr_args, null);
    		bo_started_as_satellite = false;
    	}

    	// Load needed images
    	m_load_images();
    	
		// Read in resources
		try 
		{
			ds_res = CHM.getResourceBundle( "hob.hlc.admin.rdvpn2.hobphone.res.res_hobphone" );
		} 
		catch( MissingResourceException ds_exc ) 
		{
			Log.ds_log.m_log( null, 1000, "Exception",
                            new Integer( 634114 ), ds_exc );
			throw new Exception( ds_exc.toString() );
		}

		// Create xstream instance(s)
		this.dsg_xs_sip_profile = xstream_api36.m_get_xstream(sip_profile.class);
		this.dsg_xs_pbx_entries = xstream_api36.m_get_xstream(pbx_entries.class);
    	
    	userdata_ea dsl_ud_pbx = null;
    	userdata_ea dsl_ud_sip = null;
    	
    	ArrayList<userdata_ea> dsl_list_userdata = new ArrayList<>();
    	if (!bo_started_as_satellite)
    	// Stand-alone mode
    	{
    		str_own_dn = "admin,users,firm"; // filed dialog cannot know per se the DN
			if (rstr_args != null && rstr_args.length > 0)
			{
		    	for (int i = 0; i < rstr_args.length; i++)
		    	{
		    		if (rstr_args[i].startsWith("-u") && rstr_args[i].length() >= 3)
		    		{
		    			String str_file_path = rstr_args[i].substring(2);
		    			this.strg_save_path = str_file_path;
		    			if (str_file_path != null && str_file_path.length() > 0)
		    			{
		    				byte[] byr_xml_file = m_load_file(str_file_path);
		    				// file content holds shared secrets, so only the path is traced
		    				Log.ds_log.m_trace(null, "xml-file=" + str_file_path, new byte[0]); // debug
							dsl_ud_sip = new userdata_ea ("u1003", this.str_own_dn, byr_xml_file);
				    		Object dsl_obj = this.dsg_xs_sip_profile.fromXML(new String(byr_xml_file, 0, byr_xml_file.length, "UTF8"));
							dsl_ud_sip.set_ds_object(m_correct_sip_profile((sip_profile)dsl_obj));
				    		if (dsl_list_userdata.size() == 0)
				    			dsl_list_userdata.add(0, dsl_ud_sip);
				    		else
				    			dsl_list_userdata.add(1, dsl_ud_sip);
		    			}
							
		    		}
		    		if (rstr_args[i].startsWith("-c") && rstr_args[i].length() >= 3)
		    		{
		    			String str_file_path = rstr_args[i].substring(2);
		    			if (str_file_path != null && str_file_path.length() > 0)
		    			{
		    				byte[] byr_xml_file = m_load_file(str_file_path);
		    				Log.ds_log.m_trace(null, "xml-file=" + str_file_path, byr_xml_file); // debug
							dsl_ud_pbx = new userdata_ea ("c1001", "users,firm", byr_xml_file);
				    		Object dsl_obj = this.dsg_xs_pbx_entries.fromXML(new String(byr_xml_file, 0, byr_xml_file.length, "UTF8"));
							pbx_entries dsl_pbx_entries = m_correct_pbx_entries((pbx_entries)dsl_obj);
							dsl_ud_pbx.set_ds_object(dsl_pbx_entries);
							String[][] strrr = m_read_pbx_names(dsl_pbx_entries);
							strr_entry_names = strrr[0]; strr_entry_infos = strrr[1];
				    		dsl_list_userdata.add(0, dsl_ud_pbx);
		    			}
		    		}
		    	}
			}
			this.in_pbx_state = 0x04;
			bog_mode_pbx = false;
    	}
    	else
    	// Start as satellite
    	{
	    	dsl_ud_pbx = m_get_pbx_ea();
	    	if (dsl_ud_pbx == null)
	    	// Offer DN for new PBX profiles
	    	{
		    	int in_ret = javax.swing.JOptionPane.showConfirmDialog(this, 
		    														   String.format(m_load("\f"), str_own_dn) 
		    														   +"\n"+String.format(m_load("\u0010"), str_own_dn), 
		    														   m_load("\u000e"),
		    															javax.swing.JOptionPane.OK_CANCEL_OPTION, 
		    															javax.swing.JOptionPane.QUESTION_MESSAGE);
		    		
		    	if (in_ret != javax.swing.JOptionPane.OK_OPTION)
		    		throw new Exception("Configuration terminated by user.");
	    	}
	    	else
	    	{
	    		byte[] byr_data = dsl_ud_pbx.m_get_data();
	    		if (byr_data != null)
	    		{
		    		Object dsl_obj = this.dsg_xs_pbx_entries.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
		    		pbx_entries dsl_pbx_entries = m_correct_pbx_entries((pbx_entries)dsl_obj);
					dsl_ud_pbx.set_ds_object(dsl_pbx_entries);
					String[][] strrr = m_read_pbx_names(dsl_pbx_entries);
					strr_entry_names = strrr[0]; strr_entry_infos = strrr[1];
	    		}
	    		
	    	}
	    	if ((this.in_pbx_state & 0x02) == 0x02 || (this.in_pbx_state & 0x01) == 0x01)
	    		bog_mode_pbx = true;

	    	if (!bog_mode_pbx)
	    	{
	    		dsl_ud_sip = m_get_sip_ea();
	    		if (dsl_ud_sip != null)
	    		{
		    		byte[] byr_data = dsl_ud_sip.m_get_data();
		    		if (byr_data != null)
		    		{
			    		Object dsl_obj = this.dsg_xs_sip_profile.fromXML(new String(byr_data, 0, byr_data.length, "UTF8"));
			    		sip_profile dsl_sip_profile = m_correct_sip_profile((sip_profile)dsl_obj);
						dsl_ud_sip.set_ds_object(dsl_sip_profile);
		    		}
	    		}
	    	}
    	}
	   	
		m_do_init();

		m_setup_rootpage();
		
    	m_fill_pbx(dsl_ud_pbx);
		m_fill_sip(dsl_ud_sip);
		
    	m_on_show();
	}
	
	/**
	 * Retrieve the sip-dialog file from the satellite server.
	 * False data acquisition yields a thrown exception. 
	 * @return userdata of the file or null if the file holds no data
	 * @throws Exception if data cannot be loaded
	 */
	private userdata_ea m_get_sip_ea() throws Exception
	{
		
		// "hobphoneconfig" is the sip-dialog file-name; exactly one file is expected.
		// The outer array is filled with the retrieved lists of userdata_ea elements.
		
		ArrayList[] dsr_list_userdata = this.dsg_hlset.m_getfiles_ex (this.str_own_id, 
																	  new String[]{"hobphoneconfig"}, new int[]{0});
		if (dsr_list_userdata != null && dsr_list_userdata.length == 1)
		{
    		ArrayList<userdata_ea> dsl_list = dsr_list_userdata[0];
    		if (dsl_list.size() != 1)
    			throw new Exception("634263: Invalid return data.");
    		
    		userdata_ea dsl_userdata = dsl_list.get(0);
    		// The file can have a different DN than the one known so far, so it is adopted here.
    		this.str_own_dn = dsl_userdata.m_get_dn();
    		
    		byte[] byr_data = dsl_userdata.m_get_data();
			if (byr_data != null)
				return dsl_userdata;
			else
				return null;
		}
		else
			throw new Exception("634264: Invalid return data.");
	}
	
	/**
	 * Retrieve the PBX file from the satellite server. 
	 * False data acquisition yields a thrown exception. 
	 * @return userdata of the PBX file or null if no PBX file is obtainable
	 * @throws Exception if data cannot be loaded or more than one PBX-file is visible.
	 */
	private userdata_ea m_get_pbx_ea() throws Exception
	{
		ArrayList[] dsr_list_userdata = this.dsg_hlset.m_getfiles_ex (this.str_own_id, 
				  													   new String[]{"hobphonepbx"}, new int[]{0});
		if (dsr_list_userdata == null || dsr_list_userdata.length != 1)
			throw new Exception("634284: Invalid return data.");

		ArrayList<userdata_ea> dsl_list = dsr_list_userdata[0];
		if (dsl_list.size() != 1)
			throw new Exception("634274: Invalid length of returned data list. Expected 1, found "+dsl_list.size());
		userdata_ea dsl_userdata = dsl_list.get(0);
		this.str_own_dn = dsl_userdata.m_get_dn();
		this.strg_dn_pbx = this.str_own_dn;

		byte[] byr_data = dsl_userdata.m_get_data();
		if (byr_data != null)
		{
			in_pbx_state |= 0x02; // PBX file found but do not know if there are more files
			return dsl_userdata;
		}
		
		// If there are more files - see which one belongs to this PBX.
		// The outer array is filled with the retrieved lists of userdata_ea elements.
		try
		{
			dsr_list_userdata = 
				this.dsg_hlset.m_getfiles_ex (this.str_own_id, 
													 new String[]{"hobphonepbx"}, new int[]{1});
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				// File is not obtainable
				this.in_pbx_state = 0x01;
				return null;
			}
		
		
		if (dsr_list_userdata == null || dsr_list_userdata.length != 1)
			throw new Exception("634273: Invalid return data.");
		
		dsl_list = dsr_list_userdata[0];
		if (dsl_list.size() == 0)
		{
			this.in_pbx_state = 0x01; // only sip-profiles
			return null;
		}
		
		// Only one file with PBX configurations is allowed, otherwise an error is reported.
		if (dsl_list.size() > 1)
		{
			String str = "";
			Iterator<userdata_ea> dsl_it = dsl_list.iterator();
			while (dsl_it.hasNext())
			{
				dsl_userdata = dsl_it.next();
				if (dsl_userdata.m_get_data() != null)
					str += "\n"+dsl_userdata.m_get_dn();
			}
			throw 
			new Exception("634272: There are more than one files with configurations for telephone systems:"+str+"\nThis is not allowed.");
		}
		
		this.in_pbx_state |= 0x04; // PBX file found on extended method call
		dsl_userdata = dsl_list.get(0);
		this.strg_dn_pbx = dsl_userdata.m_get_dn();
		return dsl_userdata;
	}
	
	/**
	 * Add the entries to the tree. Nothing will be done if parameter is null. 
	 * @param dsl_userdata may be null
	 * @throws Exception if data is empty
	 */
	private void m_fill_pbx(userdata_ea dsl_userdata) throws Exception
	{
		if (dsl_userdata == null)
			return;
		
		pbx_entries dsl_pbx_entries = (pbx_entries)dsl_userdata.get_ds_object();
		if (dsl_pbx_entries == null)
			throw new Exception("No pbx-entries defined.");
		
		ArrayList<pbx_entry> dsl_lst_entries = dsl_pbx_entries.m_get_entries();
		for (int i = 0; i < dsl_lst_entries.size(); i++)
		{
			pbx_entry dsl_pbx_entry = dsl_lst_entries.get(i);
			sch_pbx_entry dsl_sch_pbx_entry = 
				new sch_pbx_entry(	dsl_pbx_entry.m_get_name(),
									dsl_pbx_entry.m_get_pbx_ineta(),
									dsl_pbx_entry.m_get_comment(),
									dsl_pbx_entry.m_get_udp_gw_name(),
									dsl_pbx_entry.m_get_pbx_port(),
									dsl_pbx_entry.m_get_max_session(),
									dsl_userdata.m_get_dn());
			m_add_pbx_entry(dsl_sch_pbx_entry, (!this.bog_mode_pbx ? 1 : 2));
		}
	}
	
	/**
	 * Add the profiles to the tree. Nothing will be done if parameter is null.
	 * @param dsl_userdata may be null
	 * @throws Exception if data is empty
	 */
	private void m_fill_sip(userdata_ea dsl_userdata) throws Exception
	{
		if (dsl_userdata == null)
			return;
		
		sip_profile dsl_sip_profile = (sip_profile)dsl_userdata.get_ds_object();
		if (dsl_sip_profile == null)
			throw new Exception("No sip-profile defined.");
		
		ArrayList<profile> dsl_lst_profiles = dsl_sip_profile.m_get_profiles();
		for (int i = 0; i < dsl_lst_profiles.size(); i++)
		{
			profile dsl_profile = dsl_lst_profiles.get(i);
			sch_ph_profile dsl_sch_profile = 
				new sch_ph_profile(	dsl_profile.m_get_name(),
									dsl_profile.m_get_sip_fullname(),
									dsl_profile.m_get_sip_shared_secret(),
									dsl_profile.m_get_pbx_profile(),
									dsl_profile.m_get_sip_display_number(),
									dsl_profile.m_is_use_srtp(),
									dsl_profile.m_is_auto_register(),
									dsl_userdata.m_get_dn()
									);
			m_add_profile(dsl_sch_profile, 2);
		}
	}
	
	/**
	 * Prepare the PBX Name list for displaying.
	 * @param dsl_pbx_entries valid PBX entries list may be with or without entries
	 * @return two-dimensional String array 0 = names, 1 = tooltip info-field 
	 */
	private String[][] m_read_pbx_names(pbx_entries dsl_pbx_entries)
	{
		ArrayList<pbx_entry> dsl_lst_entries = dsl_pbx_entries.m_get_entries();
		int in_count_entries = dsl_lst_entries.size();
		if (in_count_entries == 0)
			return new String[][] {{""}, {""}};
		
		String[][] strrr = new String [2][in_count_entries];
		for (int i = 0; i < in_count_entries; i++)
		{
			pbx_entry dsl_entry = dsl_lst_entries.get(i);
			strrr[0][i] = dsl_entry.m_get_name();

			// Tool-tip info of the entry
			StringBuffer dsl_sb = new StringBuffer();
			dsl_sb.append("<html>IP: ").append(dsl_entry.m_get_pbx_ineta()).append("<br>")
			.append("Port: ").append(dsl_entry.m_get_pbx_port()).append("<br>")
			.append("Gateway ").append(m_load("\u0013")).append(": ").append(dsl_entry.m_get_udp_gw_name()).append("<br>")
			.append(m_load("\u0007")).append(": ").append(dsl_entry.m_get_comment()).append("<br>")
			.append(m_load("\u0004")).append(": ").append(dsl_entry.m_get_max_session())
			.append("</html>");
			strrr[1][i] = dsl_sb.toString();
		}
		return strrr;
	}
	
	/**
	 * Safety procedure after object had been read from file or server: <br> 
	 * makes sure the profile list is not null.
	 * @param dsl_sip_profile profile to correct with defaults
	 */
	private sip_profile m_correct_sip_profile(sip_profile dsl_sip_profile)
	{
		if (dsl_sip_profile.m_get_profiles() == null)
			dsl_sip_profile.m_set_profiles(new ArrayList<profile>());
		return dsl_sip_profile;
		
	}
	
	/**
	 * Safety procedure after object had been read from file or server: <br> 
	 * makes sure the entry list is not null.
	 * @param dsl_pbx_entries profile to correct with defaults
	 */
	private pbx_entries m_correct_pbx_entries(pbx_entries dsl_pbx_entries)
	{
		if (dsl_pbx_entries.m_get_entries() == null)
			dsl_pbx_entries.m_set_entries(new ArrayList<pbx_entry>());
		return dsl_pbx_entries;
		
	}
	
	/**
     * Methods for initializing a panel
     */
    private void m_do_init() throws Exception
	{
    		m_add_components();
    	
    		/* root page visible at first */
    		m_setup_display(false);
	}
	
    private void m_setup_display(boolean bo_use_sel_set)
    {
    	m_setup_rootpage();
		
    	DefaultMutableTreeNode dsl_node_tmp = dsg_node_root;
		if (bo_use_sel_set)
			dsl_node_tmp = m_get_sel_node();
		((DefaultTreeModel)(ds_tree.getModel())).reload( dsg_node_root );
		m_expand_tree( dsl_node_tmp );
    }
    
    private void m_setup_rootpage()
    {
    	scheme dsl_scheme = (scheme) dsg_node_root.getUserObject();
		jp_front ds_panel =
				(jp_front) dsg_card_layout.getComp( Integer.toString( dsl_scheme.in_type ) );
		
		// Fill dialog frame's title and root-node-info
		setTitle(m_load("\u000e")+(str_own_dn != null && str_own_dn.length() > 0 ? ": "+str_own_dn : ""));
		dsl_scheme.str_name = "HOB Phone";
		ds_panel.ds_lbl_description.setText(str_own_dn);
    }
    
	/**
	 * Final process for displaying it
	 */
	private void m_on_show()
	{
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

 		addWindowListener(this);

 		m_enable_btns();

 		setVisible(true);
	}
	
	/**
	 * Layouts the Frame-Window and add the components.
	 */
	private void m_add_components() throws Exception
	{
		GridBagConstraints dsl_gbc = new GridBagConstraints();

		// Create all buttons
		ds_jb_add = new JButton(m_load("\u0005"));
		ds_jb_add.setMnemonic(CHM.getResourceMnem( ds_res, "\u01cb" ));
		ds_jb_remove = new JButton(m_load("\u0006"));
		ds_jb_remove.setMnemonic(CHM.getResourceMnem( ds_res, "\u01cc" ));
		

		// Set the dialog attributes
		setBackground(SystemColor.control);
		setSize(800, 540);
		
		
		AHM.centerComponent(this);

		setIconImage( CHM.getResourceImg( this.getClass(), "hob/img/RD_VPN_16.png" ));
		
		
		// Content Pane (Main Panel)
		Container ds_content_pane = getContentPane();
		ds_content_pane.setLayout(new GridBagLayout());

		// Create Tree
		m_tree_skeleton();
		
		ds_tree = new JTree(new DefaultTreeModel(dsg_node_root));
		ds_tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
		ds_tree.setRootVisible( true );
		ds_tree.setRowHeight(21);
		ToolTipManager.sharedInstance().registerComponent( ds_tree );
		
		dsg_treenode_renderer = new tglbtn_node_renderer( this );
		ds_tree.setCellRenderer( dsg_treenode_renderer );
		dsg_treenode_sel_listener = new tglbtn_node_sel_listener( this, ds_tree );
		ds_tree.addMouseListener( dsg_treenode_sel_listener );
		
		
		JPanel ds_left_pnl = new JPanel( new GridBagLayout() );
	
        dsl_gbc.weightx = 1.0;
        dsl_gbc.weighty = 1.0;
        dsl_gbc.fill = GridBagConstraints.BOTH;
        dsl_gbc.gridheight = GridBagConstraints.RELATIVE;
        dsl_gbc.gridwidth = GridBagConstraints.REMAINDER;
        dsl_gbc.insets.bottom = 5;
        ds_left_pnl.add( new JScrollPane( ds_tree ), dsl_gbc );
		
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
		
		dsg_card_layout = new cardlayout_hobphone();
		ds_pnl_main = new JPanel(dsg_card_layout);
        
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
        									  ds_left_pnl, ds_pnl_main	);
        splitPane.setOneTouchExpandable(true);
        splitPane.setDividerLocation(180);
        splitPane.setDividerSize(8);
        
        ds_left_pnl.setMinimumSize( new Dimension( 0, 0 ) );
        ds_pnl_main.setMinimumSize( new Dimension( 0, 0 ) );
        
        ds_content_pane.add(splitPane, new GridBagConstraintsHOBc(0,0,1,1,1,1,
				  										  		  GridBagConstraints.CENTER,
				  										  		  GridBagConstraints.BOTH,
				  										  		  new Insets(5,5,0,5),0,0));
        
		// Button Panel
		
		JPanel ds_jp_buttons = new JPanel();
		ds_jp_buttons.setLayout(new GridBagLayout() );

        // "Save"
		ds_jb_save = new JButton(m_load("A"));
		ds_jp_buttons.add(ds_jb_save,
						  new GridBagConstraintsHOBc(0,0,1,1,1,0,
						  		  GridBagConstraints.CENTER,
						  		  GridBagConstraints.HORIZONTAL,
						  		  new Insets(10,0,0,0),0,0)	  );

        // "Close"
        ds_jb_close = new JButton(m_load( "\u000b" ));
        ds_jp_buttons.add(ds_jb_close,
				   		  new GridBagConstraintsHOBc(1,0,1,1,1,0,
				   		  		  GridBagConstraints.CENTER,
				   		  		  GridBagConstraints.HORIZONTAL,
				   		  		  new Insets(10,0,0,0),0,0) );
        // "Help"
        ds_jb_help = new JButton(m_load( "\u0003" ));
        ds_jp_buttons.add(ds_jb_help,
				   		  new GridBagConstraintsHOBc(2,0,1,1,1,0,
				   		  		  GridBagConstraints.CENTER,
				   		  		  GridBagConstraints.HORIZONTAL,
				   		  		  new Insets(10,0,0,0),0,0) );
		
        ds_content_pane.add(ds_jp_buttons, 	new GridBagConstraintsHOBc(0,1,1,1,1,0,
															  GridBagConstraints.CENTER,
															  GridBagConstraints.HORIZONTAL,
															  new Insets(0,0,0,0),0,0)	 );
		
		// Add all - show nothing (but create)
		
		m_add_all_pages();
		
		// Listener
		ds_jb_add.addActionListener(this);
		ds_jb_remove.addActionListener(this);
		ds_jb_save.addActionListener( this );
        ds_jb_close.addActionListener( this );
        ds_jb_help.addActionListener( this );
        
        ds_tree.addTreeSelectionListener( this );
        ds_tree.addTreeWillExpandListener( this );
        ds_tree.addKeyListener( this );
	}
	
	/**
	 * Create the tree structure skeleton for PBX-entries and sip-profiles
	 */
	private void m_tree_skeleton()
	{
		dsg_node_root = new DefaultMutableTreeNode(new scheme(30, ".", 0, ""));
		dsg_node_pbx = new DefaultMutableTreeNode( new scheme( 34, m_load("\u001a"), 0, ""));
		dsg_node_root.add(dsg_node_pbx);
		if (!this.bog_mode_pbx)
		{
			dsg_node_sip_profile = new DefaultMutableTreeNode(new scheme(31, m_load("\u0019"), 0, ""));
			dsg_node_root.add(dsg_node_sip_profile);
		}
	}
	
	/**
	 * Add each page to layout
	 */
	private void m_add_all_pages()
	{
		ds_pnl_main.add(new jp_front(m_load("\u000e"), ""), Integer.toString(30));
		ds_pnl_main.add(new jp_front(m_load("\u001a"), CHM.msgFormat(m_load("&"), new Object[]{this.strg_dn_pbx})), Integer.toString(34));
		this.dsg_jp_pbx_entries = new jp_pbx_entries(this);
		ds_pnl_main.add(this.dsg_jp_pbx_entries, Integer.toString(33));
		ds_pnl_main.add(new jp_front(m_load("\u0019"), CHM.msgFormat(m_load("9"), new Object[]{this.str_own_dn})), Integer.toString(31));
		this.dsg_jp_profile = new jp_profile(this);
		ds_pnl_main.add(this.dsg_jp_profile, Integer.toString(32));
	}

	
	//================================================================================
    // ActionListener
    //================================================================================
    
	/**
	 * Implements <i>java.awt.actionListener.</i>
	 */
	public void actionPerformed(ActionEvent ds_evt) 
	{
		Object ds_obj_src = ds_evt.getSource();
		
		if (ds_obj_src.equals(ds_jb_add))
		{
			int in_type = m_get_sel_type();
			if (in_type != -1 && m_validate_page_and_carry())
			{
				DefaultMutableTreeNode ds_new_node = null;
				switch (in_type)
				{
					case 34:
					case 33:
						ds_new_node = m_add_pbx_entry(null, 2);
						break;

					case 31:
					case 32:
						ds_new_node = m_add_profile(null, 2);
						break;
				}
	            if (null != ds_new_node)
	            {
	                m_sel_and_scroll_to_node(ds_new_node, false);
	                m_set_dirty(true);
	            }
			}
		} // ds_jb_add
		else if (ds_obj_src.equals(ds_jb_remove))
		{
			m_delete_scheme(m_get_sel_node());
		}
		else if (ds_obj_src.equals(ds_jb_save))
		{
			if (!m_save())
				return;
			m_set_dirty(false);
		}
		else if (ds_obj_src.equals(ds_jb_close))
			m_close();
		else if (ds_obj_src.equals(ds_jb_help))
			m_on_help();

		m_enable_btns(); // For case msg-box shown and exit not executed
	}

	/**
	 * Check if there is still data which is to be stored. If user cancels this transaction
	 * cancel the processing.
	 */
	private void m_close() 
	{
		int in_ret_val;
		
		if (m_is_dirty())
		{
			if (javax.swing.JOptionPane.OK_OPTION ==
		 			JOptionPane.showConfirmDialog(  this, m_load("\u0012"),
		 											m_load("\u000e"),
		 											javax.swing.JOptionPane.YES_NO_OPTION )  
			   )
			{
				if (!m_save())
					return;
			}
		}
		try
		{
			in_ret_val = 0;
			if (this.dsg_frmsat != null)
				in_ret_val = dsg_frmsat.removeFromSatHT(this);
			if (in_ret_val < 0)
				Log.ds_log.m_log(  null, 800,
								   "'claFrmSat.removeFromSatHT(this)' returns "+in_ret_val+".",
								   new Integer (634109), null);
		}
		catch (Exception dsl_e)
		{
			Log.ds_log.m_log(  null, 1000,
							   "claFrmSat.removeFromSatHT(...) exception = "+dsl_e.toString()+".",
							   new Integer (634110), dsl_e);
		}
	    try
	    {
			/*
			 * bo_from_mmc
			 */
		    if ( null != this.dsg_f_parent )
	    		if (!bo_from_mmc)
	    		{
	    			this.dsg_f_parent.setVisible(true); /*--------- parent to the front */
 			        this.dsg_f_parent.toFront(); 		/*--------- get the focus */
	    		}
	    		else
	    		{
	    			this.dsg_f_parent.setVisible(false);
	    			this.dsg_f_parent.dispose();
	    		}
	    }
	    catch (Exception e)
	    {
	    }
	    dispose();
	}
	
	/**
	 * Validate current page and store.
	 * @return true, stored
     */
	private boolean m_save()
	{
		// Note that page procedure is called not until after validation has been completed.
		if (!m_validate_page_and_carry())
			return false;
		if (!m_do_save())
			return false;
		
    	return true;
	}

	/**
     * Activates "Help"
     */
    private void m_on_help()
    {
        int in_type = m_get_sel_type();		
        if (in_type == -1)
        	return;
        
        switch (in_type)
        {
	        case 34:
	        case 33:
	            CHM.showDoc( this.ds_res, "pbx_entries.html");
	            break;
	        case 31:
	        case 32:
	            CHM.showDoc( this.ds_res, "DlgHobphoneSipProfile.html");
	            break;
	        case 30:
	        	CHM.showDoc( this.ds_res, "DlgHobPhone.html" );
	            break;
	    }
    }
    
    /**
     * Prüft aktuelle Seite und übernimmt deren Daten
     */
    private boolean m_validate_page_and_carry()
    {
    	inf_pnl_listener ds_pa = dsg_card_layout.getVisibleComp();
    	if (ds_pa == null)
    	{
    		Log.ds_log.m_log(null, 1000, "ds_pa == null", new Integer(634106), null);
    		return false;
    	}
    	boolean bo_ret = ds_pa.m_prove();
    	if (bo_ret)
    	{
    		ds_pa.m_on_carry(false);
    		m_enable_btns();
    	}
    	return bo_ret;
    }
	
	//=================================================================================
    // WindowListener
    //=================================================================================

    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowClosing( final WindowEvent ds_evt )
    {
        if( ds_evt.getSource() == this )
        	m_close();
    }

    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowClosed( final WindowEvent e ) {}
    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowIconified( final WindowEvent e ) {}
    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowDeiconified( final WindowEvent e ) {}
    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowOpened( final WindowEvent e ) {}
    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowActivated( final WindowEvent e ) {}
    /**
     * Implements <i>java.awt.event.WindowListener</i>.
     */
    public void windowDeactivated( final WindowEvent e ) {}
	
    //================================================================================
    // Enable/disable appropriate buttons
    //================================================================================
    /**
	 * Enables buttons <i>ds_jb_remove</i> and <i>ds_jb_add</i>.  <br>  
	 */
	private void m_enable_btns()
	{
		boolean bo_enable_remove_btn = m_can_sel_be_deleted(), bo_enable_add_btn = bo_enable_remove_btn;
		
		// No selection shows all buttons disabled (return by default in functions if an exception occurs)
		int in_type = m_get_sel_type(); 
		if (in_type != -1)
		{
			// conditional by selection 
			if (in_type == 34 || in_type == 31)
			{
				bo_enable_add_btn = true; // adding is possible in the folders
				if (!this.bog_mode_pbx && in_type == 34)
					bo_enable_add_btn = false; // but not here
			}
			if (in_type == 33 || in_type == 32)
				bo_enable_add_btn = false;
		}

		ds_jb_remove.setEnabled(bo_enable_remove_btn);
		ds_jb_add.setEnabled(bo_enable_add_btn);
	}

	/**
	 * Add a new PBX entry data to the tree
	 * @param ds_data sch_pbx_entry instance or null then a "raw" instance is created 
	 * @param in_state state of scheme to define
	 * @return new node with the added object
	 */
	private DefaultMutableTreeNode m_add_pbx_entry(sch_pbx_entry ds_data, int in_state)
	{
			if (ds_data == null)
			{
				ds_data = new sch_pbx_entry();
				ds_data.m_on_default();
				ds_data.str_name = m_format_name(m_load("\u0015"), dsg_node_pbx);
				ds_data.in_state = 2;
			}
			ds_data.in_state = in_state;
			
			DefaultMutableTreeNode ds_new_pbx_entry = new DefaultMutableTreeNode( ds_data );
			((DefaultTreeModel)ds_tree.getModel()).
				insertNodeInto(ds_new_pbx_entry, dsg_node_pbx, dsg_node_pbx.getChildCount());
			return ds_new_pbx_entry;
	}
	
	/**
	 * Add a new sip profile to the tree
	 * @param ds_data sch_ph_profile instance or null then a "raw" instance is created
	 * @param in_state state of scheme to define
	 * @return new node with the added object
	 */
	private DefaultMutableTreeNode m_add_profile(sch_ph_profile ds_data, int in_state)
	{
			if (ds_data == null)
			{
				ds_data = new sch_ph_profile();
				ds_data.m_on_default();
				ds_data.str_name = m_format_name(m_load(":"), dsg_node_sip_profile);
				ds_data.in_state = 2;
			}
			ds_data.in_state = in_state;
			
			DefaultMutableTreeNode ds_new_profile = new DefaultMutableTreeNode( ds_data );
			((DefaultTreeModel)ds_tree.getModel()).
				insertNodeInto(ds_new_profile, dsg_node_sip_profile, dsg_node_sip_profile.getChildCount());
			return ds_new_profile;
	}

	/**
	 * <p>
     * Removes the selected scheme. 
     * Schemes are only removed in the browser without reference to the connected userdata_ea 
     * instances.
     * </p>
     * @param ds_sel_node node to remove
     */
    private void m_delete_scheme(DefaultMutableTreeNode ds_sel_node)
    {
        if (ds_sel_node == null)
            return;
        
        scheme dsl_scheme = (scheme) ds_sel_node.getUserObject();
        if (javax.swing.JOptionPane.OK_OPTION !=
            JOptionPane.showConfirmDialog( 	this,
            								MessageFormat.format( m_load( "\u0813" ),
                                            						(Object[]) new String[] { dsl_scheme.str_name } ),
                                            m_load("\u000e"),
                                            javax.swing.JOptionPane.YES_NO_OPTION)
           )
            return;

        if (!dsl_scheme.m_verify_delete(  this, ds_sel_node ))
            return;
        
        /*************************** DELETE ********************************/
        DefaultMutableTreeNode ds_node_parent = (DefaultMutableTreeNode)ds_sel_node.getParent();
        ((DefaultTreeModel) ds_tree.getModel()).removeNodeFromParent(ds_sel_node);
        
        // Select the parent node of the deleted item
        ds_sel_node = ds_node_parent;
        
        m_move_nodedata_to_page(ds_sel_node);
		m_sel_and_scroll_to_node( ds_sel_node, false );
        m_set_dirty(true); // For sat-mode this must be saved !
    }
    
    
    /**
     * Save data of the current mode as xml via {@link #m_save_data(String, String)}
     */
    private boolean m_do_save()
	{
    	String str_xml = null;
    	String str_attr_name = "";
		if (this.bog_mode_pbx)
		{
			str_attr_name = "hobphonepbx";
			ArrayList<pbx_entry> dsl_pbx_entries = m_get_pbx_entries();
			if (dsl_pbx_entries != null)
			{
				pbx_entries dsl_entries = new pbx_entries(dsl_pbx_entries);
				str_xml = this.dsg_xs_pbx_entries.toXML(dsl_entries);
			}
		}
		else
		{
			str_attr_name = "hobphoneconfig";
			ArrayList<profile> dsl_profiles = m_get_profiles();
			if (dsl_profiles != null || !this.bo_started_as_satellite)
			{
				sip_profile dsl_sip_profile = new sip_profile(dsl_profiles);
				str_xml = this.dsg_xs_sip_profile.toXML(dsl_sip_profile);
			}
		}
		
		try
		{
			m_save_data(str_xml, str_attr_name);
		}
		catch (Exception ds_e)
		{
			Log.ds_log.m_log( null, 1000,
					   		  "Exception",
					   		  new Integer (634111), ds_e );
			helper_gui.m_show_joptionpane(this, HelperExcep.m_get_exception_msg(ds_e), this.getTitle(), 
										  JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		m_setup_display(true);
		
		return true;
	}
    
    /**
     * Store data to a file for the satellite or to file directly.
     * @param str_to_save xml-string
     * @param str_att_name attribute name to use for the operation
     * @throws Exception if data cannot be saved
     */
    private void m_save_data(String str_to_save, String str_att_name) throws Exception
    {
    	if (this.bo_started_as_satellite)
		{
			byte[][] rrby_save = new byte[1][];
			if (str_to_save == null)
				rrby_save[0] = null;
			else
				rrby_save[0] = str_to_save.getBytes( "UTF8" );
			this.dsg_hlset.putfiles(this.str_own_id, new String[] {str_att_name}, rrby_save);
		}
		else
		{
			int in_ret = JOptionPane.showConfirmDialog(	null, "",
														"Saving to file "+this.strg_save_path,
														javax.swing.JOptionPane.OK_CANCEL_OPTION,
														javax.swing.JOptionPane.QUESTION_MESSAGE);
			if (in_ret != JOptionPane.OK_OPTION)
				return;
			try (FileOutputStream ds_fos = 
				new FileOutputStream(new File(this.strg_save_path)))
			{
				ds_fos.write(str_to_save.getBytes("UTF8"));
			}
		}
    	
    }
    
	/**
	 * Get list of objects if there are specified entries in the tree 
	 * @return object which may be saved or null
	 */
	private ArrayList<pbx_entry> m_get_pbx_entries()
	{
		int in_count_nodes = this.dsg_node_pbx.getChildCount();
		if (in_count_nodes == 0)
			return null;
		
		ArrayList<pbx_entry> dsl_pbx_entries = new ArrayList<pbx_entry>();
		for (int i = 0; i < in_count_nodes; i++)
		{
			sch_pbx_entry dsl_sch_pbx_entry = 
				(sch_pbx_entry)((DefaultMutableTreeNode)this.dsg_node_pbx.getChildAt(i)).getUserObject();
			if (dsl_sch_pbx_entry.in_state == 2)
				dsl_pbx_entries.add
				(
					new pbx_entry(
							  	 dsl_sch_pbx_entry.str_name,
								 dsl_sch_pbx_entry.str_pbx_ineta,
								 dsl_sch_pbx_entry.str_comment,
								 dsl_sch_pbx_entry.str_udp_gw_name,
								 dsl_sch_pbx_entry.in_pbx_port,
								 dsl_sch_pbx_entry.in_max_session
							  ));
		}
		return dsl_pbx_entries;
	}
	
	/**
	 * Get list of objects if there are specified entries in the tree 
	 * @return object which may be saved or null
	 */
	private ArrayList<profile> m_get_profiles()
	{
		int in_count_nodes = this.dsg_node_sip_profile.getChildCount();
		if (in_count_nodes == 0)
			return null;
		
		ArrayList<profile> dsl_profiles = new ArrayList<profile>();
		for (int i = 0; i < in_count_nodes; i++)
		{
			sch_ph_profile dsl_sch_profile = 
				(sch_ph_profile)((DefaultMutableTreeNode)this.dsg_node_sip_profile.getChildAt(i)).getUserObject();
			if (dsl_sch_profile.in_state == 2)
				dsl_profiles.add
				(
						new profile(
									dsl_sch_profile.str_name,
									dsl_sch_profile.str_sip_fullname,
									dsl_sch_profile.str_sip_shared_secret,
									dsl_sch_profile.str_pbx_profile,
									dsl_sch_profile.str_sip_display_number,
									dsl_sch_profile.bo_use_srtp,
									dsl_sch_profile.bo_auto_register
								   )
				)
				;
		}
		return dsl_profiles;
	}
	
	/**
	 * Dirty-Switch "on-off"
	 * @param bop_dirty new state
	 */
	public void m_set_dirty(boolean bop_dirty)
	{
		this.bog_dirty = bop_dirty;
	}

	/**
	 * see {@link #m_set_dirty(boolean)} <br>
	 */
	private boolean m_is_dirty()
	{
		return this.bog_dirty;
	}
	
	/**
	 * Load file and handle errors.
	 * @param strl_file_path path of file to open
	 * @return content of file as byte-array
	 * @throws Exception if the path is empty or the file cannot be loaded
	 */
	private byte[] m_load_file(String strl_file_path) throws Exception
	{
		if (strl_file_path == null || strl_file_path.length() == 0)
			throw new Exception("Invalid file path: "+strl_file_path);
		
		byte[] byr = CHM.getLFile(strl_file_path,0,-1);
		
		if (byr == null)
			throw new Exception("Loading file failed for "+strl_file_path);
		
		return byr;
	}
	
	/**
	 * Just expand the given node which may be at any level of  the tree
	 * @param ds_node node to expand and select
	 */
	private void m_expand_tree(DefaultMutableTreeNode ds_node) 
	{
		ds_tree.expandPath(new TreePath(ds_node.getPath()));
		m_sel_and_scroll_to_node( ds_node, true );
	}

	/**
	 * Create a name for the node which does not already exist. The name begins with
	 * the parameters name, then a counter is formatted "(<i>counter</i>)"
	 * until a name is found which is not already used at the children of the given node.
	 * @param Name base name
	 * @param parent parent node to compare with its children
	 * @return valid (unique) name at node
	 */
	private String m_format_name(String Name, DefaultMutableTreeNode parent) 
	{
		int in_idx = 0; String str_new_name;
		while (true)
		{
			str_new_name=Name + "(" + ++in_idx + ")";
			if (helper_gui.m_get_name_instances(str_new_name,parent)==0)
				return str_new_name;
		}
	}

	/**
	 * Load a string from the resource bundle.
	 * @param ref ressource-reference
	 * @return translated string
	 */
	public String m_load( final String ref )
	{
		return CHM.getResourceString( ds_res, ref );
	}
	
	/**
	 * Updates the label of the selected tree node
	 * @param str_new_name new name 
	 */
	public void m_update_sel_node(  final String str_new_name )
	{
		DefaultMutableTreeNode ds_node = m_get_sel_node();
		if (ds_node != null)
		{
		  ((scheme) ds_node.getUserObject()).str_name = str_new_name;
		  ((DefaultTreeModel)ds_tree.getModel()).reload( ds_node );
		}
	}
	
	/**
	 * Gets the selected tree node or null. 
	 * @return selected tre node or null
	 */
	public DefaultMutableTreeNode m_get_sel_node()
	{
		try 
		{
			return 	(DefaultMutableTreeNode) ds_tree.getSelectionPath().getLastPathComponent();
		} 
		catch( Exception ds_e ) 
		{
			return( null );
		}
    }
	
	/**
	 * get the selected type or -1
	 * @return object-type or -1
	 */
	public int m_get_sel_type()
	{
		try 
		{
			return ((scheme) m_get_sel_node().getUserObject()).in_type;
		} 
		catch( Exception ds_e ) 
		{
			return -1;
		}
    }
	
	/**
	 * Only nodes with state 2 may be deleted.
	 * @return true: allowed
	 */
	private boolean m_can_sel_be_deleted() 
	{
	    try {
	        return ((scheme) m_get_sel_node().getUserObject()).in_state == 2;
	    } catch( Exception ds_e ) {
	        return( false );
	    }
	}
	
	/**
	 * Move data and show the proper page.
	 * @param node node with the "relevant" data 
	 */
	private void m_move_nodedata_to_page( final DefaultMutableTreeNode node ) 
	{
		dsg_card_layout.show( ds_pnl_main, node );
		inf_pnl_listener ds_pa = dsg_card_layout.getVisibleComp();
		if (ds_pa == null) return;
		
		ds_pa.m_set_data(node); ds_pa.m_on_carry(true);
	}
	
	/**
	 * Event listener for <i>javax.swing.event.TreeSelectionListener</i>
	 */
	@Override
	public void valueChanged(final TreeSelectionEvent dsl_ev) {
		try {
			ds_tree.removeTreeSelectionListener(this);
			
			TreePath ds_old_path = dsl_ev.getOldLeadSelectionPath();
			TreePath ds_new_path = dsl_ev.getNewLeadSelectionPath();
			if (ds_new_path == null) // only valid for selection events 
				return;
			
			if (this.bo_perform_validation && ds_old_path != null)
			{
				DefaultMutableTreeNode ds_old_sel_node = 
					(DefaultMutableTreeNode)ds_old_path.getLastPathComponent();
				
				if (!m_validate_page_and_carry())
				{
					m_sel_and_scroll_to_node(ds_old_sel_node, false);
					return; // no others are to be called as a consequence
				}
			}
			m_move_nodedata_to_page((DefaultMutableTreeNode)ds_new_path.getLastPathComponent());
		} 
		catch (Throwable t) 
		{
			Log.ds_log.m_log(  null, 1000, 
							   "Throwable", 
							   new Integer (634113), t );
		} 
		finally 
		{
			m_enable_btns();
			ds_tree.addTreeSelectionListener(this);
		}
	}

	/**
	 * Select the given tree-node and scroll it to visible. Handle the all time program flag
	 * {@link #bo_perform_validation}.
	 * @param dsl_node node to show
	 * @param bo_do_validation setting of the global flag for validation
	 */
	private void m_sel_and_scroll_to_node(DefaultMutableTreeNode dsl_node, boolean bo_do_validation) 
	{
		if (dsl_node == null)
			return;

		boolean bo_tmp_valid_flag = bo_perform_validation;
		bo_perform_validation = bo_do_validation;
		
		ds_tree.getSelectionModel().setSelectionPath(new TreePath(dsl_node.getPath())); 
		ds_tree.scrollPathToVisible(new TreePath(dsl_node.getPath()));
		
		bo_perform_validation = bo_tmp_valid_flag;
	}
	
	/**
	 * Load all necessary images
	 */
	private void m_load_images()
	{
		Image ds_img;
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/RD_VPN_16.png");
		if (ds_img != null) ds_ico_hobphone = new ImageIcon(ds_img);
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/pencil2.png");
		if (ds_img != null) ds_ico_pbx_entries = new ImageIcon(ds_img);
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/dod16.png");
		if (ds_img != null) ds_ico_sip_profile = new ImageIcon(ds_img);
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/webfileaccess.png");
		if (ds_img != null) ds_ico_profile = new ImageIcon(ds_img);
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/shield_ok.png");
		if (ds_img != null) ds_ico_pbx_entry = new ImageIcon(ds_img);
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/shield_ok_disabled.png");
		if (ds_img != null) ds_ico_pbx_entry_disabled = new ImageIcon(ds_img);
		ds_img = CHM.getResourceImg(this.getClass(), "hob/img/target2.png");
		if (ds_img != null) ds_ico_pbx = new ImageIcon(ds_img);
	}

	/**
	 * Walks recursively through the given node and all its children.
	 * @param ds_node_start start-node, also recursive for every children node
	 */
	private void m_expand_when_selected(DefaultMutableTreeNode ds_node_start) 
	{
		if (ds_node_start instanceof tglbtn_node)
		{
		}
		
		if (ds_node_start.getChildCount () >= 0) 
		{
			Enumeration e = ds_node_start.children ();
			while (e.hasMoreElements ()) 
			{
				DefaultMutableTreeNode ds_node = (DefaultMutableTreeNode) e.nextElement ();
				m_expand_when_selected(ds_node); /*----- inner recursion */
			}
		}
	}
    
    /** Duplicates the selected node
     * for jp_profile 
     * or jp_pbx_entries.
     */
    public void m_duplicate()
    {
        DefaultMutableTreeNode dsl_to_dup = (DefaultMutableTreeNode)ds_tree.getLastSelectedPathComponent(); 

        if (dsl_to_dup == null)
        {
            JOptionPane.showMessageDialog( this, "634699: No item is selected in tree.", this.getTitle(), JOptionPane.ERROR_MESSAGE );
            return;
        }

        // Diese Prozedur ist nur für jp_profile und jp_pbx_entries gedacht:
        TreePath dsl_sel_path = new TreePath(dsl_to_dup.getPath());
        Log.ds_log.m_log( null, 800, m_load("G")+": "+dsl_sel_path, new Integer (634600), null );
        m_validate_page_and_carry(); // Vorsichtshalber
        scheme dsl_sch_to_dup = (scheme)dsl_to_dup.getUserObject();
        if (!(dsl_sch_to_dup.in_type == 33) && !(dsl_sch_to_dup.in_type == 32))
        {
            String str = String.format(m_load("H"), dsl_sel_path);
            Log.ds_log.m_log( null, 800, str, new Integer (634707), null );
            JOptionPane.showMessageDialog( this, "634707: "+str, this.getTitle(), JOptionPane.ERROR_MESSAGE );
            return;
        }
        if( !(dsl_sch_to_dup.in_state == 2) )
        {
            String str = String.format(m_load("H"), dsl_sel_path) + " " + m_load("0");
            Log.ds_log.m_log( null, 800, str, new Integer (634701), null );
            JOptionPane.showMessageDialog( this, "634701: "+str, this.getTitle(), JOptionPane.ERROR_MESSAGE );
            return;
        }
        // General Object:
        Object dsl_new_userobject = new Object();
        // Typespecific elements:
        switch (dsl_sch_to_dup.in_type)
        {
	        case 32:
	        	dsl_new_userobject = ((sch_ph_profile)dsl_to_dup.getUserObject()).clone();
	        	((sch_ph_profile)dsl_new_userobject).str_name =
	        		m_format_name(m_load("I")+((sch_ph_profile)dsl_new_userobject).str_name, dsg_node_sip_profile);
	        	break;
	        case 33:
	        	dsl_new_userobject = ((sch_pbx_entry)dsl_to_dup.getUserObject()).clone();
	        	((sch_pbx_entry)dsl_new_userobject).str_name =
	        		m_format_name(m_load("I")+((sch_pbx_entry)dsl_new_userobject).str_name, dsg_node_pbx);
	        	break;
	        default:
            {
                String str = "Invalid type detected: "+dsl_sch_to_dup.in_type;
                Log.ds_log.m_log( null, 800, str, new Integer (634701), null );
                JOptionPane.showMessageDialog( this, "634697: "+str, this.getTitle(), JOptionPane.ERROR_MESSAGE );
                return;
            }
        }
        // Fill Node
        DefaultMutableTreeNode dsl_copy = new DefaultMutableTreeNode(dsl_new_userobject, false);
        DefaultMutableTreeNode dsl_parent = (DefaultMutableTreeNode)dsl_to_dup.getParent();
        ((DefaultTreeModel)ds_tree.getModel()).insertNodeInto( dsl_copy, dsl_parent, dsl_parent.getIndex(dsl_to_dup)+1 );
        int in_to_sel = ds_tree.getRowForPath(new TreePath(dsl_copy.getPath()));
        ds_tree.setSelectionRow(in_to_sel);
        // Focus and selections depending of type
	    JComponent dsl_panel = (JComponent) dsg_card_layout.m_get_visible_panel();
	    
	    switch (dsl_sch_to_dup.in_type)
	    {
	        case 32:
	        	((jp_profile)dsl_panel).ds_jt_sip_ident.selectAll();
	            helper_gui.m_set_jcomp_focus(((jp_profile)dsl_panel).ds_jt_sip_ident);
	            break;
	        case 33:
	        	((jp_pbx_entries)dsl_panel).ds_jt_name.selectAll();
	            helper_gui.m_set_jcomp_focus(((jp_pbx_entries)dsl_panel).ds_jt_name);
	            break;
            default:
            {
                String str = "Invalid type detected: "+dsl_sch_to_dup.in_type;
                Log.ds_log.m_log( null, 800, str, new Integer (634701), null );
                JOptionPane.showMessageDialog( this, "634698: "+str, this.getTitle(), JOptionPane.ERROR_MESSAGE );
                return;
            }
	    }
        m_set_dirty(true);
    }

	//================================================================================
	/**
	 * Implements <i>javax.swing.event.TreeWillExpandListener</i>.
	 * The root node cannot be collapsed, and collapsing is vetoed while the 
	 * current page is not valid.
	 */
	//================================================================================
	public void treeWillCollapse(final TreeExpansionEvent ds_event) 
	throws ExpandVetoException 
	{
		TreePath ds_path = ds_event.getPath();
		if (ds_path == null)
			throw new ExpandVetoException(ds_event);
		
		DefaultMutableTreeNode ds_new_sel_node = (DefaultMutableTreeNode)ds_path.getLastPathComponent();
		// The root node is never collapsed
		if (((scheme) ds_new_sel_node.getUserObject()).in_type == 30)
			throw new ExpandVetoException(ds_event);
		
		// Current page must be valid
		if (!dsg_card_layout.getVisibleComp().m_prove())
			throw new ExpandVetoException(ds_event);
	}
		
	/**
	 * Implements <i>javax.swing.event.TreeWillExpandListener</i>. 
	 */
	public void treeWillExpand(final TreeExpansionEvent ds_event) throws ExpandVetoException 
	{
		DefaultMutableTreeNode ds_node_exp = (DefaultMutableTreeNode) ds_event.getPath().getLastPathComponent();

		if (((scheme) ds_node_exp.getUserObject()).in_type == 34)
		{
			ds_tree.removeTreeWillExpandListener( this );
	        
			m_expand_when_selected( ds_node_exp );
			
			ds_tree.addTreeWillExpandListener( this );
		}
	}
	
	/**
     * Implements <i>java.awt.event.KeyListener</i>.
     */
    public void keyPressed( final KeyEvent ds_evt ) {
        // Suppress the space key in the tree
        if( ds_evt.getSource() == ds_tree )
            if( ds_evt.getKeyCode() == KeyEvent.VK_SPACE )
                ds_evt.consume();
    }
    public void keyTyped( KeyEvent e ) {}
    public void keyReleased( final KeyEvent dsl_e ) {     	
     		if (dsl_e.getKeyCode()==KeyEvent.VK_F1 )
     		{
     			m_on_help();
     		}
     		if (dsl_e.getKeyCode()==KeyEvent.VK_ESCAPE )
     		{
     			m_close();
     		}
   	}
}
