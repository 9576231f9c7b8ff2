/*
 * Holds the list of SIP profiles under one root; the constructor and the setter store the caller's
 * list as is.
 */
package hob.rdvpn.hobphone;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobphoneconfig</code>: the SIP profiles.
 */
public class sip_profile {
  private ArrayList<profile> profiles;

  public sip_profile (ArrayList<profile> dsl_profiles) {
    profiles=dsl_profiles;
  }

  public ArrayList<profile> m_get_profiles () {
    return profiles;
  }

  public void m_set_profiles (ArrayList<profile> dsl_profiles) {
    profiles=dsl_profiles;
  }
}
