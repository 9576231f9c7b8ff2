package hob.rdvpn.usersettings;

import hob.rdvpn.portlet;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Root of the attribute <code>hobrdvpnuser</code>: the user's portlets and other settings. No
 * list is kept as an empty one.
 */
public class hobrdvpnuser {
  private ArrayList<portlet> portlets;
  private others others;

  public hobrdvpnuser (ArrayList<portlet> dsl_portlets, others dsl_others) {
    // Null portlets become an empty list, while others may stay null.
    portlets=dsl_portlets == null ? new ArrayList<portlet>() : dsl_portlets;
    others=dsl_others;
  }

  public ArrayList<portlet> m_get_portlets () {
    return portlets;
  }

  public others m_get_others () {
    return others;
  }

  @Override
  public boolean equals (Object ds_obj) {
    return ds_obj instanceof hobrdvpnuser && portlets.equals(((hobrdvpnuser)ds_obj).portlets) && Objects.equals(others, ((hobrdvpnuser)ds_obj).others);
  }

  @Override
  public int hashCode () {
    // others is left out. That is allowed, since objects that are equal still hash alike.
    return portlets.hashCode();
  }
}
