package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.admin.rdvpn2.helper.scheme;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * CardLayout speziell für das JPanel, welches sowohl die Configurations- als auch die
 * Wertepanels der Schemas beinhaltet. Diese Klasse verwaltet ihre JPanel-Kinder mittels
 * Hashtable, gibt zurück was sie als visuelle Komponente verwaltet und aktualisiert diese
 * Information anhand des UserObject des aktuelle in den JTre ausgewählten Knotens.
 * <br>Diese Klasse setzt voraus, dass die Typen der Konfigurationsobjekten
 * mit den Namen der CardLayout-Panels korrespondieren.
 */
public class cardlayout_hobphone extends CardLayout {
	private String str_visible_comp_const=null;
	private Hashtable ds_hashtbl=new Hashtable();

	public void addLayoutComponent (Component comp, Object constraints) {
		// The first panel added becomes the visible one, just as CardLayout shows its first card,
		// so getVisibleComp works before any show call.
		if (str_visible_comp_const==null) {
			str_visible_comp_const=(String)constraints;
		}
		// A constraint added again replaces the earlier panel in this table; constraints that are
		// not Strings fail the cast above only while nothing is visible yet.
		ds_hashtbl.put(constraints, comp);
		super.addLayoutComponent(comp, constraints);
	}//addLayoutComponent()

	/**
	 * Zeigt das mit <code>node</code> assoziierte Panel im Panel <code>Parent</code> an.
	 * @param parent Container 
	 * @param node Aktuelle Option
	 */
	public void show (Container parent, DefaultMutableTreeNode node) {
		//Abfrage des auf diesen Knoten gesetzten UserObjects und Zuweisung des Typwertes
		int in_type = ((scheme)node.getUserObject()).in_type;
		// The card name is the decimal type number, for example type 3 shows the card "3"; a user
		// object that is not a scheme throws ClassCastException.
		this.show(parent, Integer.toString(in_type));
	}

	public void show (Container parent, String name) {
		// The name is recorded even when no card has that name, in which case CardLayout leaves
		// the display unchanged and the getters return null.
		str_visible_comp_const=name;
		super.show(parent, name);
	}

	public inf_pnl_listener getVisibleComp () {
		if (str_visible_comp_const != null) {
			// Throws ClassCastException if the visible panel does not implement inf_pnl_listener.
			return (inf_pnl_listener)ds_hashtbl.get(str_visible_comp_const);
		} else {
			return null;
		}
	}

	public inf_pnl_listener getComp (String constraint) {
		return (inf_pnl_listener)ds_hashtbl.get(constraint);
	}

	public Component m_get_visible_panel () {
		if (str_visible_comp_const != null) {
			return (Component)ds_hashtbl.get(str_visible_comp_const);
		} else {
			return null;
		}
	}
}
