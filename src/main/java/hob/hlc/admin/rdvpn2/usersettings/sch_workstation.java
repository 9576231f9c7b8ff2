/*
 * Holds one workstation entry of in_type 9 with internet address, MAC address, port and wait time.
 * The no-argument constructor applies m_on_default defaults, the full constructor stores arguments
 * unchecked, and clone copies or falls back to defaults.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

/**
Class sch_workstation
*/
public final class sch_workstation
	extends scheme
	implements Cloneable
{
//capab: in_type= 9
public String str_inet_addr;
public String str_mac_addr;
public int in_port;
public int in_wait_connect;

// constructors
public sch_workstation()
{
m_on_default();
}

public sch_workstation(String strl_name, String strl_inet_addr,
	String strl_mac_addr,int inl_port, int inl_wait_connect,
	String strl_inh_from)
{
in_type= 9;
str_name= strl_name;
str_inet_addr= strl_inet_addr;
str_mac_addr= strl_mac_addr;
in_port= inl_port;
in_wait_connect= inl_wait_connect;
str_owner_dn= strl_inh_from;
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 9;
str_name= "New workstation";
str_inet_addr= "";
str_mac_addr= "";
str_owner_dn= "";
// These are the values a new default entry starts with: port 3389 and wait time 180. The full
// constructor takes both numbers as given, with no range check.
in_port= 3389;
in_wait_connect= 180;
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_workstation dsl_cloned= null;
try
{
dsl_cloned=(sch_workstation)super.clone();
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
dsl_cloned=new sch_workstation();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_workstation
