package hob.hlc.admin.rdvpn;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node that carries a toggle button; the plug-ins only test for it.
 */
public class tglbtn_node extends DefaultMutableTreeNode {
}
