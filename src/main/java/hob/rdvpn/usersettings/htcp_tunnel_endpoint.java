/*
 * Wraps one address string, compared null-safely in equals and hashed alike, so end points can be
 * matched in lists and whole lists compared.
 */
package hob.rdvpn.usersettings;

/**
 * A tunnel end point: its IPv4 address.
 */
public class htcp_tunnel_endpoint {
  private String ineta;

  public htcp_tunnel_endpoint (String strp_ineta) {
    ineta=strp_ineta;
  }

  public String m_get_ineta () {
    return ineta;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof htcp_tunnel_endpoint && java.util.Objects.equals(ineta, ((htcp_tunnel_endpoint)ds_obj).ineta);
  }

  @Override
  public int hashCode () {
    return java.util.Objects.hashCode(ineta);
  }
}
