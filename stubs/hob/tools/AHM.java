package hob.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Stand-in for the maker's AWT helper: centres a window on the screen.
 */
public class AHM {
  public static void centerComponent(Component ds_comp) {
    Dimension ds_screen = Toolkit.getDefaultToolkit().getScreenSize();
    ds_comp.setLocation(Math.max(0, (ds_screen.width - ds_comp.getWidth()) / 2), Math.max(0, (ds_screen.height - ds_comp.getHeight()) / 2));
  }
}
