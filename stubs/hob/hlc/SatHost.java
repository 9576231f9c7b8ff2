package hob.hlc;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;

/**
 * Example host in place of the administration program: creates the plug-in by class name and
 * calls its cfg as the host does, on an HlSet over a data folder, and prints the return code.
 * Arguments: sat class name, id (DN), data folder[, edition[, ctype]].
 */
public class SatHost {
  public static void main(String[] args) throws Exception {
    if (args.length < 3) {
      System.err.println("usage: SatHost <sat class> <id (DN)> <data folder> [edition [ctype]]");
      System.exit(2);
    }
    Frame ds_parent = new Frame("Example host");
    ds_parent.setSize(300, 100);
    ds_parent.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    Hashtable<String, Object> ds_params = new Hashtable<String, Object>();
    if (args.length > 3) {
      ds_params.put("rdvpn_edition", args[3]);
    }
    if (args.length > 4) {
      ds_params.put("ctype", args[4]);
    }
    Sat ds_sat = (Sat)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    int in_ret = ds_sat.cfg(ds_parent, args[1], Character.valueOf('0'), new HlSet(new File(args[2])), null, ds_params);
    System.out.println("cfg returned " + in_ret);
    if (in_ret < 0) {
      System.exit(1);
    }
  }
}
