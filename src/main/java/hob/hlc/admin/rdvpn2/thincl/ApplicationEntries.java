/*
 * Holds a list of ApplicationEntry objects by reference: the constructors and setter keep the list
 * they are given rather than a copy, and the getter returns that same list.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.objects.IXStreamObject;

import java.util.ArrayList;

/**
 * ApplicationEntries Container to hold all ApplicationEntries
 *
 */
public class ApplicationEntries implements IXStreamObject
{
	ArrayList<ApplicationEntry> entriesapp = new ArrayList<ApplicationEntry>();

	public ApplicationEntries()
	{
    m_set_entries(new ArrayList<ApplicationEntry>());
  }

	public ApplicationEntries(ArrayList<ApplicationEntry> dsl_entries)
  {
    this.m_set_entries(dsl_entries);
  }
  
	public ArrayList<ApplicationEntry> m_get_entries()
	{
		return entriesapp;
	}

	public void m_set_entries(ArrayList<ApplicationEntry> entries)
  {
    // Null is stored as is, so m_get_entries then returns null.
    this.entriesapp = entries;
  }
}
