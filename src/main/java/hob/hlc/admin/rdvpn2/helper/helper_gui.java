package hob.hlc.admin.rdvpn2.helper;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Hilfsfunktionen die mit der GUI im Zusammenhang stehen.
 */
public class helper_gui {
  /**
   * Liefert zum in <code>ds_parent_node</code> Dargestellten Baumnode die String-Repräsentationen
   * der UserObject-Objekte der Kind-Knoten zurück.
   *
   * @param ds_parent_node der Elternknoten dessen Kind-Knoten-Namen aufgeschlüsselt werden sollen
   * @return die String-Repräsentationen der UserObject-Objekte der Kind-Knoten; im Array ist der
   * Name des Kind-Knoten an analoger Stelle wie dieser Kind-Knoten innerhalb des Elternknoten (von
   * links gezählt) gestellt
   */
  public static String[]m_get_child_names (DefaultMutableTreeNode ds_parent_node) {
    // The array is sized from the child count and filled in enumeration order, so index i holds
    // the name of child i; a node without children yields an empty array.
    String[] rstr=new String[ds_parent_node.getChildCount()];
    int in_idx=0;
    Enumeration ds_enum_list=ds_parent_node.children();
    DefaultMutableTreeNode ds_child_node=null;
    while (ds_enum_list.hasMoreElements()) {
      ds_child_node=(DefaultMutableTreeNode)ds_enum_list.nextElement();
      // A child whose user object is null throws a NullPointerException here.
      rstr[in_idx++]=ds_child_node.getUserObject().toString();
    }
    return rstr;
  }

  /**
   * Counts exact, case-sensitive matches among the direct children only; zero means the name is
   * unused under this parent.
   */
  public static int m_get_name_instances (String name, DefaultMutableTreeNode parentNode) {
    String[] rstr=m_get_child_names(parentNode);
    int in_found=0;
    for (int i=0; i < rstr.length; i++)
      if (rstr[i].equals(name))
        in_found++;
    return in_found;
  }

  /**
   * The node being edited already carries the typed name, so the name is a duplicate when more
   * than one child of <code>parentNode</code> carries it.
   */
  public static boolean m_is_name_duplicate_in_node (String name, DefaultMutableTreeNode parentNode) {
    return m_get_name_instances(name, parentNode) > 1;
  }

  public static void m_set_jcomp_focus (JComponent ds_jcomp) {
    // A null component or one that already has focus is left untouched.
    if ((ds_jcomp != null) && (!ds_jcomp.hasFocus())) {
      // Focus requests are turned on first so that requestFocusInWindow can take effect.
      if (!ds_jcomp.isRequestFocusEnabled())
        ds_jcomp.setRequestFocusEnabled(true);
      ds_jcomp.requestFocusInWindow();
    }
  }

  /**
   * Zeigt mittels JOptionPane.showMessageDialog(Component,Object,String,int) eine Meldung an für
   * die Meldungen länger als 80 Zeichen sind noch mittels des JScrollPane(Component,int,int)
   * gescrollt werden kann.
   *
   * @param dsl_parent Komponente auf die der Meldungsdialog zentriert dargestellt werden soll
   * @param str_msg Meldung
   * @param str_title Titel des Meldungsdialogs
   * @param inl_msg_type Typ des Meldungsdialogs
   */
  public static void m_show_joptionpane (java.awt.Component dsl_parent, String str_msg, String str_title, int inl_msg_type) {
    // Messages over 80 characters go into a wrapped, read-only text area of 10 rows by 80 columns
    // inside a scroll pane, so long text cannot stretch the dialog; a null message throws here.
    if (str_msg.length() > 80) {
      JTextArea dsl_ta = new JTextArea(10, 80);
      dsl_ta.setLineWrap(true);
      dsl_ta.setWrapStyleWord(true);
      dsl_ta.setEditable(false);
      JScrollPane dsl_scroll = new JScrollPane(dsl_ta, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      dsl_ta.append(str_msg);
      // Moves the caret back to the start so the scroll pane shows the beginning of the message
      // rather than its end.
      dsl_ta.setCaretPosition(0);
      JOptionPane.showMessageDialog(dsl_parent, dsl_scroll, str_title, inl_msg_type);
    } else {
      JOptionPane.showMessageDialog(dsl_parent, str_msg, str_title, inl_msg_type);
    }
  }
}
