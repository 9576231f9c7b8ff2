/*
 * Holds four strings describing an application: name, description, path and checksum. Each has a
 * plain getter and setter that store the value unchecked, so null and empty strings are kept.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.objects.IXStreamObject;

/**
 * ApplicationEntry with name, description, path and checksum.
 *
 */
public class ApplicationEntry implements IXStreamObject
{
	private String name;
	private String description;
	private String path;
  private String checksum;

	/**
	 * All four parameters are strings, so swapped arguments still compile; callers must pass name,
	 * description, path, checksum in that order.
	 */
	public ApplicationEntry(String strp_name, String strp_description, String strp_path, String strp_checksum)
	{
    m_set_name(strp_name);
    m_set_description(strp_description);
    m_set_path(strp_path);
    m_set_checksum(strp_checksum);
	}

	public String m_get_name()
  {
    return name;
  }

  public void m_set_name(String strp_name)
  {
    name = strp_name;
  }

	public String m_get_path()
  {
    return path;
  }

  public void m_set_path(String strp_path)
  {
    path = strp_path;
  }
  
	public String m_get_description()
  {
    return description;
  }

  public void m_set_description(String strp_description)
  {
    description = strp_description;
  }

  public String m_get_checksum()
  {
    return checksum;
  }

  public void m_set_checksum(String strp_checksum)
  {
    checksum = strp_checksum;
  }
  
}
