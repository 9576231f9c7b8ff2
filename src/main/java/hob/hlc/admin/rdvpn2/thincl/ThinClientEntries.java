/*
 * Holds a list of ThinClientEntry objects; the constructors and setter keep the list they are
 * given, and the getter returns it, so the container and its callers share one list.
 */
package hob.hlc.admin.rdvpn2.thincl;

import java.util.ArrayList;

/**
 * ClientobjektContainer
 *
 */
public class ThinClientEntries
{
  ArrayList<ThinClientEntry> entriesth = new ArrayList<ThinClientEntry>();
  
  public ThinClientEntries()
  {
    m_set_entries(new ArrayList<ThinClientEntry>());
  }

  public ThinClientEntries(ArrayList<ThinClientEntry> dsl_entries)
  {
    this.m_set_entries(dsl_entries);
  }
  
  public ArrayList<ThinClientEntry> m_get_entries()
  {
    return entriesth;
  }

  public void m_set_entries(ArrayList<ThinClientEntry> entries)
  {
    this.entriesth = entries;
  }
}
