package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

/**
Class sch_bkm_wsg
*/
public final class sch_bkm_wsg
	extends scheme
	implements Cloneable
{
//capab: in_type= 3
public String str_url;

// constructors
public sch_bkm_wsg()
{
m_on_default();
}

public sch_bkm_wsg(String strl_name, String strl_url,String strl_inh_from)
{
// Type 3 identifies this scheme; it must stay in step with m_on_default.
in_type= 3;
str_name= strl_name;
str_url= strl_url;
str_owner_dn= strl_inh_from;
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 3;
str_name= "New bookmark WSG";
str_url= "";
		str_owner_dn= "";
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
// Shallow clone; the fallback returns a default bookmark instead of a copy.
sch_bkm_wsg dsl_cloned= null;
try
{
dsl_cloned=(sch_bkm_wsg)super.clone();
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
dsl_cloned=new sch_bkm_wsg();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_bkm_wsg
