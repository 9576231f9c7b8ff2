/*
 * Holds a list of FirmwareEntry objects; the list passed in is stored rather than copied, and
 * m_get_entries returns it, so a caller's edits show up here.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.objects.IXStreamObject;

import java.util.ArrayList;

/**
 * FirmwareEntries Container to hold all FirmwareEntries
 *
 */
public class FirmwareEntries implements IXStreamObject
{
	/**
	 * Each constructor replaces this initial list at once.
	 */
	ArrayList<FirmwareEntry> entriesfrm = new ArrayList<FirmwareEntry>();

  public FirmwareEntries()
  {
    m_set_entries(new ArrayList<FirmwareEntry>());
  }

  public FirmwareEntries(ArrayList<FirmwareEntry> dsl_entries)
  {
    this.m_set_entries(dsl_entries);
  }

  public ArrayList<FirmwareEntry> m_get_entries()
  {
    return entriesfrm;
  }

  public void m_set_entries(ArrayList<FirmwareEntry> entries)
  {
    this.entriesfrm = entries;
  }

}
