/*
 * Holds a workstation's name, address, MAC address, port and wait time, fixed at construction.
 * equals compares all five fields, the strings null-safely, and through instanceof it also accepts
 * subclasses.
 */
package hob.rdvpn.usersettings;

import java.util.Objects;

/**
 * A desktop-on-demand workstation: name, host, MAC address, port and the time to wait for it.
 */
public class workstation {
  private String name;
  private String inetaddr;
  private String mac_address;
  private int port;
  private int wait_connect;

  public workstation (String strp_name, String strp_inetaddr, String strp_mac_address, int inp_port, int inp_wait_connect) {
    name=strp_name;
    inetaddr=strp_inetaddr;
    mac_address=strp_mac_address;
    port=inp_port;
    wait_connect=inp_wait_connect;
  }

  public String m_get_name () {
    return name;
  }

  public String m_get_inetaddr () {
    return inetaddr;
  }

  public String m_get_mac_address () {
    return mac_address;
  }

  public int m_get_port () {
    return port;
  }

  public int m_get_wait_connect () {
    return wait_connect;
  }

  @Override
  public boolean equals (Object ds_obj) {
    if (!(ds_obj instanceof workstation)) {
      return false;
    }
    workstation dsl_o=(workstation)ds_obj;
    return Objects.equals(name, dsl_o.name) && Objects.equals(inetaddr, dsl_o.inetaddr) && Objects.equals(mac_address, dsl_o.mac_address) && port == dsl_o.port && wait_connect == dsl_o.wait_connect;
  }

  @Override
  public int hashCode () {
    // Hashes only name, address and port. Objects equal in all five fields agree on these three,
    // so the hash stays consistent with equals; two entries differing only in wait time hash alike
    // but are unequal.
    return Objects.hash(name, inetaddr, port);
  }
}
