/*
 * Shows and edits one text message held by the sch_message object that sits in a tree node's user
 * object. m_set_data must bind the node before m_on_carry runs: m_on_carry(true) copies the stored
 * text into the text area, and m_on_carry(false) writes the edited text back. Releasing a key
 * marks the owning Gui_rdvpn2 dirty, except while bo_listeners_enabled is false during
 * programmatic loads. m_prove runs before the data is accepted and rejects an empty message when
 * the state is 2.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_message
	extends JPanel
	implements inf_pnl_listener, ActionListener, FocusListener, ItemListener, KeyListener
{
	/**
	 * Source for m_load lookups; it stays null when the bundle is missing, and that failure is
	 * only logged.
	 */
	private ResourceBundle dsg_res = null;
	private sch_message ds_sch_data;
	private Gui_rdvpn2 dsg_gui_rdvpn;
	private JTextArea ds_jta_message;
	private JLabel ds_jl_message;
	
	/**
	 * Set to false around programmatic updates so that filling the fields does not count as a user
	 * edit and mark the GUI dirty.
	 */
	private boolean bo_listeners_enabled;

	public jp_message(Gui_rdvpn2 dsl_gui_rdvpn)
	{
		super();
		try
			{  dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");  }
		catch (MissingResourceException dsl_e)
			{  Log.ds_log.m_log(null,1000,"Exception",new Integer(1),dsl_e);  }
		dsg_gui_rdvpn = dsl_gui_rdvpn;
		bo_listeners_enabled = true;
		
		// The text area is created inside m_make_pnl, so the key listener on the next line can
		// only be attached after this call.
		m_make_pnl();
		m_register_tfhandlers();
		ds_jta_message.addKeyListener(this);
	}
	@Override
	public void m_set_data(DefaultMutableTreeNode ds_tree_node)
	{
		// Only the reference is stored here; the fields are filled later by m_on_carry(true).
		bo_listeners_enabled = false;
		ds_sch_data = (sch_message)ds_tree_node.getUserObject();
		bo_listeners_enabled = true;
	}
	@Override
	public void m_on_carry(boolean bo_load)
	{
		if(bo_load)
		{
			bo_listeners_enabled = false;
			ds_jta_message.setText(ds_sch_data.str_msg);
			// The text area is editable only when the bound object's state is 2; in any other
			// state the text is shown read-only.
			m_enable_comp(ds_sch_data.in_state == 2);
			bo_listeners_enabled = true;
		}
		else if(ds_sch_data != null)
		{
			// Saving is skipped when no node has been bound yet.
			ds_sch_data.str_msg = ds_jta_message.getText();
		}
		// Scrolls the view back to the start of the text after both loading and saving.
		ds_jta_message.setCaretPosition(0);
	}
	private void m_enable_comp(boolean bo_enabled)
	{
		ds_jta_message.setEnabled(bo_enabled);
	}
	@Override
	public boolean m_prove()
	{
		try
		{
			// Text made only of spaces has a length above zero and passes this check; only a
			// completely empty area is rejected.
			if(ds_sch_data.in_state == 2)
			{
				if(ds_jta_message.getText().length() == 0)
				{
					// Formats resource pattern B with the hint label's text as argument 0 and an
					// empty string as argument 1.
					JOptionPane.showMessageDialog(dsg_gui_rdvpn,MessageFormat.format(m_load("B"),ds_jl_message.getText(),""),dsg_gui_rdvpn.getTitle(),JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
			return true;
		}
		catch (Exception dsl_e)
		{
			String str_msg = dsl_e.getMessage();
			Log.ds_log.m_log(null,1000,"Exception",new Integer(1),dsl_e);
			if(str_msg != null && str_msg.length() > 0)
				JOptionPane.showMessageDialog(dsg_gui_rdvpn,str_msg,dsg_gui_rdvpn.getTitle(),JOptionPane.ERROR_MESSAGE);
			
			// A ProveException carries the component that failed, and focus is moved there so the
			// user lands on the bad field.
			if(dsl_e instanceof ProveException)
				helper_gui.m_set_jcomp_focus((JComponent)((ProveException) dsl_e).getSrc());
			return false;
		}
	}
	public void m_set_dirty(boolean bop_dirty)
	{
		dsg_gui_rdvpn.m_set_dirty(bop_dirty);
	}
	@Override
	public void keyPressed(KeyEvent keyEvent)
	{
	}
	@Override
	public void keyTyped(KeyEvent keyEvent)
	{
	}
	@Override
	public void keyReleased(KeyEvent keyEvent)
	{
		// Every released key counts as an edit, including arrow keys that only move the caret.
		if(bo_listeners_enabled == false)
			return;
		m_set_dirty(true);
	}
	@Override
	public void itemStateChanged(ItemEvent ds_ie)
	{
		if(bo_listeners_enabled == false)
			return;
		m_set_dirty(true);
	}
	@Override
	public void actionPerformed(ActionEvent e) {}
	public String m_load(String str_ref)
	{
		return CHM.getResourceString(dsg_res,str_ref);
	}
	
	private void m_make_pnl()
	{
		JPanel dsl_jp;
		JScrollPane dsl_scroll;
		
		setLayout(new GridBagLayout());

		dsl_jp = new JPanel();
		dsl_jp.setLayout(new GridBagLayout());
		(dsl_jp).setBorder(BorderFactory.createTitledBorder("Message"));
		// The width is read before any children are added, so effectively only the 400-pixel
		// height is fixed.
		dsl_jp.setMinimumSize(new Dimension(dsl_jp.getPreferredSize().width, 400));
		dsl_jp.setPreferredSize(new Dimension(dsl_jp.getPreferredSize().width, 400));
		add(dsl_jp,new GridBagConstraints(0, 0, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
		
		ds_jta_message = new JTextArea();
		ds_jta_message.setLineWrap(true);
		ds_jta_message.setWrapStyleWord(true);
		dsl_scroll = new JScrollPane(ds_jta_message, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		ds_jta_message.setCaretPosition(0);
		// The scroll pane fills both directions, so the text area grows with the titled panel.
		dsl_jp.add(dsl_scroll,new GridBagConstraints(0, 0, 1, 1, 1.0, 2.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0, 0));
		dsl_jp.add(ds_jl_message = new JLabel("This Message will be displayed after successful login to HOB RD VPN."),new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
	}
	private void m_register_tfhandlers()
	{
	}
	@Override
	public void focusGained(FocusEvent e) {}
	@Override
	public void focusLost(FocusEvent dsl_ev) {}
}
