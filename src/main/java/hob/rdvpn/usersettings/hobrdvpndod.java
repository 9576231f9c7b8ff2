package hob.rdvpn.usersettings;

import java.util.ArrayList;

/**
 * Root of the attribute <code>hobrdvpndod</code>: the desktop-on-demand workstations. No list is kept as an empty one, so that the
 * first item added and the last one removed make a difference.
 */
public class hobrdvpndod {
  private ArrayList<workstation> workstations;

  public hobrdvpndod (ArrayList<workstation> dsl_workstations) {
    // A null list becomes an empty one, so equals and hashCode never meet null. Order counts in
    // the comparison.
    workstations=dsl_workstations == null ? new ArrayList<workstation>() : dsl_workstations;
  }

  public ArrayList<workstation> m_get_workstations () {
    return workstations;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof hobrdvpndod && workstations.equals(((hobrdvpndod)ds_obj).workstations);
  }

  @Override
  public int hashCode () {
    return workstations.hashCode();
  }
}
