package hob.tools;

/**
 * Stand-in for the maker's exception of a field that breaks its rule; getSrc gives the field.
 */
public class ProveException extends Exception {
  private final Object ds_src;

  public ProveException(String str_msg, Object dsp_src) {
    super(str_msg);
    ds_src = dsp_src;
  }

  public Object getSrc() {
    return ds_src;
  }
}
