package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.rdvpn.portlet;
import hob.tools.logging.Log;

import java.util.ArrayList;

/**
Class sch_portlets
*/
public final class sch_portlets
	extends scheme
	implements Cloneable
{

//capab: in_type= 10
public ArrayList<portlet> dsg_portlets;

// constructors
public sch_portlets()
{
m_on_default();
}

public sch_portlets(String strl_name)
{
in_type= 10;
str_name= strl_name;
// Starts empty so portlets can be added straight away.
dsg_portlets= new ArrayList();
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 10;
str_name= "New Portlet";
		dsg_portlets= new ArrayList();
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_portlets dsl_cloned= null;
try
{
// The clone gets its own list of the same portlets.
dsl_cloned=(sch_portlets)super.clone();
if (dsg_portlets != null) dsl_cloned.dsg_portlets= new ArrayList(dsg_portlets);
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
// Fallback returns a default object with an empty list.
dsl_cloned=new sch_portlets();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_portlets
