/*
 * Holds one entry's gateway host, port, comment, gateway name, session limit and owner DN under
 * type code 53, the code that the renderer and popup listener single out; the no-argument
 * constructor fills defaults and the full constructor sets every field itself.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.scheme;

public final class sch_test_entry extends scheme implements Cloneable
{
		public String  str_pbx_ineta;
		public String  str_comment;
		public String  str_udp_gw_name;
		public int     in_pbx_port    =5060;
		public int     in_max_session =0;

		public sch_test_entry()
		{
				m_on_default();
		}

		public sch_test_entry(String strp_name, String strp_pbx_ineta, String strp_comment, String strp_udp_gw_name, int inp_pbx_port, int inp_max_session, String strp_owner_dn)
		{
				in_type       =53;
				str_name      =strp_name;
				str_pbx_ineta =strp_pbx_ineta;
				str_comment   =strp_comment;
				str_udp_gw_name=strp_udp_gw_name;
				in_pbx_port   =inp_pbx_port;
				in_max_session=inp_max_session;
				str_owner_dn  =strp_owner_dn;
		}

		public void m_on_default()
		{
				in_type       =53;
				str_name      ="New thinclient entry";
				str_pbx_ineta ="";
				str_comment   ="";
				str_udp_gw_name="";
				in_pbx_port   =5060;
				// Overrides the field initializer's 0, so a default entry allows 500 sessions.
				in_max_session=500;
				str_owner_dn  ="";
		}

		public Object clone()
		{
				sch_test_entry dsl_cloned=null;
				try
					{
							dsl_cloned=(sch_test_entry)super.clone();
					}
					catch( CloneNotSupportedException e)
					{
							e.printStackTrace();
							dsl_cloned=new sch_test_entry();
							dsl_cloned.m_on_default();
					}
				return dsl_cloned;
		}
}
