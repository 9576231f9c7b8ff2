package hob.hlc.admin.rdvpn2.helper;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Oberklasse aller Konfigurationsknoten.
 */
public class scheme implements Cloneable {
  public int in_type;
  public String str_name;
  public int in_state;
  public String str_owner_dn;

  public scheme () {
  }

  public scheme (int inl_type, String strl_name, int inl_state, String strl_owner_dn) {
    in_type=inl_type;
    str_name=strl_name;
    in_state=inl_state;
    str_owner_dn=strl_owner_dn;
  }

  /**
   * A shallow copy: the String fields are shared with the clone, which is harmless because Strings
   * are immutable.
   */
  public Object clone () throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public String toString () {
    // The JTree shows this text as the node label, and helper_gui.m_get_child_names compares names
    // through it; a null str_name puts null into those lists.
    return str_name;
  }

  /**
   * Setzt die leeren Werte eines Konfigurationsobjekts die für den Projektbetrieb (voraussichtlich)
   * als leer nicht erlaubt sind auf die bekannten Werte und definiert für nicht bekannte Werte die
   * hierfür (voraussichtlich) zu benutzenden Werte. In dieser Oberklasse ohne Wirkung.
   */
  public void m_on_default () {
  }

  /**
   * Prüft ob das Konfigurationsobjekt, welches dem Benutzerobjekt eines Knotens des JTree
   * entspricht, geloescht werden darf. Diese Oberklasse erlaubt das Loeschen immer.
   *
   * @param dsl_parent_dlg JFrame das controller dieses Dialogs ist und auf dem der Dialog zentriert
   * dargestellt werden soll
   * @param dsl_sel_node zu loeschender DefaultMutableTreeNode
   * @return <i>true</i>: es besteht keine Inkonsistenz durch das Loeschen; <i>false</i>: Objekt und
   * Kind(er) duerfen nicht geloescht werden oder der Benutzer bestaetigt nicht
   * Loeschen des verwalteten Objekts bei vorhandenen Kind(ern).
   */
  public boolean m_verify_delete (JFrame dsl_parent_dlg, DefaultMutableTreeNode dsl_sel_node) {
    // Returning true lets the deletion go ahead; subclasses override this to veto it or to ask the
    // user first.
    return true;
  }
}
