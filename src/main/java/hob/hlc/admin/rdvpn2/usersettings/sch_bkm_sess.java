/*
 * Holds one session bookmark as a scheme entry of in_type 7, with type, description, icon, DN and
 * start mode. The no-argument constructor fills defaults through m_on_default, while the full
 * constructor stores each argument as given. clone returns a copy, or a fresh default object if
 * super.clone throws.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

/**
Class sch_bkm_sess
*/
public final class sch_bkm_sess
	extends scheme
	implements Cloneable
{
//STR_TYPE:
public static final String STRR_TYPE[]= {"jterm","mstsc","nica","jica"};
/**
 * m_on_default takes index 0 of this array and of STRR_TYPE, giving "applet" and "jterm";
 * reordering either array changes what new bookmarks start with.
 */
public static final String STRR_STARTAS[]= {"applet","jws","nwapplet"};

//capab: in_type= 7
public String str_type;
public String str_description;
public String str_icon;
public String str_dn;
public String str_startas;

// constructors
public sch_bkm_sess()
{
m_on_default();
}

/**
 * The last argument becomes str_owner_dn. Nothing is defaulted here, so null arguments stay null.
 */
public sch_bkm_sess(String strl_name, String strl_type,
	String strl_description,String strl_icon,String strl_dn,
	String strl_startas,
	String strl_inh_from)
{
in_type= 7;
str_name= strl_name;
str_type= strl_type;
str_description= strl_description;
str_icon= strl_icon;
str_dn= strl_dn;
str_startas= strl_startas;
str_owner_dn= strl_inh_from;
}

// methods
/**
call in constructor, resets variables
*/
public void m_on_default()
{
in_type= 7;
str_name= "New bookmark Session";
str_type= STRR_TYPE[0];
str_description= "";
str_icon= "";
str_dn= "";
str_startas= STRR_STARTAS[0];
str_owner_dn= "";
}

/**
overrides java.lang.Object.clone() method
*/
public Object clone()
{
sch_bkm_sess dsl_cloned= null;
try
{
dsl_cloned=(sch_bkm_sess)super.clone();
}
catch(CloneNotSupportedException dsl_e)
{
//log
Log.ds_log.m_log(null,1000,"CloneNotSupportedException",new Integer(1),dsl_e);
	
dsl_cloned=new sch_bkm_sess();
//init
dsl_cloned.m_on_default();
}

return(dsl_cloned);
}
}
//end class sch_bkm_sess
