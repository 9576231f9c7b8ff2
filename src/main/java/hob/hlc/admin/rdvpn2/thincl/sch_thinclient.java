/*
 * Record for a single thin client under type code 55, holding description, MAC, location and group
 * strings alongside the inherited name; the defaults are empty strings with a placeholder name.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.scheme;

public final class sch_thinclient extends scheme implements Cloneable
{
		public String  str_description;
		public String  str_mac;
		public String  str_location;
		public String  str_group;

		public sch_thinclient()
		{
				m_on_default();
		}

		public sch_thinclient(String strp_name, String strp_description, String strp_mac, String strp_location, String strp_group)
		{
				in_type       =55;
				str_name      =strp_name;
				str_description=strp_description;
				str_mac       =strp_mac;
				str_location  =strp_location;
				str_group     =strp_group;
		}

		public void m_on_default()
		{
				in_type       =55;
				str_name      ="New thinclient entry";
				str_description="";
				str_mac       ="";
				str_location  ="";
				str_group     ="";
		}

		public Object clone()
		{
				sch_thinclient dsl_cloned=null;
				try
					{
							dsl_cloned=(sch_thinclient)super.clone();
					}
					catch( CloneNotSupportedException e)
					{
							// If the superclass refuses to clone, a freshly defaulted instance is
							// returned instead of a copy, so callers never receive null.
							e.printStackTrace();
							dsl_cloned=new sch_thinclient();
							dsl_cloned.m_on_default();
					}
				return dsl_cloned;
		}
}
