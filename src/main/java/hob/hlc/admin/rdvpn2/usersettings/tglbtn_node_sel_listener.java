package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
* Node Selection Listener shows the popup menu for a node in the tree and offers
* move or duplicate only where the node allows it
*
*/


class tglbtn_node_sel_listener extends MouseAdapter {

  private JTree ds_tree;

  Gui_rdvpn2 dsg_gui_rdvpn;

  tglbtn_node_sel_listener(Gui_rdvpn2 dsl_gui_rdvpn, JTree tree) {
    dsg_gui_rdvpn = dsl_gui_rdvpn;
    ds_tree = tree;
  }

  public void mouseClicked(MouseEvent ds_e) {
  }

  public void mousePressed(MouseEvent ds_ev) {
    mouseReleased(ds_ev);
  }

  /**
  * Selects the node under the cursor and opens the popup menu for it, on the platform's popup
  * trigger, whether it comes with the press or the release
  *
  * @param ds_ev MouseEvent
  */
  public void mouseReleased(MouseEvent ds_ev) {
    if(!ds_ev.isPopupTrigger()) {
      return;
    }
    int in_x = ds_ev.getX();
    int in_y = ds_ev.getY();
    int in_row = ds_tree.getRowForLocation(in_x, in_y);
    if(in_row < 0) {
      return;
    }
    TreePath ds_path = ds_tree.getPathForRow(in_row);
    if(ds_path == null) {
      return;
    }
    dsg_gui_rdvpn.ds_tree.setSelectionPath(ds_path);

    boolean bo_show_move = false;
    boolean bo_show_duplicate = false;

    DefaultMutableTreeNode dsl_node = (DefaultMutableTreeNode)ds_path.getLastPathComponent();
    scheme dsl_sch = (scheme)dsl_node.getUserObject();

    // inherited or default: no move; own: move
    if (dsl_sch.in_state == 2) {
      // own nodes of these types: movable and duplicable
      if (dsl_sch.in_type == 3 || dsl_sch.in_type == 5
                  || dsl_sch.in_type == 7) {
        bo_show_move = true;
        bo_show_duplicate  = true;
      }
      // duplicate only
      if (dsl_sch.in_type == 9) {
        bo_show_duplicate  = true;
      }
    }

    dsg_gui_rdvpn.dsg_popup.removeAll();
    // create menu actions
    AbstractAction dsl_act_up = new AbstractAction(dsg_gui_rdvpn.m_load("\u0007")) {
      public void actionPerformed(ActionEvent e) {
        dsg_gui_rdvpn.m_move(true);
      }
    };

    AbstractAction dsl_act_down = new AbstractAction(dsg_gui_rdvpn.m_load("\u0011")) {
      public void actionPerformed(ActionEvent e) {
        dsg_gui_rdvpn.m_move(false);
      }
    };

    AbstractAction dsl_act_duplicate = new AbstractAction(dsg_gui_rdvpn.m_load("G")) {
      public void actionPerformed(ActionEvent e) {
        dsg_gui_rdvpn.m_duplicate();
      }
    };

    if (bo_show_move) {
      dsg_gui_rdvpn.dsg_popup.add(dsl_act_up);
      dsg_gui_rdvpn.dsg_popup.add(dsl_act_down);
    }
    if (bo_show_duplicate) {
      dsg_gui_rdvpn.dsg_popup.add(dsl_act_duplicate);
    }
    dsg_gui_rdvpn.dsg_popup.show(dsg_gui_rdvpn.ds_tree, in_x, in_y);
  }
}
