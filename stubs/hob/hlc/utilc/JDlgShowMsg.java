package hob.hlc.utilc;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Stand-in for the maker's message box: shows the message and waits for OK.
 */
public class JDlgShowMsg {
  public static int swingMsgBox(Component dsl_parent, boolean bo_modal, String str_title, String str_msg, int in_type, Object ds_opt1, Object ds_opt2) {
    JOptionPane.showMessageDialog(dsl_parent, str_msg, str_title, JOptionPane.ERROR_MESSAGE);
    return 0;
  }
}
