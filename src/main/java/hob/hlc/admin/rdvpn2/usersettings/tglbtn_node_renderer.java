/*
 * Draws each node of a scheme tree as a panel holding a tglbtn_tree_label. Each call builds a
 * fresh panel. The label text comes from the tree, and the icon comes from the node's scheme type.
 * Nodes that are not own (in_state other than 2) of types 3, 5, 7 and 15 are greyed and get an
 * owner tooltip. getPreferredSize and doLayout place ds_toggle, when set, to the left of the label
 * and centre the shorter of the two vertically.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.hlc.admin.rdvpn2.helper.tglbtn_tree_label;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.plaf.ColorUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/** The tglbtn_node_renderer class renders a scheme tree node as a label with an icon
 *
 */

public class tglbtn_node_renderer extends JPanel implements TreeCellRenderer {

  /**
   * When null, getPreferredSize and doLayout count it as a zero-size area, so the label starts at
   * x 0.
   */
  protected JToggleButton ds_toggle;

  protected tglbtn_tree_label ds_label;

  private Gui_rdvpn2 dsg_gui_rdvpn;

  public tglbtn_node_renderer(Gui_rdvpn2 dsd_conf_rdvpn) {
    dsg_gui_rdvpn = dsd_conf_rdvpn;
    // With a null layout manager, doLayout below is the only place that sizes and positions the
    // children.
    setLayout(null);
    add(ds_label = new tglbtn_tree_label());
  }

  /** This method builds a new renderer component for the passed in node.
  *
  *@param tree the tree which the node belongs to
  *@param value the node value
  *@param isSelected node is selected
  *@param expanded node is expanded
  *@param leaf is a leaf node
  *@param row the current row
  *@param hasFocus the current focus status
  *@return the Component
  */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
                                 boolean expanded, boolean leaf, int row,
                                 boolean hasFocus) {

    String str_value = tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus);
    // A new panel is built per call, so label text, icon, colour and tooltip set for one row never
    // carry over to another row.
    tglbtn_node_renderer ds_jp = new tglbtn_node_renderer(dsg_gui_rdvpn);
    ds_jp.setEnabled(tree.isEnabled());
    ds_jp.ds_label.setFont(tree.getFont());
    ds_jp.ds_label.setText(str_value);

    ds_jp.ds_label.setSelected(isSelected);
    ds_jp.ds_label.setFocus(hasFocus);

    // set images
    scheme dsl_sch = (scheme)((DefaultMutableTreeNode)value).getUserObject();
    // The cast above requires every tree value to be a DefaultMutableTreeNode holding a scheme;
    // any other value throws ClassCastException.
    int in_type = dsl_sch.in_type;

    // tooltip for non-own nodes
    if (dsl_sch.in_state != 2) {
      if (in_type == 3 || in_type == 5 ||
          in_type == 7 || in_type == 15) {
        ds_jp.ds_label.setForeground(Color.LIGHT_GRAY);
        ds_jp.setToolTipText(dsg_gui_rdvpn.m_load("\u001c")+dsl_sch.str_owner_dn);
      }
    }


    // Types with no case here, such as 3, 5 and 9, get no icon from this switch.
    switch (in_type) {
      case 0 :
      case 17 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_rdvpn); break;
      case 1 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_bookmark); break;
      case 2 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_bk_wsg); break;
      case 4 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_bk_wfa); break;
      case 6 :
      case 7 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_bk_sess); break;
      case 8 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_dod); break;
      case 10 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_portlets); break;
      case 11 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_htcp); break;
      case 12 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_htcp_tunnel); break;
      case 13 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_htcp_appl); break;
      case 14 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_messages); break;
      case 15 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_msg); break;
      case 16 : ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_others); break;
    }
    // non-own nodes of these types get the disabled icon
    if (dsl_sch.in_state != 2) {
      // This runs after the first switch and overrides it; for example, a non-own type 7 node
      // first gets ds_ico_bk_sess, then ds_ico_bk_sess_disabled.
      switch (in_type) {
      case 7: ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_bk_sess_disabled); break;
      case 15: ds_jp.ds_label.setIcon(dsg_gui_rdvpn.ds_ico_msg_disabled); break;
      }
    }
    return ds_jp;
  }
  public Dimension getPreferredSize() {
    Dimension ds_dim_label = ds_label.getPreferredSize();
    Dimension ds_dim_check = new Dimension();

    if (ds_toggle != null) {
      ds_dim_check = ds_toggle.getPreferredSize();
    }
    // The widths are added and the taller height is kept; for example, a toggle of 20x16 beside a
    // label of 80x18 gives 100x18.
    return new Dimension(ds_dim_check.width + ds_dim_label.width,
			 ds_dim_check.height < ds_dim_label.height ?
			 ds_dim_label.height : ds_dim_check.height);
  }

  public void doLayout() {

    Dimension ds_dim_label = ds_label.getPreferredSize();
    Dimension ds_dim_check = new Dimension();
    int in_y_ds_check = 0;
    int in_y_ds_label = 0;

    if (ds_toggle != null) {
      ds_dim_check = ds_toggle.getPreferredSize();
      if (ds_dim_check.height < ds_dim_label.height) {
        // Only the shorter component is offset; for example, a label 18 high and a toggle 14 high
        // put the toggle at y 2 and the label at y 0.
        in_y_ds_check = (ds_dim_label.height - ds_dim_check.height) / 2;
      } else {
        in_y_ds_label = (ds_dim_check.height - ds_dim_label.height) / 2;
      }
      ds_toggle.setLocation(0, in_y_ds_check);
      ds_toggle.setBounds(0, in_y_ds_check, ds_dim_check.width, ds_dim_check.height);
    }

    ds_label.setLocation(ds_dim_check.width, in_y_ds_label);
    ds_label.setBounds(ds_dim_check.width, in_y_ds_label,
        ds_dim_label.width, ds_dim_label.height);
  }

  public void setBackground(Color ds_color) {
    // Background colours supplied by the look and feel are replaced with null, so the panel takes
    // its parent's background; explicitly chosen colours pass through unchanged.
    if(ds_color instanceof ColorUIResource) {
      ds_color = null;
    }
    super.setBackground(ds_color);
  }

}
