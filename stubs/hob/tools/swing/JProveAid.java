package hob.tools.swing;

import hob.tools.ProveException;

import javax.swing.JTextField;

/**
 * Stand-in for the maker's field checks: each throws a ProveException naming the field when its
 * text breaks the rule.
 */
public class JProveAid {
  /**
   * The text must hold in_min to in_max characters; with bo_empty_ok an empty field passes too.
   */
  public static void proveStrFld(JTextField ds_fld, int in_min, int in_max, boolean bo_empty_ok) throws ProveException {
    int in_len = ds_fld.getText().length();
    if (bo_empty_ok && in_len == 0) {
      return;
    }
    if (in_len < in_min || in_len > in_max) {
      throw new ProveException("The field must hold " + in_min + " to " + in_max + " characters.", ds_fld);
    }
  }

  /**
   * The text (trimmed with bo_trim) must be a whole number from in_min to in_max.
   */
  public static void proveIntFld(JTextField ds_fld, int in_min, int in_max, boolean bo_trim) throws ProveException {
    String str_val = bo_trim ? ds_fld.getText().trim() : ds_fld.getText();
    long il_val;
    try {
      il_val = Long.parseLong(str_val);
    } catch (NumberFormatException ds_exc) {
      il_val = Long.MIN_VALUE;
    }
    if (il_val < in_min || il_val > in_max) {
      throw new ProveException("The field must hold a number from " + in_min + " to " + in_max + ".", ds_fld);
    }
  }
}
