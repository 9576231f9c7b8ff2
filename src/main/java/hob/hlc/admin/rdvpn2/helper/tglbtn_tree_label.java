/*
 * Draws a tree node's label. The flags stored by setSelected and setFocus decide whether
 * paintComponent fills the selection background and outlines the focus rectangle, and it does both
 * before super paints the icon and text over them.
 */
package hob.hlc.admin.rdvpn2.helper;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Label with which the tree renderers draw a node: icon and text, the selection background and
 * the focus border.
 */
public class tglbtn_tree_label extends JLabel {
  private boolean bo_selected;
  private boolean bo_focus;

  public void setSelected (boolean bo_sel) {
    bo_selected=bo_sel;
  }

  public void setFocus (boolean bo_foc) {
    bo_focus=bo_foc;
  }

  @Override
  public void paintComponent (Graphics g) {
    int in_x=0;
    if (getIcon() != null && getText() != null) {
      // Both shapes begin right of the icon, so a 16-pixel icon with gap 4 gives in_x 19; when the
      // icon or the text is null, they start at 0 and cover the whole label.
      in_x=getIcon().getIconWidth() + Math.max(0, getIconTextGap() - 1);
    }
    if (bo_selected) {
      g.setColor(UIManager.getColor("Tree.selectionBackground"));
      g.fillRect(in_x, 0, getWidth() - 1 - in_x, getHeight() - 1);
    }
    if (bo_focus) {
      Color ds_col=UIManager.getColor("Tree.selectionBorderColor");
      g.setColor(ds_col != null ? ds_col : Color.BLACK);
      g.drawRect(in_x, 0, getWidth() - 1 - in_x, getHeight() - 1);
    }
    super.paintComponent(g);
  }
}
