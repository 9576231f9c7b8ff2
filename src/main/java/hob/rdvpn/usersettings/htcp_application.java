/*
 * Wraps one address string. Two applications are equal when their strings are equal or both null,
 * and the hash follows the same string.
 */
package hob.rdvpn.usersettings;

/**
 * An application reached through the tunnel: its IPv4 address.
 */
public class htcp_application {
  private String ineta;

  public htcp_application (String strp_ineta) {
    ineta=strp_ineta;
  }

  public String m_get_ineta () {
    return ineta;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof htcp_application && java.util.Objects.equals(ineta, ((htcp_application)ds_obj).ineta);
  }

  @Override
  public int hashCode () {
    return java.util.Objects.hashCode(ineta);
  }
}
