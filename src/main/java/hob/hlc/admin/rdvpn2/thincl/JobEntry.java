/*
 * Pairs a job name with a description. Both setters store the value unchecked, null included, and
 * the constructor just passes its two arguments through them.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.objects.IXStreamObject;

/**
 * JobEntry with name and description
 *
 */
public class JobEntry implements IXStreamObject
{
	private String name;
	private String description;
	
	public JobEntry(String strp_name, String strp_description)
	{
    m_set_name(strp_name);
    m_set_description(strp_description);
	}
	
  public String m_get_name()
  {
    return name;
  }
  public void m_set_name(String strp_name)
  {
    this.name = strp_name;
  }
  public String m_get_description()
  {
    return description;
  }
  public void m_set_description(String strp_description)
  {
    this.description = strp_description;
  }
}
