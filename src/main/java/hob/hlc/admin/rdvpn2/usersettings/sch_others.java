/*
 * Holds the remaining user options of in_type 16: a flyer flag and a language code. Construction
 * follows the usual pattern, with m_on_default for defaults, the full constructor for given
 * values, and clone copying or falling back to defaults.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

/**
Class sch_others
*/
public final class sch_others
	extends scheme
	implements Cloneable
{
//Lang
public static final String STRR_LANG[]= {"en","de"};

//capab: in_type= 16
public boolean bog_flyer;
public String strg_language;

// constructors
public sch_others()
{
m_on_default();
}

public sch_others(String strl_name, boolean bol_flyer, String strl_language, String strl_inh_from)
{
in_type= 16;
str_name= strl_name;
bog_flyer= bol_flyer;
strg_language= strl_language;
str_owner_dn= strl_inh_from;
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 16;
str_name= "New Others";
// New objects start with the flyer flag on and the first STRR_LANG entry, "en". The full
// constructor does not check its language argument against STRR_LANG.
bog_flyer= true;
strg_language= STRR_LANG[0];
str_owner_dn= "";
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_others dsl_cloned= null;
try
{
dsl_cloned=(sch_others)super.clone();
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
dsl_cloned=new sch_others();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_others
