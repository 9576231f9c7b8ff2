package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.rdvpn.usersettings.htcp_tunnel_endpoint;
import hob.tools.logging.Log;

import java.util.ArrayList;

/**
Class sch_htcp_tunnel_endpoint
*/
public final class sch_htcp_tunnel_endpoint
	extends scheme
	implements Cloneable
{

//capab: in_type= 12
public ArrayList<htcp_tunnel_endpoint> dsg_tunnel_endpoints;

// constructors
public sch_htcp_tunnel_endpoint()
{
m_on_default();
}

public sch_htcp_tunnel_endpoint(String strl_name)
{
in_type= 12;
str_name= strl_name;
// Starts with an empty list, never null after either constructor.
dsg_tunnel_endpoints= new ArrayList();
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 12;
str_name= "New Tunnel Endpoint";
		dsg_tunnel_endpoints= new ArrayList();
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_htcp_tunnel_endpoint dsl_cloned= null;
try
{
// The clone gets its own list of the same endpoints, so adding to one list leaves the other.
dsl_cloned=(sch_htcp_tunnel_endpoint)super.clone();
if (dsg_tunnel_endpoints != null) dsl_cloned.dsg_tunnel_endpoints= new ArrayList(dsg_tunnel_endpoints);
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
// Fallback loses all endpoints and returns defaults.
dsl_cloned=new sch_htcp_tunnel_endpoint();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_htcp_tunnel_endpoint
