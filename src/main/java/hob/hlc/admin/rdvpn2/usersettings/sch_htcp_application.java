package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.rdvpn.usersettings.htcp_application;
import hob.tools.logging.Log;

import java.util.ArrayList;

/**
Class sch_htcp_application
*/
public final class sch_htcp_application
	extends scheme
	implements Cloneable
{

//capab: in_type= 13
public ArrayList<htcp_application> dsg_applications;

// constructors
public sch_htcp_application()
{
m_on_default();
}

public sch_htcp_application(String strl_name)
{
in_type= 13;
str_name= strl_name;
// Starts with an empty list so callers can add without a null check.
dsg_applications= new ArrayList();
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 13;
str_name= "New Application";
		dsg_applications= new ArrayList();
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_htcp_application dsl_cloned= null;
try
{
// The clone gets its own list of the same applications, so adding to one list leaves the other.
dsl_cloned=(sch_htcp_application)super.clone();
if (dsg_applications != null) dsl_cloned.dsg_applications= new ArrayList(dsg_applications);
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
// Fallback yields a new empty list rather than the original entries.
dsl_cloned=new sch_htcp_application();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_htcp_application
