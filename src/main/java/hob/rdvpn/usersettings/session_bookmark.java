/*
 * Holds six strings fixed at construction. Equality and hash both go through m_values, which lists
 * the fields in a fixed order, so the two stay consistent; a field added to that array counts for
 * both.
 */
package hob.rdvpn.usersettings;

import java.util.Arrays;

/**
 * A session bookmark: name, description, DN of the session, icon, start mode and type.
 */
public class session_bookmark {
  private String name;
  private String description;
  private String dn;
  private String icon;
  private String startas;
  private String type;

  public session_bookmark (String strp_name, String strp_description, String strp_dn, String strp_icon, String strp_startas, String strp_type) {
    name=strp_name;
    description=strp_description;
    dn=strp_dn;
    icon=strp_icon;
    startas=strp_startas;
    type=strp_type;
  }

  public String m_get_name () {
    return name;
  }

  public String m_get_description () {
    return description;
  }

  public String m_get_dn () {
    return dn;
  }

  public String m_get_icon () {
    return icon;
  }

  public String m_get_startas () {
    return startas;
  }

  public String m_get_type () {
    return type;
  }

  /**
   * Order matters for Arrays.equals, so two bookmarks with name and description swapped differ; a
   * null field equals a null field.
   */
  private String[] m_values () {
    return new String[] { name, description, dn, icon, startas, type };
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof session_bookmark && Arrays.equals(m_values(), ((session_bookmark)ds_obj).m_values());
  }

  @Override
  public int hashCode () {
    return Arrays.hashCode(m_values());
  }
}
