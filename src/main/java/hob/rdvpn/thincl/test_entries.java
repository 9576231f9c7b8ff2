/*
 * Holds the thin-client configuration root: a list of test entries plus the thin-client, firmware,
 * application and job holders. The no-argument constructor starts an empty entry list, and the
 * other takes the caller's list. Each group getter unwraps its holder's entry list and gives null
 * while that holder is null, so callers must check for null, not only for an empty list.
 */
package hob.rdvpn.thincl;

import hob.hlc.admin.rdvpn2.thincl.ApplicationEntries;
import hob.hlc.admin.rdvpn2.thincl.ApplicationEntry;
import hob.hlc.admin.rdvpn2.thincl.FirmwareEntries;
import hob.hlc.admin.rdvpn2.thincl.FirmwareEntry;
import hob.hlc.admin.rdvpn2.thincl.JobEntries;
import hob.hlc.admin.rdvpn2.thincl.JobEntry;
import hob.hlc.admin.rdvpn2.thincl.ThinClientEntries;
import hob.hlc.admin.rdvpn2.thincl.ThinClientEntry;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobreservec</code>: the test entries and the thin clients, and the
 * firmware, application and job lists that the save splices in before the closing tag.
 */
public class test_entries {
  private ArrayList<test_entry> entries;
  private ThinClientEntries thinclients;
  private FirmwareEntries firmware;
  private ApplicationEntries application;
  private JobEntries job;

  /**
   * Starting with an empty list means a freshly built object gives an empty list, not null, from
   * m_get_entries.
   */
  public test_entries () {
    entries=new ArrayList<test_entry>();
  }

  public test_entries (ArrayList<test_entry> dsl_entries) {
    entries=dsl_entries;
  }

  public ArrayList<test_entry> m_get_entries () {
    return entries;
  }

  public void m_set_entries (ArrayList<test_entry> dsl_entries) {
    entries=dsl_entries;
  }

  public ArrayList<ThinClientEntry> m_get_thinclients () {
    return thinclients == null ? null : thinclients.m_get_entries();
  }

  public void m_set_thinclients (ThinClientEntries dsl_thinclients) {
    thinclients=dsl_thinclients;
  }

  public ArrayList<FirmwareEntry> m_get_firmware () {
    return firmware == null ? null : firmware.m_get_entries();
  }

  public ArrayList<ApplicationEntry> m_get_application () {
    return application == null ? null : application.m_get_entries();
  }

  public ArrayList<JobEntry> m_get_job () {
    return job == null ? null : job.m_get_entries();
  }
}
