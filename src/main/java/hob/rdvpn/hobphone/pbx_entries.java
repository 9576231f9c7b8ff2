/*
 * Holds the list of PBX entries under one root; the constructor and the setter store the caller's
 * list itself, without copying it.
 */
package hob.rdvpn.hobphone;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobphonepbx</code>: the PBX entries.
 */
public class pbx_entries {
  private ArrayList<pbx_entry> entries;

  public pbx_entries (ArrayList<pbx_entry> dsl_entries) {
    entries=dsl_entries;
  }

  public ArrayList<pbx_entry> m_get_entries () {
    return entries;
  }

  public void m_set_entries (ArrayList<pbx_entry> dsl_entries) {
    entries=dsl_entries;
  }
}
