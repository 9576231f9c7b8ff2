package hob.tools.logging;

/**
 * Stand-in for the maker's log: writes each entry to the error stream.
 */
public class Log {
  public static final Log ds_log = new Log();

  public void m_log(Object ds_src, int in_level, String str_msg, Integer ds_code, Throwable ds_exc) {
    System.err.println(in_level + " " + ds_code + ": " + str_msg + (ds_exc == null ? "" : " " + ds_exc));
  }

  public void m_trace(Object ds_src, String str_msg, byte[] byr_data) {
    System.err.println(str_msg + " (" + (byr_data == null ? 0 : byr_data.length) + " bytes)");
  }
}
