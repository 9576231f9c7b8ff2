/*
 * Holds one PBX entry: four texts and two numbers, set once by the constructor and read through
 * getters, with no setters and no checks. test_entry extends it, so thin-client test entries share
 * this shape.
 */
package hob.rdvpn.hobphone;

/**
 * One PBX entry: name, PBX address and port, comment, UDP gateway name, max. sessions.
 */
public class pbx_entry {
  private String name;
  private String pbx_ineta;
  private String comment;
  private String udp_gw_name;
  private int pbx_port;
  private int max_session;

  public pbx_entry (String strp_name, String strp_pbx_ineta, String strp_comment, String strp_udp_gw_name, int inp_pbx_port, int inp_max_session) {
    name=strp_name;
    pbx_ineta=strp_pbx_ineta;
    comment=strp_comment;
    udp_gw_name=strp_udp_gw_name;
    pbx_port=inp_pbx_port;
    max_session=inp_max_session;
  }

  public String m_get_name () {
    return name;
  }

  public String m_get_pbx_ineta () {
    return pbx_ineta;
  }

  public String m_get_comment () {
    return comment;
  }

  public String m_get_udp_gw_name () {
    return udp_gw_name;
  }

  public int m_get_pbx_port () {
    return pbx_port;
  }

  public int m_get_max_session () {
    return max_session;
  }
}
