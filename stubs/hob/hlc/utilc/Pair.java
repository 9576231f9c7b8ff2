package hob.hlc.utilc;

/**
 * Stand-in for the maker's pair of two values.
 */
public class Pair {
  private final Object ds_first;
  private final Object ds_second;

  public Pair(Object dsp_first, Object dsp_second) {
    ds_first = dsp_first;
    ds_second = dsp_second;
  }

  public Object m_get_first() {
    return ds_first;
  }

  public Object m_get_second() {
    return ds_second;
  }
}
