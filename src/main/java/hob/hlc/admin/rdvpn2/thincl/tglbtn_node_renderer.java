/*
 * Draws each node of the configuration tree as a small panel holding a label and room for an
 * optional toggle button, and picks the label's icon from the type code of the scheme stored in
 * the node. Nodes of type 53 whose state is not 0x02 are greyed, get a tooltip naming their owner
 * DN, and show the disabled icon. The panel has no layout manager, so getPreferredSize and
 * doLayout place the toggle and label side by side by hand.
 */
package hob.hlc.admin.rdvpn2.thincl;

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
		protected JToggleButton        ds_toggle;
		protected tglbtn_tree_label    ds_label;
		/**
		 * Source of the icons and localized strings.
		 */
		private Gui_thincl dsg_gui_thincl;

		public tglbtn_node_renderer(Gui_thincl dsl_gui_thincl)
		{
				dsg_gui_thincl=dsl_gui_thincl;
				setLayout(null);
				add(ds_label=new tglbtn_tree_label());
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus)
		{
				String        str_value=               tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus);
				tglbtn_node_renderer ds_jp;

				// A new panel is built on each call instead of reconfiguring this one, so every
				// rendered row gets its own component.
				ds_jp=new tglbtn_node_renderer(dsg_gui_thincl);
				ds_jp.setEnabled( tree.isEnabled());

				ds_jp.ds_label.setFont( tree.getFont());
				ds_jp.ds_label.setText(str_value);
				ds_jp.ds_label.setSelected( isSelected);
				ds_jp.ds_label.setFocus(    hasFocus);

				// Every node must be a DefaultMutableTreeNode carrying a scheme, or these casts
				// throw ClassCastException.
				DefaultMutableTreeNode md_node    =(DefaultMutableTreeNode)value;
				scheme                 dsl_sch    =(scheme)md_node.getUserObject();
				int                    in_type    =dsl_sch.in_type;

				if(( dsl_sch.in_state != 0x02)&&( in_type == 53))
				  {
				          ds_jp.ds_label.setForeground(Color.LIGHT_GRAY);
				          ds_jp.setToolTipText(dsg_gui_thincl.m_load("\u001c")+dsl_sch.str_owner_dn);
				  }

				// Type codes outside 50 to 55 leave the label without an icon.
				switch( in_type)
				{
						case 50: { ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_thincl);                 } break;
						case 51: { ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_test);                    } break;
						case 52: { ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_test_entries);             } break;
						case 53:
						{
								if( dsl_sch.in_state == 0x02) ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_test_entry);
								else                           ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_test_entry_disabled);
						}
						break;
						case 54: { ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_thinclients);             } break;
						case 55: { ds_jp.ds_label.setIcon(dsg_gui_thincl.ds_ico_thinclient);              } break;
				}

				return( ds_jp);
		}

		public Dimension getPreferredSize()
		{
				Dimension ds_dim_label= ds_label.getPreferredSize();
				Dimension ds_dim_check=new Dimension();

				if( ds_toggle != null)
				  {
				          ds_dim_check= ds_toggle.getPreferredSize();
				  }

				// Width is the sum of the two widths and height is the larger height, so a 20x16
				// toggle and an 80x20 label give 100x20; with no toggle the label's size alone is
				// used.
				return( new Dimension( ds_dim_check.width+ds_dim_label.width, ds_dim_check.height < ds_dim_label.height ? ds_dim_label.height : ds_dim_check.height));
		}

		public void doLayout()
		{
				Dimension ds_dim_label= ds_label.getPreferredSize();
				int       in_y_ds_check=0;
				int       in_y_ds_label=0;
				Dimension ds_dim_check=new Dimension();

				if( ds_toggle != null)
				  {
				          ds_dim_check= ds_toggle.getPreferredSize();

				          if( ds_dim_check.height < ds_dim_label.height)
				          {
				                  // Centres the shorter child vertically: with heights 16 and 20
				                  // the toggle sits at y=2.
				                  in_y_ds_check=(ds_dim_label.height-ds_dim_check.height)/2;
				          }
				          else
				          {
				                  in_y_ds_label=(ds_dim_check.height-ds_dim_label.height)/2;
				          }

				          ds_toggle.setLocation(0, in_y_ds_check);
				          ds_toggle.setBounds(0, in_y_ds_check, ds_dim_check.width, ds_dim_check.height);
				  }

				ds_label.setLocation( ds_dim_check.width, in_y_ds_label);
				ds_label.setBounds( ds_dim_check.width, in_y_ds_label, ds_dim_label.width, ds_dim_label.height);
		}

		public void setBackground(Color ds_color)
		{
				// Look-and-feel colours arrive as ColorUIResource, and setting them to null makes
				// the panel take its parent's background.
				if( ds_color instanceof ColorUIResource)
				  {
				          ds_color=null;
				  }

				super.setBackground( ds_color);
		}
}
