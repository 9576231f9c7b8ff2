/*
 * Holds a list of JobEntry objects by reference; the setter replaces the whole list, and the
 * getter returns the stored list, so callers edit it in place.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.objects.IXStreamObject;

import java.util.ArrayList;

/**
 * JobEntries Container to hold all JobEntries
 *
 */
public class JobEntries implements IXStreamObject
{
	ArrayList<JobEntry> entriesjob = new ArrayList<JobEntry>();
	
  public JobEntries()
  {
    m_set_entries(new ArrayList<JobEntry>());
  }

  public JobEntries(ArrayList<JobEntry> dsl_entries)
  {
    this.m_set_entries(dsl_entries);
  }
  
  public ArrayList<JobEntry> m_get_entries()
  {
    return entriesjob;
  }

  public void m_set_entries(ArrayList<JobEntry> entries)
  {
    this.entriesjob = entries;
  }

}
