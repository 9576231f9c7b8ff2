package hob.hlc.utilc;

/**
 * Stand-in for the maker's exception helper: the text shown for an exception.
 */
public class HelperExcep {
  public static String m_get_exception_msg(Exception ds_exc) {
    String str_msg = ds_exc.getLocalizedMessage();
    return (str_msg == null || str_msg.length() == 0) ? ds_exc.toString() : str_msg;
  }
}
