/*
 * Holds one message entry of in_type 15 whose text is str_msg, with the usual default constructor,
 * full constructor and clone. An equals overload compares two entries by their text alone.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

/**
Class sch_message
*/
public final class sch_message
		extends scheme
		implements Cloneable
{

//capab: in_type= 15
public String str_msg;

// constructors
public sch_message()
{
	m_on_default();
}

public sch_message(String strl_name, String strl_msg, String strl_inh_from)
{
	in_type= 15;
	str_name= strl_name;
	str_msg= strl_msg;
	str_owner_dn= strl_inh_from;
}

// methods
/**
 * call in constructor, resets variables
 */
public void m_on_default()
{
	in_type= 15;
	str_name= "New message";
	str_msg= "";
	str_owner_dn= "";
}

/**
 * overrides java.lang.Object.clone() method
 */
public Object clone()
{
	sch_message dsl_cloned= null;
	try
	{
		dsl_cloned= (sch_message) super.clone();
	} catch(CloneNotSupportedException dsl_e)
	{
//log
		Log.ds_log.m_log(null, 1000, "CloneNotSupportedException", new Integer(1), dsl_e);

		dsl_cloned= new sch_message();
//init
		dsl_cloned.m_on_default();
	}

	return(dsl_cloned);
}

/**
 * This overloads Object.equals rather than overriding it, so equals(Object) and hash-based
 * collections don't use it. It ignores name and owner and needs a non-null argument and a non-null
 * str_msg on this object.
 */
public boolean equals(sch_message dsp_sessbms)
{
	String str_own= this.str_msg;
	String str_other= dsp_sessbms.str_msg;

	if(str_own.equals(str_other))
	{
		return(true);
	}
	else
		return(false);
}
}
//end class sch_message
