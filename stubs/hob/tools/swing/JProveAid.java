package hob.tools.swing;

import hob.tools.ProveException;

import javax.swing.JTextField;

/**
 * Stand-in for the maker's field checks: each throws a ProveException naming the field when its
 * text breaks the rule.
 */
public class JProveAid {
  /**
   * The text (trimmed with bo_trim) must hold in_min to in_max characters.
   */
  public static void proveStrFld(JTextField ds_fld, int in_min, int in_max, boolean bo_trim) throws ProveException {
    int in_len = (bo_trim ? ds_fld.getText().trim() : ds_fld.getText()).length();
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

  /**
   * The text must be a host name or an IPv4 or IPv6 address; with bo_mandatory it must not be
   * empty, with bo_wildcard '*' may stand for a label.
   */
  public static void proveDnsFld(JTextField ds_fld, boolean bo_mandatory, boolean bo_wildcard) throws ProveException {
    String str = ds_fld.getText().trim();
    if (str.length() == 0) {
      if (bo_mandatory) {
        throw new ProveException("The host must not be empty.", ds_fld);
      }
      return;
    }
    String str_label = bo_wildcard ? "(\\*|[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)" : "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    if (str.length() > 253 || !(str.matches(str_label + "(\\." + str_label + ")*\\.?") || str.matches("[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*"))) {
      throw new ProveException("Invalid host name or address: " + str, ds_fld);
    }
  }

  /**
   * The text must be an IPv4 address in dotted form; with bo_empty_ok an empty field passes too.
   */
  public static void proveIP4Fld(JTextField ds_fld, boolean bo_empty_ok) throws ProveException {
    String str = ds_fld.getText() == null ? "" : ds_fld.getText().trim();
    if (bo_empty_ok && str.length() == 0) {
      return;
    }
    if (!str.matches("((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])")) {
      throw new ProveException("Invalid IPv4 address: " + str, ds_fld);
    }
  }
}
