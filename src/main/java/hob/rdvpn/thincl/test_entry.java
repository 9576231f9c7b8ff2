package hob.rdvpn.thincl;

import hob.rdvpn.hobphone.pbx_entry;

/**
 * One test entry of the thin-client configuration; it holds what a PBX entry holds.
 */
public class test_entry extends pbx_entry {
  public test_entry (String strp_name, String strp_pbx_ineta, String strp_comment, String strp_udp_gw_name, int inp_pbx_port, int inp_max_session) {
    // Same fields and order as pbx_entry. In the XML only the alias tells them apart.
    super(strp_name, strp_pbx_ineta, strp_comment, strp_udp_gw_name, inp_pbx_port, inp_max_session);
  }
}
