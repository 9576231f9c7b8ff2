/*
 * Holds one SIP profile of five texts and two flags, set once by the constructor and read through
 * getters, with no setters. The PBX entry is referred to by its name as a plain string, not by a
 * pbx_entry object. The shared secret is stored and returned as given, and no field is checked, so
 * nulls pass straight through to callers.
 */
package hob.rdvpn.hobphone;

/**
 * One SIP profile: name, SIP full name, shared secret, the name of its PBX entry, display number,
 * use of SRTP and auto register.
 */
public class profile {
  private String name;
  private String sip_fullname;
  private String sip_shared_secret;
  private String pbx_profile;
  private String sip_display_number;
  private boolean use_srtp;
  private boolean auto_register;

  public profile (String strp_name, String strp_sip_fullname, String strp_sip_shared_secret, String strp_pbx_profile, String strp_sip_display_number, boolean bop_use_srtp, boolean bop_auto_register) {
    name=strp_name;
    sip_fullname=strp_sip_fullname;
    sip_shared_secret=strp_sip_shared_secret;
    pbx_profile=strp_pbx_profile;
    sip_display_number=strp_sip_display_number;
    use_srtp=bop_use_srtp;
    auto_register=bop_auto_register;
  }

  public String m_get_name () {
    return name;
  }

  public String m_get_sip_fullname () {
    return sip_fullname;
  }

  public String m_get_sip_shared_secret () {
    return sip_shared_secret;
  }

  public String m_get_pbx_profile () {
    return pbx_profile;
  }

  public String m_get_sip_display_number () {
    return sip_display_number;
  }

  public boolean m_is_use_srtp () {
    return use_srtp;
  }

  public boolean m_is_auto_register () {
    return auto_register;
  }
}
