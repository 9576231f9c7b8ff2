/*
 * Adds domain, user, password and a read-only flag to a bookmark. equals first runs the bookmark
 * check of exact class, URL and name, then compares the four added values. hashCode mixes the
 * bookmark hash with domain and user only.
 */
package hob.rdvpn.usersettings;

import java.util.Objects;

/**
 * A web file access bookmark: a bookmark with domain, credentials and read-only flag.
 */
public class wfa_bookmark extends bookmark {
  private String domain;
  private String user;
  private String password;
  private boolean read_only;

  public wfa_bookmark (String strp_url, String strp_name, String strp_domain, String strp_user, String strp_password, boolean bop_read_only) {
    super(strp_url, strp_name);
    domain=strp_domain;
    user=strp_user;
    password=strp_password;
    read_only=bop_read_only;
  }

  public String m_get_domain () {
    return domain;
  }

  public String m_get_user () {
    return user;
  }

  public String m_get_password () {
    return password;
  }

  public boolean m_is_read_only () {
    return read_only;
  }

  @Override
  public boolean equals (Object ds_obj) {
    if (!super.equals(ds_obj)) {
      return false;
    }
    // The cast cannot fail: super.equals returned true only for an object of exactly this object's
    // class.
    wfa_bookmark dsl_o=(wfa_bookmark)ds_obj;
    return Objects.equals(domain, dsl_o.domain) && Objects.equals(user, dsl_o.user) && Objects.equals(password, dsl_o.password) && read_only == dsl_o.read_only;
  }

  @Override
  public int hashCode () {
    return Objects.hash(super.hashCode(), domain, user);
  }
}
