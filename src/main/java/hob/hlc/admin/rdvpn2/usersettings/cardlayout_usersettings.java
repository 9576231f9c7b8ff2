/*
 * Card layout that remembers which card name is showing and maps each constraint to its component,
 * so callers can fetch the visible panel as a Component or as an inf_pnl_listener. A card can also
 * be chosen from a tree node whose scheme type number is the card name.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.admin.rdvpn2.helper.scheme;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

public class cardlayout_usersettings extends CardLayout
{
	/**
	 * Set to the first constraint added, matching CardLayout showing its first card until show is
	 * called.
	 */
	private String str_visible_comp_const = null;
	private Hashtable ds_hashtbl = new Hashtable();

	public cardlayout_usersettings()
	{
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraints)
	{
		if (str_visible_comp_const == null) {
			str_visible_comp_const = (String) constraints;
		}
		ds_hashtbl.put(constraints, comp);
		super.addLayoutComponent(comp, constraints);
	}

	/**
	 * The node's user object must be a scheme; its in_type becomes the card name, so type 4 shows
	 * the card added under "4".
	 */
	public void show(Container parent, DefaultMutableTreeNode node)
	{
		int in_type = ((scheme) node.getUserObject()).in_type;
		this.show(parent, Integer.toString(in_type));
	}

	@Override
	public void show(Container parent, String name)
	{
		str_visible_comp_const = name;
		super.show(parent, name);
	}

	/**
	 * The cast means every card added must implement inf_pnl_listener.
	 */
	public inf_pnl_listener getVisibleComp()
	{
		if (str_visible_comp_const != null) {
			return (inf_pnl_listener) ds_hashtbl.get(str_visible_comp_const);
		} else {
			return null;
		}
	}

	public inf_pnl_listener getComp(String constraint)
	{
		return (inf_pnl_listener) ds_hashtbl.get(constraint);
	}

	public Component m_get_visible_panel()
	{
		if (str_visible_comp_const != null) {
			return (Component) ds_hashtbl.get(str_visible_comp_const);
		} else {
			return null;
		}
	}
}
