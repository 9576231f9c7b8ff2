/*
 * Edits one application entry from a tree in a form with name, description, path and checksum
 * fields. The parent window passes the tree node to m_set_data, which only captures its
 * sch_application user object. m_on_carry(true) then fills the fields from that object, and
 * m_on_carry(false) writes the edits back, so m_set_data must come first. m_prove checks field
 * lengths and name uniqueness. keyReleased reports each edit to the parent window, and the
 * bo_listeners_enabled flag brackets loads.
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

public class jp_application extends JPanel implements inf_pnl_listener, KeyListener
{
	/**
	 * Bundle used by m_load for message texts; it stays null when loading fails, because the
	 * constructor only logs the MissingResourceException.
	 */
	private ResourceBundle dsg_res = null;
	
	// Daten
	private sch_application ds_sch_data;   // universal-Datenobjekt
	
	// Referenzen
	private Gui_thincl dsg_gui_thincl; // Eltern Frame

	// Members
	public JTextField ds_jt_name;
    private JTextField ds_jt_description;    
    private JTextField ds_jt_path;
    private JTextField ds_jt_checksum;
    /**
     * While this is false, keyReleased returns at once, so it neither marks the window dirty nor
     * renames the tree node.
     */
    private boolean  bo_listeners_enabled;
    
	//Konstruktor ******************************************************************************************************
	
	public jp_application(Gui_thincl dsl_gui_thincl)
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
		
		// The fields exist only after m_make_pnl has run, so the key listeners can be attached
		// only at this point.
		ds_jt_name.addKeyListener(this);
    	ds_jt_description.addKeyListener(this);
    	ds_jt_path.addKeyListener(this);
    	ds_jt_checksum.addKeyListener(this);
	}
	
	
	// inf_pnl_listener implementation ************************************************************************************
	
	public void m_set_data(DefaultMutableTreeNode ds_tree_node)
	{
		bo_listeners_enabled = false;

		// The cast requires the node's user object to be a sch_application, otherwise a
		// ClassCastException is thrown; the visible fields keep their old text until
		// m_on_carry(true).
		ds_sch_data = (sch_application)ds_tree_node.getUserObject();
		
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
			// The flag is cleared around the copy and restored afterwards, so keyReleased ignores
			// anything arriving during the load.
			bo_listeners_enabled = false;
			
			ds_jt_name.setText(ds_sch_data.str_name);
			ds_jt_description.setText(ds_sch_data.str_description);
			ds_jt_path.setText(ds_sch_data.str_path);
			ds_jt_checksum.setText(ds_sch_data.str_checksum);
			// Fields are editable only when in_state is 2; in any other state the values are shown
			// read-only.
			m_enable_comp(ds_sch_data.in_state == 2);

			bo_listeners_enabled = true;
		}
		else
		{
			ds_sch_data.str_name = ds_jt_name.getText();
			ds_sch_data.str_description = ds_jt_description.getText();
			// Only the path is trimmed, e.g. " /opt/app " is stored as "/opt/app"; the name,
			// description and checksum keep surrounding blanks.
			ds_sch_data.str_path = ds_jt_path.getText().trim();
			ds_sch_data.str_checksum = ds_jt_checksum.getText();
		}
	}
	
	private void m_enable_comp(boolean bo_enabled)
	{
		ds_jt_name.setEnabled(bo_enabled);
		ds_jt_description.setEnabled(bo_enabled);
		ds_jt_path.setEnabled(bo_enabled);
		ds_jt_checksum.setEnabled(bo_enabled);
	}

	/**
	 * Returns true at once when in_state is not 2, since nothing is checked then. Each check
	 * throws on the first failing field, so later checks are skipped. The catch logs the
	 * exception, shows its message in an error dialog when it is non-empty, and for a
	 * ProveException moves focus to the offending component and gives a text field the mandatory
	 * border before returning false.
	 */
	public boolean m_prove()
	{
		try
		{
			if(ds_sch_data.in_state == 2)
			{
		        // Every field needs at least 1 character; the upper limits are 60, 65535, 100000
		        // and 255, and only the path call passes true as its last argument.
		        JProveAid.proveStrFld(ds_jt_name,         1, 60, false);
		        JProveAid.proveStrFld(ds_jt_path,         1, 65535, true);
		        JProveAid.proveStrFld(ds_jt_description,  1, 100000, false);   
		        JProveAid.proveStrFld(ds_jt_checksum,     1, 255, false);
		
		        // The name must be unique among the children of dsg_node_application; on a clash
		        // the name is selected and a ProveException points at the name field.
		        if(helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_thincl.dsg_node_application) == true) 
		        {           
		            ds_jt_name.selectAll();
		            // The text comes from a resource pattern that is filled with a second resource
		            // text and the clashing name.
		            throw new ProveException(CHM.msgFormat(m_load("("),
		                            new String[]{ m_load("\u0013"), ds_jt_name.getText()}), ds_jt_name);
		        }
		    }

	        return true;
		}
		catch(Exception dsl_e)
		{
			// Any exception lands here, not just a ProveException, so an unexpected failure also
			// returns false and shows a dialog if it has a message.
			String str_msg = dsl_e.getMessage();
			
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
			
			if(str_msg != null && str_msg.length() > 0)
	        	JOptionPane.showMessageDialog(dsg_gui_thincl, str_msg, dsg_gui_thincl.getTitle(), JOptionPane.ERROR_MESSAGE);
			
	        if(dsl_e instanceof ProveException)
			{
				Object dsl_comp = ((ProveException)dsl_e).getSrc();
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
			// The border resets only for a non-empty field; for example, after m_prove marks the
			// empty name field, typing one character restores the normal border.
			if(((JTextField)dsl_comp).getText().length() > 0)
				((JTextField)dsl_comp).setBorder(JTFHandler.NORMAL_BORDER);
		}
		
		if(dsl_comp == ds_jt_name)
		{
			// The name is mirrored into the selected tree node on every key release, so the tree
			// label follows the typing.
			dsg_gui_thincl.m_update_sel_node(ds_jt_name.getText());
		}
		
		// Every key release, even an arrow key that changes nothing, marks the parent window
		// dirty.
		this.m_set_dirty(true);
	}
	
	public String m_load(String ref)
	{
		return CHM.getResourceString(dsg_res, ref);
	}
	
	// interne Methoden *************************************************************************************************

	private void m_make_pnl()
	{
		// Each row puts a label in column 0 and a field in column 1, spanning 2 columns and
		// stretching horizontally. Row 2 is left empty here.
		this.setLayout(new GridBagLayout());
		
		this.add(new JLabel("Name:"), 			new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_name = new JTextField(); 
		this.add(ds_jt_name, 			new GridBagConstraintsHOBc(1, 0, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));
		
		this.add(new JLabel("Description:"), 			new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_description = new JTextField(); 
		this.add(ds_jt_description, 			new GridBagConstraintsHOBc(1, 1, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

		// Path
		this.add(new JLabel("Path:"), 			new GridBagConstraintsHOBc(0, 3, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_path = new JTextField(); 
		this.add(ds_jt_path, 			new GridBagConstraintsHOBc(1, 3, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));

		// Checksum
		this.add(new JLabel("Checksum:"), 			new GridBagConstraintsHOBc(0, 4, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_checksum = new JTextField(); 
		this.add(ds_jt_checksum, 			new GridBagConstraintsHOBc(1, 4, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));		
		
		// The empty filler label at row 8 has weighty 10.0, against 1.0 for each of the 4 label
		// rows, so it takes 10/14 of any spare height and pushes the form to the top.
		add(new JLabel(), 			new GridBagConstraintsHOBc(0, 8, 1, 1, 0.0 , 10.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));
	}
	
	private void m_register_tfhandlers()
    {
    }
}
