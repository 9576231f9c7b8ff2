/*
 * Edits one job entry from a tree in a form with only a name and a description field. m_set_data
 * takes the sch_job user object from the tree node, m_on_carry(true) shows it in the fields, and
 * m_on_carry(false) stores the edited text back into it. m_prove checks both lengths and that the
 * name is unique within the job node. keyReleased tells the parent window about each edit, and the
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

public class jp_job extends JPanel implements inf_pnl_listener, KeyListener
{
	/**
	 * Bundle read by m_load; it is left null when loading fails, since the constructor only logs
	 * the MissingResourceException.
	 */
	private ResourceBundle dsg_res = null;
	
	// Daten
	private sch_job ds_sch_data;   // universal-Datenobjekt
	
	// Referenzen
	private Gui_thincl dsg_gui_thincl; // Eltern Frame

	// Members
	public JTextField ds_jt_name;
    private JTextField ds_jt_description;    
    /**
     * While false, keyReleased does nothing, so it neither marks the window dirty nor renames the
     * node.
     */
    private boolean  bo_listeners_enabled;
    
	//Konstruktor ******************************************************************************************************
	
	public jp_job(Gui_thincl dsl_gui_thincl)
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
		
		// Both fields are created in m_make_pnl, so the listeners can be attached only after that
		// call.
		ds_jt_name.addKeyListener(this);
    	ds_jt_description.addKeyListener(this);
	}
	
	
	// inf_pnl_listener implementation ************************************************************************************
	
	public void m_set_data(DefaultMutableTreeNode ds_tree_node)
	{
		bo_listeners_enabled = false;

		// The cast throws unless the user object is a sch_job; the fields stay unchanged until
		// m_on_carry(true).
		ds_sch_data = (sch_job)ds_tree_node.getUserObject();
		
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
			// keyReleased is disabled for the duration of the copy and re-enabled after it.
			bo_listeners_enabled = false;
			
			ds_jt_name.setText(ds_sch_data.str_name);
			ds_jt_description.setText(ds_sch_data.str_description);
			// Both fields are editable only when in_state is 2; other states show the values
			// disabled.
			m_enable_comp(ds_sch_data.in_state == 2);

			bo_listeners_enabled = true;
		}
		else
		{
			ds_sch_data.str_name = ds_jt_name.getText();
			// Neither value is trimmed here, so leading and trailing blanks are stored as typed.
			ds_sch_data.str_description = ds_jt_description.getText();
		}
	}
	
	private void m_enable_comp(boolean bo_enabled)
	{
		ds_jt_name.setEnabled(bo_enabled);
		ds_jt_description.setEnabled(bo_enabled);
	}

	/**
	 * Nothing is checked and true is returned unless in_state is 2. The first failing check
	 * throws, so later checks are skipped. The catch logs the exception and shows a non-empty
	 * message in an error dialog. For a ProveException it also focuses the source component and
	 * gives a text field the mandatory border, and then it returns false.
	 */
	public boolean m_prove()
	{
		try
		{
			if(ds_sch_data.in_state == 2)
			{
		        // The name needs 1 to 60 characters and the description 1 to 100000.
		        JProveAid.proveStrFld(ds_jt_name,         1, 60, false);
		        JProveAid.proveStrFld(ds_jt_description,  1, 100000, false);   
		
		        // The name must not already exist among dsg_node_job; a duplicate selects
		        // the name and fails with a ProveException on that field.
		        if(helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_thincl.dsg_node_job) == true) 
		        {           
		            ds_jt_name.selectAll();
		            // The message is a resource pattern filled with a second resource text and the
		            // repeated name, and the name field is the exception's source.
		            throw new ProveException(CHM.msgFormat(m_load("("),
		                            new String[]{ m_load("\u0013"), ds_jt_name.getText()}), ds_jt_name);
		        }
		    }

	        return true;
		}
		catch(Exception dsl_e)
		{
			// Every exception type is caught here, so unexpected errors also return false and show
			// a dialog when they carry a message.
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
			// The border resets only when the field is non-empty; for example, one typed character
			// clears the mandatory border that m_prove set.
			if(((JTextField)dsl_comp).getText().length() > 0)
				((JTextField)dsl_comp).setBorder(JTFHandler.NORMAL_BORDER);
		}
		
		if(dsl_comp == ds_jt_name)
		{
			// Name edits rename the selected tree node on each key release.
			dsg_gui_thincl.m_update_sel_node(ds_jt_name.getText());
		}
		
		// Any key release marks the window dirty, even one that leaves the text unchanged.
		this.m_set_dirty(true);
	}
	
	public String m_load(String ref)
	{
		return CHM.getResourceString(dsg_res, ref);
	}
	
	// interne Methoden *************************************************************************************************

	private void m_make_pnl()
	{
		this.setLayout(new GridBagLayout());
		
		this.add(new JLabel("Name:"), 			new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_name = new JTextField(); 
		this.add(ds_jt_name, 			new GridBagConstraintsHOBc(1, 0, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));
		
		this.add(new JLabel("Description:"), 			new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0 , 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       new Insets(30, 10, 0, 5), 0, 0));
		ds_jt_description = new JTextField(); 
		this.add(ds_jt_description, 			new GridBagConstraintsHOBc(1, 1, 2, 1, 1.0 , 0.0, GridBagConstraints.NORTH,     GridBagConstraints.HORIZONTAL, new Insets(30, 5, 0, 10), 0, 0));
		
		// The blank label at row 8 has weighty 10.0 against 1.0 for each of the 2 label rows, so
		// it takes 10/12 of spare height and holds both rows at the top.
		add(new JLabel(), 			new GridBagConstraintsHOBc(0, 8, 1, 1, 0.0 , 10.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));
	}
	
	private void m_register_tfhandlers()
    {
    }
}
