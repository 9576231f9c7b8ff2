/*
 * Holds a URL and a name. equals requires the exact same class, so a bookmark never equals a
 * wfa_bookmark with the same URL and name; hashCode uses the same two fields.
 */
package hob.rdvpn.usersettings;

import java.util.Objects;

/**
 * A bookmark: name and URL.
 */
public class bookmark {
  private String url;
  private String name;

  public bookmark (String strp_url, String strp_name) {
    url=strp_url;
    name=strp_name;
  }

  public String m_get_url () {
    return url;
  }

  public String m_get_name () {
    return name;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj != null && ds_obj.getClass() == getClass() && Objects.equals(url, ((bookmark)ds_obj).url) && Objects.equals(name, ((bookmark)ds_obj).name);
  }

  @Override
  public int hashCode () {
    return Objects.hash(url, name);
  }
}
