/*
 * Draws the HOB Phone configuration tree, one row per node that holds a scheme object. Each call
 * to getTreeCellRendererComponent builds a new panel with a tglbtn_tree_label and picks text,
 * icon, colour and tooltip from the scheme's in_type and in_state. Nodes whose in_state is not 2
 * get a hint: PBX entries (type 33) are drawn grey with a tooltip naming their owner DN, and type
 * 34 nodes get a tooltip with the GUI's strg_dn_pbx. The panel has no layout manager, so doLayout
 * and getPreferredSize place an optional toggle and the label side by side.
 */
package hob.hlc.admin.rdvpn2.hobphone;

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

public class tglbtn_node_renderer extends JPanel implements TreeCellRenderer
  {
  protected    JToggleButton ds_toggle;
  protected    tglbtn_tree_label ds_label;
  private Gui_hobphone  dsg_gui_hobphone;


  public tglbtn_node_renderer(Gui_hobphone dsd_conf_hobphone)
    {
    dsg_gui_hobphone= dsd_conf_hobphone;
    // With no layout manager, the children are placed only by the doLayout override below.
    setLayout(null);
    add(ds_label= new tglbtn_tree_label());
    }


  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
    String str_value= tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus);

    // Each row gets its own panel, so settings made for one row are never carried over to the
    // next.
    tglbtn_node_renderer ds_jp= new tglbtn_node_renderer(dsg_gui_hobphone);
    ds_jp.setEnabled(tree.isEnabled());
    ds_jp.ds_label.setFont(tree.getFont());
    ds_jp.ds_label.setText(str_value);
    ds_jp.ds_label.setSelected(isSelected);
    ds_jp.ds_label.setFocus(hasFocus);
    // Requires every tree node to be a DefaultMutableTreeNode whose user object is a scheme,
    // otherwise the casts throw.
    scheme dsl_sch= (scheme)((DefaultMutableTreeNode)value).getUserObject();

    int in_type= dsl_sch.in_type;
    // nodes that are not activated get a color hint and an info tooltip
    if (dsl_sch.in_state != 2)
      {
      if (in_type==33)
        {
        ds_jp.ds_label.setForeground (Color.LIGHT_GRAY);
        ds_jp.setToolTipText(dsg_gui_hobphone.m_load("\034")+dsl_sch.str_owner_dn);
        }
      if (in_type==34)
        ds_jp.setToolTipText(dsg_gui_hobphone.m_load("\034")+dsg_gui_hobphone.strg_dn_pbx);
      }

    // Types not listed here (anything other than 30 to 34) get no icon.
    switch (in_type)
      {
      case 30:
        ds_jp.ds_label.setIcon (dsg_gui_hobphone.ds_ico_hobphone);
        break;
      case 31:
        ds_jp.ds_label.setIcon (dsg_gui_hobphone.ds_ico_sip_profile);
        break;
      case 32:
        ds_jp.ds_label.setIcon (dsg_gui_hobphone.ds_ico_profile);
        break;
      case 34:
        ds_jp.ds_label.setIcon (dsg_gui_hobphone.ds_ico_pbx_entries);
        break;

      // For example, a PBX entry with in_state 2 gets the normal icon, and one with any other
      // state gets the disabled icon plus the grey text set above.
      case 33:
        if (dsl_sch.in_state == 2)
          ds_jp.ds_label.setIcon (dsg_gui_hobphone.ds_ico_pbx_entry);
        else
          ds_jp.ds_label.setIcon (dsg_gui_hobphone.ds_ico_pbx_entry_disabled);
        break;
      } // switch (in_type)

    return ds_jp;
    } // getTreeCellRendererComponent ()


  /**
   * Width is toggle plus label and height is the larger of the two. Without a toggle the result is
   * just the label size, for example 80 by 16.
   */
  public Dimension getPreferredSize()
    {
    Dimension ds_dim_label= ds_label.getPreferredSize();
    Dimension ds_dim_check= new Dimension();
    if (ds_toggle != null)
      ds_dim_check= ds_toggle.getPreferredSize();
    return new Dimension(ds_dim_check.width + ds_dim_label.width, ds_dim_check.height < ds_dim_label.height?ds_dim_label.height:ds_dim_check.height);
    }


  /**
   * The shorter child is centred vertically. For example, a 20 pixel high toggle and a 16 pixel
   * label put the label at y = (20 - 16) / 2 = 2. Without a toggle the label sits at 0, 0.
   */
  public void doLayout()
    {
    Dimension ds_dim_label= ds_label.getPreferredSize();
    int in_y_ds_check= 0;
    int in_y_ds_label= 0;
    Dimension ds_dim_check= new Dimension();
    if (ds_toggle != null)
      {
      ds_dim_check= ds_toggle.getPreferredSize();
      if (ds_dim_check.height < ds_dim_label.height)
        in_y_ds_check= (ds_dim_label.height - ds_dim_check.height)/2;
      else
        in_y_ds_label= (ds_dim_check.height - ds_dim_label.height)/2;
      ds_toggle.setLocation(0, in_y_ds_check);
      ds_toggle.setBounds(0, in_y_ds_check, ds_dim_check.width, ds_dim_check.height);
      }
    ds_label.setLocation(ds_dim_check.width, in_y_ds_label);
    ds_label.setBounds(ds_dim_check.width, in_y_ds_label, ds_dim_label.width, ds_dim_label.height);
    }


  /**
   * Look-and-feel colours become null, so Swing takes the background from the parent component
   * instead.
   */
  public void setBackground(Color ds_color)
    {
    if (ds_color instanceof ColorUIResource)
      ds_color= null;
    super.setBackground(ds_color);
    }

  } // class tglbtn_node_renderer()
