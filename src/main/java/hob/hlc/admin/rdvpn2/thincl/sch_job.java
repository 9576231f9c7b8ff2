/*
 * Job entry record with type code 61 that takes a name and description from the constructor or
 * from defaults, and clones itself, falling back to a defaulted instance if the superclass refuses
 * to clone.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.scheme;

public final class sch_job extends scheme implements Cloneable
{
		public String  str_description;

		public sch_job()
		{
				m_on_default();
		}

		public sch_job(String strp_name, String strp_description)
		{
				in_type        =61;
				str_name       =strp_name;
				str_description=strp_description;
		}

		public void m_on_default()
		{
				in_type        =61;
				str_name       ="New job entry";
				str_description="";
		}

		public Object clone()
		{
				sch_job dsl_cloned=null;
				try
					{
							dsl_cloned=(sch_job)super.clone();
					}
					catch( CloneNotSupportedException e)
					{
							e.printStackTrace();
							dsl_cloned=new sch_job();
							dsl_cloned.m_on_default();
					}
				return dsl_cloned;
		}
}
