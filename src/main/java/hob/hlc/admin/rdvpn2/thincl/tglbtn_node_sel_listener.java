/*
 * Opens a context menu on the tree at the platform popup gesture. It first selects the row under
 * the pointer, so the GUI's m_duplicate acts on that node, and it offers Duplicate only for
 * type-53 nodes in state 0x02.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.scheme;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class tglbtn_node_sel_listener extends MouseAdapter
{
		private JTree           ds_tree;
		Gui_thincl dsg_gui_thincl;

		tglbtn_node_sel_listener(Gui_thincl dsl_gui_thincl, JTree tree)
		{
				dsg_gui_thincl=dsl_gui_thincl;
				ds_tree=tree;
		}

		/**
		 * Acts on the platform popup trigger, which fires on press on some platforms and on
		 * release on others.
		 */
		public void mousePressed(MouseEvent ds_ev)
		{
				mouseReleased( ds_ev);
		}

		public void mouseReleased(MouseEvent ds_ev)
		{
				if( !ds_ev.isPopupTrigger())
				  {
				          return;
				  }

				int        in_x        =ds_ev.getX();
				int        in_y        =ds_ev.getY();
				int        in_row      =ds_tree.getRowForLocation( in_x, in_y);

				// Clicks outside any row do nothing and leave the current selection unchanged.
				if( in_row < 0)
				  {
				          return;
				  }

				TreePath   ds_path     =ds_tree.getPathForRow( in_row);

				if( ds_path == null)
				  {
				          return;
				  }

				dsg_gui_thincl.ds_tree.setSelectionPath( ds_path);

				boolean                           bo_show_duplicate=false;
				DefaultMutableTreeNode            dsl_node         =(DefaultMutableTreeNode)ds_path.getLastPathComponent();
				scheme                 dsl_sch_tomove=(scheme)dsl_node.getUserObject();

				if(( dsl_sch_tomove.in_state == 0x02)&&( dsl_sch_tomove.in_type == 53))
				  {
				          bo_show_duplicate=true;
				  }

				// The popup is shared with the GUI and rebuilt on every trigger, so items from an
				// earlier click never linger; for other nodes it is shown with no items.
				dsg_gui_thincl.dsg_popup.removeAll();

				AbstractAction dsl_act_duplicate=new AbstractAction( dsg_gui_thincl.m_load("G"))
						{
								public void actionPerformed(ActionEvent e) {dsg_gui_thincl.m_duplicate(); }
						};

				if( bo_show_duplicate)
				  dsg_gui_thincl.dsg_popup.add( dsl_act_duplicate);

				dsg_gui_thincl.dsg_popup.show(dsg_gui_thincl.ds_tree, in_x, in_y);
		}

		/**
		 * Plain clicks are ignored here, and selection on an ordinary click stays with the tree's
		 * own handling.
		 */
		public void mouseClicked(MouseEvent ds_e)
		{
		}
}
