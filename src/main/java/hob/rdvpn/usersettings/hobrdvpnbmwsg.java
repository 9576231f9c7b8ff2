package hob.rdvpn.usersettings;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobrdvpnbmwsg</code>: the web server gate bookmarks. No list is kept as an empty one, so that the
 * first item added and the last one removed make a difference.
 */
public class hobrdvpnbmwsg {
  private ArrayList<bookmark> bookmarks;

  public hobrdvpnbmwsg (ArrayList<bookmark> dsl_bookmarks) {
    // A null list becomes an empty one, so equals and hashCode never meet null. Order counts in
    // the comparison.
    bookmarks=dsl_bookmarks == null ? new ArrayList<bookmark>() : dsl_bookmarks;
  }

  public ArrayList<bookmark> m_get_bookmarks () {
    return bookmarks;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof hobrdvpnbmwsg && bookmarks.equals(((hobrdvpnbmwsg)ds_obj).bookmarks);
  }

  @Override
  public int hashCode () {
    return bookmarks.hashCode();
  }
}
