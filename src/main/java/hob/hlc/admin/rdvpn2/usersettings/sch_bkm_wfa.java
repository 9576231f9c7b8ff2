/*
 * Holds one bookmark of in_type 5 with URL, domain, user name, password and a read-only flag. The
 * no-argument constructor resets everything through m_on_default, the full constructor takes each
 * value as given, and clone copies or falls back to defaults.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

/**
Class sch_bkm_wfa
*/
public final class sch_bkm_wfa
	extends scheme
	implements Cloneable
{
//capab: in_type= 5
public String str_url;
public String str_domain;
public String str_username;
public String str_password;
/**
 * The initializer value never survives construction. The full constructor assigns the argument,
 * and the no-argument constructor runs m_on_default after the initializer, so a default object
 * ends with false.
 */
public boolean boc_read_only= true;

// constructors
public sch_bkm_wfa()
{
m_on_default();
}

public sch_bkm_wfa(String strl_name, String strl_url,
	String strl_inh_from,
	String strl_domain,String strl_username,
	String strl_password,boolean bol_read_only)
{
in_type= 5;
str_name= strl_name;
str_url= strl_url;
str_owner_dn= strl_inh_from;

str_domain= strl_domain;
str_username= strl_username;
str_password= strl_password;
boc_read_only= bol_read_only;
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 5;
str_name= "New bookmark WFA";
str_url= "";
str_owner_dn= "";
str_domain= "";
str_username= "";
str_password= "";
boc_read_only= false;
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_bkm_wfa dsl_cloned= null;
try
{
dsl_cloned=(sch_bkm_wfa)super.clone();
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
// Fallback when super.clone throws: the result carries default values, not this object's URL or
// credentials.
dsl_cloned=new sch_bkm_wfa();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_bkm_wfa
