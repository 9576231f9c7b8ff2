/*
 * Holds the language text and the flyer flag, set once by the constructor. equals compares both,
 * the language null-safely, and the hash uses both; hobrdvpnuser relies on this when comparing.
 */
package hob.rdvpn.usersettings;

/**
 * Other user settings: language and whether the flyer is shown.
 */
public class others {
  private String language;
  private boolean flyer;

  public others (String strp_language, boolean bop_flyer) {
    language=strp_language;
    flyer=bop_flyer;
  }

  public String m_get_language () {
    return language;
  }

  public boolean m_get_flyer () {
    return flyer;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof others && java.util.Objects.equals(language, ((others)ds_obj).language) && flyer == ((others)ds_obj).flyer;
  }

  @Override
  public int hashCode () {
    return java.util.Objects.hash(language, flyer);
  }
}
