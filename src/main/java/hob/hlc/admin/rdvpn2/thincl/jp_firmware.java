/*
 * Edits one firmware entry from a tree in a form with name, description, version, path and
 * checksum fields. m_set_data takes the tree node and stores its sch_firmware user object. After
 * that, m_on_carry(true) copies the object into the fields and m_on_carry(false) copies the edited
 * text back, so the data object must be set before either direction runs. m_prove validates
 * lengths and checks that the name is unique within the firmware node. keyReleased forwards every
 * edit to the parent window as a dirty flag and, for the name, as a live rename of the selected
 * tree node.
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

public class jp_firmware extends JPanel implements inf_pnl_listener, KeyListener
{
	/**
	 * Resource bundle behind m_load; it remains null if the constructor's lookup throws, because
	 * that failure is only logged.
	 */
	private ResourceBundle dsg_res = null;
	
	// Daten
	private sch_firmware ds_sch_data;   // universal-Datenobjekt
	
	// Referenzen
	private Gui_thincl dsg_gui_thincl; // Eltern Frame

	// Members
	public JTextField ds_jt_name;
    private JTextField ds_jt_description;    
    private JTextField ds_jt_version;
    private JTextField ds_jt_path;
    private JTextField ds_jt_checksum;
    /**
     * Gate for keyReleased: while it is false, key events neither set the dirty flag nor rename
     * the node.
     */
    private boolean  bo_listeners_enabled;
    
	//Konstruktor ******************************************************************************************************
	
	public jp_firmware(Gui_thincl dsl_gui_thincl)
	{
		// Resourcen
		try {this.dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.thincl.res.res_thincl");}
	    catch(MissingResourceException dsl_e)
	    {
	    	Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
	    }
		
		// Referenzen
		dsg_gui_thincl = dsl_gui_thincl;
		
		// Init
		bo_listeners_enabled = true;
		
		// Ui
		m_make_pnl();      
		
		m_register_tfhandlers();
		
		// Listeners can be attached only after m_make_pnl has created the five fields; all of them
		// report to this panel's keyReleased.
		ds_jt_name.addKeyListener(this);
    	ds_jt_description.addKeyListener(this);
    	ds_jt_version.addKeyListener(this);
    	ds_jt_path.addKeyListener(this);
    	ds_jt_checksum.addKeyListener(this);
	}
	
	
	// inf_pnl_listener implementation ************************************************************************************
	
	public void m_set_data(DefaultMutableTreeNode ds_tree_node)
	{
		bo_listeners_enabled = false;

		// The user object must be a sch_firmware or the cast throws; the fields are not refreshed
		// here, that happens in m_on_carry(true).
		ds_sch_data = (sch_firmware)ds_tree_node.getUserObject();
		
		bo_listeners_enabled = true;
	}
	
	/*
	 *   bo_load==true -> 	- Daten aus dem Datenobjekt ins gui laden
	 *   
	 *   bo_load==false -> 	- im gui geaenderte Daten ins Datenobjekt schreiben
	 */
	public void m_on_carry(boolean bo_load)
	{		
		if(bo_load)
		{
			// keyReleased is switched off for the span of the copy and switched on again at the
			// end.
			bo_listeners_enabled = false;
			
			ds_jt_name.setText(ds_sch_data.str_name);
			ds_jt_description.setText(ds_sch_data.str_description);
			ds_jt_version.setText(ds_sch_data.str_version);
			ds_jt_path.setText(ds_sch_data.str_path);
			ds_jt_checksum.setText(ds_sch_data.str_checksum);
			// The fields can be edited only when in_state equals 2; every other state leaves them
			// disabled but still filled.
			m_enable_comp(ds_sch_data.in_state == 2);

			bo_listeners_enabled = true;
		}
		else
		{
			ds_sch_data.str_name = ds_jt_name.getText();
			ds_sch_data.str_description = ds_jt_description.getText();
			ds_sch_data.str_version = ds_jt_version.getText();
			// The path alone is trimmed before storing, e.g. " fw/image " becomes "fw/image"; the
			// other four values are stored exactly as typed.
			ds_sch_data.str_path = ds_jt_path.getText().trim();
			ds_sch_data.str_checksum = ds_jt_checksum.getText();
		}
	}
	
	private void m_enable_comp(boolean bo_enabled)
	{
		ds_jt_name.setEnabled(bo_enabled);
		ds_jt_description.setEnabled(bo_enabled);
		ds_jt_version.setEnabled(bo_enabled);
		ds_jt_path.setEnabled(bo_enabled);
		ds_jt_checksum.setEnabled(bo_enabled);
	}

	/**
	 * When in_state is not 2, no check runs and the result is true. Otherwise the checks run in
	 * order (name, version, path, description, checksum), and the first failure throws, which
	 * skips the rest. In the catch, the exception is logged, a non-empty message goes to an error
	 * dialog owned by the parent window, and a ProveException also gets its source component
	 * focused and, if it is a text field, given the mandatory border; the result is then false.
	 */
	public boolean m_prove()
	{
		try
		{
			if(ds_sch_data.in_state == 2)
			{
		        // Each field requires at least 1 character, with upper limits of 60 for the name,
		        // 256 for the version, 65535 for the path, 100000 for the description and 255 for
		        // the checksum; only the path call passes true.
		        JProveAid.proveStrFld(ds_jt_name,         1, 60, false);
		        JProveAid.proveStrFld(ds_jt_version,      1, 256, false);
		        JProveAid.proveStrFld(ds_jt_path,         1, 65535, true);
		        JProveAid.proveStrFld(ds_jt_description,  1, 100000, false);   
		        JProveAid.proveStrFld(ds_jt_checksum,     1, 255, false);
		
		        // Names must be unique within dsg_node_firmware; a duplicate selects the name
		        // text and throws a ProveException tied to that field.
		        if(helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_thincl.dsg_node_firmware) == true) 
		        {           
		            ds_jt_name.selectAll();
		            // The message is a resource pattern filled with another resource text and the
		            // duplicate name, and the name field becomes the exception's source.
		            throw new ProveException(CHM.msgFormat(m_load("("),
		                            new String[]{ m_load("\u0013"), ds_jt_name.getText()}), ds_jt_name);
		        }
		    }

	        return true;
		}
		catch(Exception dsl_e)
		{
			// Exceptions of every type end here, so an unexpected runtime error also fails the
			// check and is shown if it carries a message.
			String str_msg = dsl_e.getMessage();
			
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
			
			if(str_msg != null && str_msg.length() > 0)
	        	JOptionPane.showMessageDialog(dsg_gui_thincl, str_msg, dsg_gui_thincl.getTitle(), JOptionPane.ERROR_MESSAGE);
			
	        if(dsl_e instanceof ProveException)
			{
				Object dsl_comp = ((ProveException)dsl_e).getSrc();
				// The cast requires the exception's source to be a JComponent.
				helper_gui.m_set_jcomp_focus((JComponent)dsl_comp); // zum fehlerhaften Item-Objekt wechseln
				if(dsl_comp instanceof JTextField)
				{
					((JTextField)((ProveException)dsl_e).getSrc()).setBorder(JTFHandler.MANDATORY_BORDER);
				}
			}
			return false;
		}
	}
	
	public void m_set_dirty(boolean bop_dirty)
	{
		this.dsg_gui_thincl.m_set_dirty(bop_dirty);
	}
	
	// KeyListener implementation *****************************************************************************************
	
	public void keyPressed(KeyEvent keyEvent)
	{
		
	}
	
	public void keyTyped(KeyEvent keyEvent)
	{
		
	}
	
	public void keyReleased(KeyEvent keyEvent)
	{
		if(bo_listeners_enabled == false) return;
		
		Object dsl_comp = keyEvent.getSource();
		
		if(dsl_comp instanceof JTextField)
		{
			// An empty field keeps whatever border it has; typing at least one character, e.g.
			// into a version field marked by m_prove, restores the normal border.
			if(((JTextField)dsl_comp).getText().length() > 0)
				((JTextField)dsl_comp).setBorder(JTFHandler.NORMAL_BORDER);
		}
		
		if(dsl_comp == ds_jt_name)
		{
			// Typing in the name field renames the selected tree node on every key release.
			dsg_gui_thincl.m_update_sel_node(ds_jt_name.getText());
		}
		
		// The dirty flag is set on any key release in any field, whether or not the text actually
		// changed.
		this.m_set_dirty(true);
	}
	
	public String m_load(String ref)
	{
		return CHM.getResourceString(dsg_res, ref);
	}
	
	// interne Methoden *************************************************************************************************

	private void m_make_pnl()
	{
		// Rows 0 to 4 hold name, description, version, path and checksum; each label sits in
		// column 0 and each field in column 1, spanning 2 columns and filling horizontally.
		this.setLayout(new GridBagLayout());
		
		this.add(new JLabel("Name:"), 			new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_name = new JTextField(); 
		this.add(ds_jt_name, 			new GridBagConstraintsHOBc(1, 0, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));
		
		this.add(new JLabel("Description:"), 			new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_description = new JTextField(); 
		this.add(ds_jt_description, 			new GridBagConstraintsHOBc(1, 1, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

		this.add(new JLabel("Version:"), 			new GridBagConstraintsHOBc(0, 2, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_version = new JTextField(); 
		this.add(ds_jt_version, 			new GridBagConstraintsHOBc(1, 2, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));
		
		// Path
		this.add(new JLabel("Path:"), 			new GridBagConstraintsHOBc(0, 3, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_path = new JTextField();
		this.add(ds_jt_path, 			new GridBagConstraintsHOBc(1, 3, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

		// Checksum
		this.add(new JLabel("Checksum:"), 			new GridBagConstraintsHOBc(0, 4, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_checksum = new JTextField();
		this.add(ds_jt_checksum, 			new GridBagConstraintsHOBc(1, 4, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));
		
		// The blank label at row 8 has weighty 10.0 against 1.0 for each of the 5 label rows, so
		// it absorbs 10/15 of the extra height and keeps the fields at the top.
		add(new JLabel(), 			new GridBagConstraintsHOBc(0, 8, 1, 1, 0.0 , 10.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));
	}
	
	private void m_register_tfhandlers()
    {
    }
}
