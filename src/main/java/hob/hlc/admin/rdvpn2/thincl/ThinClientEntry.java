/*
 * Holds five strings describing a thin client: name, description, mac, location and group. Each
 * has a plain getter and setter that store the value unchecked.
 */
package hob.hlc.admin.rdvpn2.thincl;

/**
 * ClientObject with name, description, location, mac and group
 *
 */
public class ThinClientEntry
{
  private String name;
  private String description;
  private String mac;
  private String location;
  private String group;

  /**
   * Arguments come in the order name, description, mac, location, group. The setters run with
   * location before mac, which changes nothing because each sets only its own field.
   */
  public ThinClientEntry(String strp_name, String strp_description, String strp_mac, String strp_location, String strp_group)
  {
    m_set_name(strp_name);
    m_set_description(strp_description);
    m_set_location(strp_location);
    m_set_mac(strp_mac);
    m_set_group(strp_group);
  }

  public String m_get_name()
  {
    return name;
  }
  
  public void m_set_name(String strp_name)
  {
    this.name = strp_name;
  }

  public String m_get_mac()
  {
    return mac;
  }

  public void m_set_mac(String strp_mac)
  {
    this.mac = strp_mac;
  }
  
  public String m_get_description()
  {
    return description;
  }

  public void m_set_description(String strp_description)
  {
    this.description = strp_description;
  }
  
  public String m_get_location()
  {
    return location;
  }

  public void m_set_location(String strp_location) 
  {
    this.location = strp_location;
  }

  public String m_get_group()
  {
    return group;
  }

  public void m_set_group(String strp_group)
  {
    this.group = strp_group;
  }
  
}
