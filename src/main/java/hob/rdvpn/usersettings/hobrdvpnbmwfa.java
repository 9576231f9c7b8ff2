package hob.rdvpn.usersettings;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobrdvpnbmwfa</code>: the web file access bookmarks. No list is kept as an empty one, so that the
 * first item added and the last one removed make a difference.
 */
public class hobrdvpnbmwfa {
  private ArrayList<wfa_bookmark> bookmarks;

  public hobrdvpnbmwfa (ArrayList<wfa_bookmark> dsl_bookmarks) {
    // A null list becomes an empty one, so equals and hashCode never meet null. The given list is
    // kept, not copied.
    bookmarks=dsl_bookmarks == null ? new ArrayList<wfa_bookmark>() : dsl_bookmarks;
  }

  public ArrayList<wfa_bookmark> m_get_bookmarks () {
    return bookmarks;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof hobrdvpnbmwfa && bookmarks.equals(((hobrdvpnbmwfa)ds_obj).bookmarks);
  }

  @Override
  public int hashCode () {
    return bookmarks.hashCode();
  }
}
