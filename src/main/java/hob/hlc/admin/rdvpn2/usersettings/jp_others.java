/*
 * Edits the settings in a sch_others object taken from a tree node: a flyer flag and a language
 * chosen from a combo box. m_set_data binds the node; m_on_carry(true) fills the checkbox and the
 * combo box, and m_on_carry(false) writes them back, turning the combo index into a language
 * string. Item changes mark the owning Gui_rdvpn2 dirty, except while loads suppress listeners.
 * Under the "netaccess" edition the flyer checkbox is still created and carried but never added to
 * the layout.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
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
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_others extends JPanel implements inf_pnl_listener, ActionListener, ItemListener, KeyListener
{
	private Gui_rdvpn2 dsg_gui_rdvpn;
	private ResourceBundle dsg_res = null;
	private sch_others ds_sch_data;
	private JCheckBox dsg_cb_flyer;
	private JComboBox ds_jcb_language;

	private boolean bo_listeners_enabled;
	/**
	 * Compared case-insensitively in m_make_pnl; any value other than netaccess shows the flyer
	 * checkbox.
	 */
	private String strg_edition;
	
	public jp_others(Gui_rdvpn2 dsl_gui_rdvpn, String strl_edition)
	{
		super();
		try
			{  dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");  }
		catch (MissingResourceException dsl_e)
			{  Log.ds_log.m_log(null,1000,"Exception",new Integer(1),dsl_e);  }
		dsg_gui_rdvpn = dsl_gui_rdvpn;
		bo_listeners_enabled = true;
		strg_edition = strl_edition;
		
		m_make_pnl();
		m_register_tfhandlers();
		// Listeners are registered only after m_make_pnl has created both components.
		dsg_cb_flyer.addItemListener(this);
		ds_jcb_language.addItemListener(this);
	}
	@Override
	public void m_set_data(DefaultMutableTreeNode ds_tree_node)
	{
		bo_listeners_enabled = false;
		ds_sch_data = (sch_others)ds_tree_node.getUserObject();
		bo_listeners_enabled = true;
	}
	@Override
	public void m_on_carry(boolean bo_load)
	{
		if(bo_load)
		{
			bo_listeners_enabled = false;
			dsg_cb_flyer.setSelected(ds_sch_data.bog_flyer);
			// A stored language that matches no entry in STRR_LANG loads as index 0.
			ds_jcb_language.setSelectedIndex(m_calc_idx_from_string(ds_sch_data.strg_language));			
			// Unlike the message panel, these controls are editable only when the state is 0.
			m_enable_comp(ds_sch_data.in_state == 0);
			bo_listeners_enabled = true;
		}
		else if(ds_sch_data != null)
		{
			ds_sch_data.bog_flyer = dsg_cb_flyer.isSelected();
			ds_sch_data.strg_language = m_calc_string_from_idx(ds_jcb_language.getSelectedIndex());
		}
	}
	private void m_enable_comp(boolean bo_enabled)
	{
		dsg_cb_flyer.setEnabled(bo_enabled);
		ds_jcb_language.setEnabled(bo_enabled);
	}
	/**
	 * Scans STRR_LANG in order and returns the first case-insensitive match. For example, a value
	 * equal to STRR_LANG[1] in any letter case gives 1; no match gives 0.
	 */
	private int m_calc_idx_from_string(String str)
	{
		for(int i = 0;i<sch_others.STRR_LANG.length;i++)
			if(str.equalsIgnoreCase(sch_others.STRR_LANG[i]))
				return i;
		return 0;
	}
	/**
	 * Indexes outside the checked range fall back to entry 0. For example, getSelectedIndex
	 * returns -1 when nothing is selected, and that saves STRR_LANG[0].
	 */
	private String m_calc_string_from_idx(int in_idx)
	{
		if(in_idx >= 0 && in_idx <= sch_bkm_sess.STRR_TYPE.length-1 )
			return sch_others.STRR_LANG[in_idx];
		return sch_others.STRR_LANG[0];
	}
	@Override
	public boolean m_prove()
	{
		// No field rule is enforced, so this returns true unless an exception is raised; the catch
		// path reports it in the same way as the message panel.
		try
		{
			if(ds_sch_data.in_state == 2)
			{
			}
			return true;
		}
		catch (Exception dsl_e)
		{
			String str_msg = dsl_e.getMessage();
			Log.ds_log.m_log(null,1000,"Exception",new Integer(1),dsl_e);
			if(str_msg != null && str_msg.length() > 0)
				JOptionPane.showMessageDialog(dsg_gui_rdvpn,str_msg,dsg_gui_rdvpn.getTitle(),JOptionPane.ERROR_MESSAGE);
			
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
		if(bo_listeners_enabled == false)
			return;
		m_set_dirty(true);
	}
	@Override
	public void itemStateChanged(ItemEvent ds_ie)
	{
		// Fires for both the checkbox and the combo box; a combo change sends a deselect and a
		// select event, and each one marks the GUI dirty again.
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
		setLayout(new GridBagLayout());
		
		dsl_jp = new JPanel();
		dsl_jp.setLayout(new GridBagLayout());
		(dsl_jp).setBorder(BorderFactory.createTitledBorder("Settings"));
		add(dsl_jp,new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
		
		// Created even when it is not shown, because m_on_carry and m_enable_comp use it in every
		// edition.
		dsg_cb_flyer = new JCheckBox(m_load("\u0010"));
		if(strg_edition.equalsIgnoreCase("netaccess") == false)
			dsl_jp.add(dsg_cb_flyer,new GridBagConstraintsHOBc(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));

		dsl_jp.add(new JLabel(m_load("\u0016")+':'),new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 5, 0), 0, 0));
		// Item position is what gets saved, so item i stands for STRR_LANG[i]; the order of the
		// addItem calls must follow that array.
		ds_jcb_language = new JComboBox();
		ds_jcb_language.addItem(m_load("Q"));
		ds_jcb_language.addItem(m_load("R"));
		dsl_jp.add(ds_jcb_language,new GridBagConstraintsHOBc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 10), 0, 0));
		
		// An empty label with a large vertical weight takes up the spare height and keeps the
		// settings box at the top.
		add(new JLabel(),new GridBagConstraintsHOBc(0, 2, 1, 1, 0.0, 10.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, 10, 0, 5), 0, 0));
	}
	private void m_register_tfhandlers()
	{
	}
}
