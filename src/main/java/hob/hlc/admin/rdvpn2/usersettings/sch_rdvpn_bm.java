/*
 * Holds one bookmark of in_type 18 with a URL. Unlike the full constructor, the no-argument
 * constructor goes through m_on_default.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.scheme;
import hob.tools.logging.Log;

public class sch_rdvpn_bm
	extends scheme
	implements Cloneable
{
// capabilities: in_type 18

public String str_url;

// constructors
/**
	No Parameters Constructor
 */
public sch_rdvpn_bm()
{
	m_on_default();
}

public sch_rdvpn_bm(String name, String url, String owner)
{
	in_type= 18;
	str_name= name;
	str_url= url;
	str_owner_dn= owner;
}

/**
 * The exception is caught inside, so despite the throws clause callers get either a copy or a new
 * default bookmark.
 */
@Override
public Object clone() throws CloneNotSupportedException
{
	sch_rdvpn_bm result= null;

	try
	{
		result= (sch_rdvpn_bm) super.clone();
	} catch(CloneNotSupportedException cnse)
	{
//log
		Log.ds_log.m_log(null, 1000, "CloneNotSupportedException", new Integer(1), cnse);
		result= new sch_rdvpn_bm();
	}

	return(result);
}

@Override
public void m_on_default()
{
	in_type= 18;
	str_name= "RD VPN Bookmark(1)";
	str_url= "";
	str_owner_dn= "";
}
}
