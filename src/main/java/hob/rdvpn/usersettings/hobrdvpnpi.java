/*
 * Holds two lists, tunnel end points and applications. The constructor replaces a null argument by
 * a new empty list, so neither getter gives null for an object built here. Equality compares both
 * lists element by element and in order, and the hash is the sum of both list hashes, so equal
 * objects hash alike.
 */
package hob.rdvpn.usersettings;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobrdvpnpi</code>: the tunnel end points and applications. No list
 * is kept as an empty one.
 */
public class hobrdvpnpi {
  private ArrayList<htcp_tunnel_endpoint> tunnel_endpoints;
  private ArrayList<htcp_application> applications;

  public hobrdvpnpi (ArrayList<htcp_tunnel_endpoint> dsl_tunnel_endpoints, ArrayList<htcp_application> dsl_applications) {
    tunnel_endpoints=dsl_tunnel_endpoints == null ? new ArrayList<htcp_tunnel_endpoint>() : dsl_tunnel_endpoints;
    applications=dsl_applications == null ? new ArrayList<htcp_application>() : dsl_applications;
  }

  public ArrayList<htcp_tunnel_endpoint> m_get_tunnel_endpoints () {
    return tunnel_endpoints;
  }

  public ArrayList<htcp_application> m_get_applications () {
    return applications;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof hobrdvpnpi && tunnel_endpoints.equals(((hobrdvpnpi)ds_obj).tunnel_endpoints) && applications.equals(((hobrdvpnpi)ds_obj).applications);
  }

  @Override
  public int hashCode () {
    return tunnel_endpoints.hashCode() + applications.hashCode();
  }
}
