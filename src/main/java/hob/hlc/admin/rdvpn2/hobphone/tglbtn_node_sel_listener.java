package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.admin.rdvpn2.helper.scheme;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

//selects the node under the mouse and shows a popup menu with the duplicate action
class tglbtn_node_sel_listener extends MouseAdapter
{
	private JTree ds_tree;
	Gui_hobphone dsg_gui_hobphone;

	tglbtn_node_sel_listener(Gui_hobphone dsl_gui_hobphone, JTree tree)
	{
		dsg_gui_hobphone = dsl_gui_hobphone;
		this.ds_tree = tree;
	}

	@Override
	public void mouseClicked(MouseEvent ds_e)
	{
	}

	@Override
	public void mousePressed(MouseEvent ds_ev)
	{
		mouseReleased(ds_ev);
	}

	@Override
	public void mouseReleased(MouseEvent ds_ev)
	{
		// The popup trigger fires on press on some platforms and on release on others.
		if (!ds_ev.isPopupTrigger())
			return;

		//get node and value
		int in_x = ds_ev.getX(), in_y = ds_ev.getY();
		// A negative row means the click hit empty space below the last node, so no menu is shown.
		int in_row = this.ds_tree.getRowForLocation(in_x, in_y);
		if (in_row < 0)
			return;

		TreePath ds_path = this.ds_tree.getPathForRow(in_row);
		if (ds_path == null)
			return;

		// Selecting the clicked node first lets the duplicate action work on the node the menu was
		// opened for.
		dsg_gui_hobphone.ds_tree.setSelectionPath(ds_path);

		boolean bo_show_duplicate = false;

		DefaultMutableTreeNode dsl_node = (DefaultMutableTreeNode) ds_path.getLastPathComponent();
		scheme dsl_sch_tomove = (scheme) dsl_node.getUserObject();
		// The duplicate item is offered only for state 2 with type 32 or 33; other nodes get an
		// empty popup.
		if (dsl_sch_tomove.in_state == 2 && (dsl_sch_tomove.in_type == 33 || dsl_sch_tomove.in_type == 32))
		{
			bo_show_duplicate = true;
		}

		//create popup_menu with the duplicate item
		dsg_gui_hobphone.dsg_popup.removeAll();

		AbstractAction dsl_act_duplicate = new AbstractAction(dsg_gui_hobphone.m_load("G"))
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				dsg_gui_hobphone.m_duplicate();
			}
		};

		if (bo_show_duplicate)
		{
			dsg_gui_hobphone.dsg_popup.add(dsl_act_duplicate);
		}

		//show popup menu
		dsg_gui_hobphone.dsg_popup.show(dsg_gui_hobphone.ds_tree, in_x, in_y);
	}
}
