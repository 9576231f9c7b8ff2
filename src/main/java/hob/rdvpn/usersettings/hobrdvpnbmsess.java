package hob.rdvpn.usersettings;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobrdvpnbmsess</code>: the session bookmarks. No list is kept as an empty one, so that the
 * first item added and the last one removed make a difference.
 */
public class hobrdvpnbmsess {
  private ArrayList<session_bookmark> bookmarks;

  public hobrdvpnbmsess (ArrayList<session_bookmark> dsl_bookmarks) {
    // A null list becomes an empty one, so equals and hashCode never meet null. Order counts in
    // the comparison.
    bookmarks=dsl_bookmarks == null ? new ArrayList<session_bookmark>() : dsl_bookmarks;
  }

  public ArrayList<session_bookmark> m_get_bookmarks () {
    return bookmarks;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof hobrdvpnbmsess && bookmarks.equals(((hobrdvpnbmsess)ds_obj).bookmarks);
  }

  @Override
  public int hashCode () {
    return bookmarks.hashCode();
  }
}
