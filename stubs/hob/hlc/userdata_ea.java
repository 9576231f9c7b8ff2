package hob.hlc;

/**
 * Stand-in for the host program's entry of a directory attribute: the DN of the object that
 * holds it, its bytes (null when the object has none) and the object that a plug-in reads from
 * them.
 */
public class userdata_ea {
  private String str_rdn;
  private String str_parent_dn;
  private byte[] byr_data;
  private Object ds_object;

  public userdata_ea(String strp_rdn, String strp_parent_dn, byte[] byrp_data) {
    str_rdn = strp_rdn;
    str_parent_dn = strp_parent_dn;
    byr_data = byrp_data;
  }

  public String m_get_dn() {
    return (str_parent_dn == null || str_parent_dn.length() == 0) ? str_rdn : str_rdn + "," + str_parent_dn;
  }

  /**
   * The id of the object, which is its DN.
   */
  public String m_get_id() {
    return m_get_dn();
  }

  public byte[] m_get_data() {
    return byr_data;
  }

  public Object get_ds_object() {
    return ds_object;
  }

  public void set_ds_object(Object dsp_object) {
    ds_object = dsp_object;
  }
}
