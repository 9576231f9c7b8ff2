package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.admin.rdvpn2.helper.scheme;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

//CardLayout, sorgt für Anzeige eines gegebenen Panels
//all components are cached in a hashtable by their constraint
public class cardlayout_thincl extends CardLayout
{
	private String str_visible_comp_const;
	private Hashtable ds_hashtbl;

	public cardlayout_thincl()
	{
		super( );
		str_visible_comp_const = null;
		ds_hashtbl = new Hashtable( );
	}

	public void addLayoutComponent(Component comp, Object constraints)
	{
		// The first added component counts as visible, because CardLayout shows its first card
		// until show is called.
		if (this.str_visible_comp_const == null)
			this.str_visible_comp_const = (String)constraints;
		// A second component with the same constraint replaces the first in the table, but the
		// parent still holds both.
		this.ds_hashtbl.put(constraints, comp);
		super.addLayoutComponent(comp, constraints);
	}

	//welche Komponente anzeigen?
	public void show(Container parent, DefaultMutableTreeNode node)
	{
		//which component should be displayed-> component that is referenced by the scheme of internal node
		int in_type = ( (scheme)node.getUserObject( ) ).in_type;
		// Cards must be added with the decimal scheme type as their constraint, for example "33",
		// or nothing matches.
		this.show(parent, Integer.toString(in_type));
	}

	//wenn man bei CardLayout anzeigen will so gibt man eine Konstante an
	public void show(Container parent, String name)
	{
		// Recorded even when no card has this name; CardLayout then leaves the old card showing
		// while getVisibleComp returns null.
		this.str_visible_comp_const = name;
		super.show(parent, name);
	}

	public inf_pnl_listener getVisibleComp()
	{
		if (str_visible_comp_const == null)
			return null;
		// Throws ClassCastException if the visible card does not implement inf_pnl_listener.
		return (inf_pnl_listener)this.ds_hashtbl.get(this.str_visible_comp_const);
	}
	
	public inf_pnl_listener getComp(String constraint)
	{
		return (inf_pnl_listener)this.ds_hashtbl.get(constraint);
	}
	
	public Component m_get_visible_panel( )
  {
    if (str_visible_comp_const == null)
      return null;
    return (Component)this.ds_hashtbl.get(this.str_visible_comp_const);
  }
}
