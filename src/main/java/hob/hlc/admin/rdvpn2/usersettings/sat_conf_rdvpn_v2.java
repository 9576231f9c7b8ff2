package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.HlSet;
import hob.hlc.JTrelRead;
import hob.hlc.Sat;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.JDlgShowMsg;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
Class Dialog VPN usersettings
*/
public final class sat_conf_rdvpn_v2 implements Sat
{
private ResourceBundle ds_res;
/**
 * Shared by all instances, so a second cfg call for an ID whose frame is already open finds it
 * instead of opening another.
 */
private static FrameSat ds_frm_st= null;
private int in_frm_st_state;

/**
Sets up the Resource Bundles and opens Frame with GUI.
@param dsl_parent: parent frame for the dialogs
@param str_ID: identity of the item to configure
@param chp_dn: do not display flag, then no data is shown
@param dsl_hlset: pointer to hlset (HobLogonSet)
@param ds_pd_transfer: not used
@param ds_ht_params: may contain Boolean "fromMMC" and Integer "launcher" (1 or 3 = started by config, 3 = hidden)
@return 1 if success, <0 Error
@return -1 do not display flag set
@return -102 Error no ResourceBundle
@return -103 Error no License
@return -101 Error not authorized, not licensed for COMPONENT
@return -201 Exception
@return -202 hlset == null
*/
public int cfg(Frame dsl_parent,String str_ID, Character chp_dn,HlSet dsl_hlset,
	PNode ds_pd_transfer, Hashtable ds_ht_params)
{
// Title is reused for every error dialog below.
String str_title="HOB RD VPN 2.4 - Configuration,v"+
	HelperAWT.getStrVersion(2106);

//log
Log.ds_log.m_log(null,800,str_title+" (ID="+str_ID+")",new Integer(631000),null);

// local vars
boolean bo_started_by_config= false;
boolean bo_started_by_MMC= false;
boolean bo_started_by_config_hidden= false;

//initial values
if(ds_ht_params != null)
{
	if(ds_ht_params.get("launcher") != null)
	{
		// A non-Integer value under "launcher" throws ClassCastException here; only 1 and 3 count
		// as started by config.
		int in_launch_mode= ((Integer)ds_ht_params.get("launcher")).intValue();
		if((in_launch_mode == 1
		  	|| in_launch_mode == 3)
		  )
		{
			bo_started_by_config= true;
			if(in_launch_mode == 3)
			{
				// Mode 3 makes every error return end the whole JVM through m_ret_procedure.
				bo_started_by_config_hidden= true;
			}
		}
	}
	if(ds_ht_params.get("fromMMC") != null)
	{
		// A non-Boolean value under "fromMMC" throws ClassCastException.
		bo_started_by_MMC= ((Boolean)ds_ht_params.get("fromMMC")).booleanValue();
	}
}

//ResourceBundle
try
{
ds_res= CHM.getResourceBundle("hob.hlc.admin.rdvpn."+"res.res_conf_rdvpn");
}
catch(MissingResourceException ds_exc)
{
//log
Log.ds_log.m_log(null,800,"MissingResourceException",new Integer(631001),ds_exc);

JOptionPane.showMessageDialog(dsl_parent,"No resources found "+
	"hob.hlc.admin.rdvpn."+"res.res_conf_rdvpn",str_title,JOptionPane.ERROR_MESSAGE);

//ret
return(m_ret_procedure(-102,bo_started_by_config_hidden));
}

//if flag NO_DISPLAY: no data will be displayed
if(chp_dn.charValue() == 'b')
{
// Returns -1 directly, so even in hidden mode this path never calls System.exit.
JOptionPane.showMessageDialog(dsl_parent,ds_res.getString("\u0829"),
		dsl_parent.getTitle(),JOptionPane.ERROR_MESSAGE);
return(-1);
}

// verifies license
String[] rstr_ret= JTrelRead.isExpired(25,null,null,null);
// A null result means expired; otherwise element 4 is read as the component value.
if(rstr_ret == null)
{
JOptionPane.showMessageDialog(dsl_parent,"License of "+"DesktopOnDemand"+" is expired.",str_title,JOptionPane.ERROR_MESSAGE);
//ret
return(m_ret_procedure(-103,bo_started_by_config_hidden));
}

// verifies Authorization of the COMPONENT in the License
String str_component= rstr_ret[4];
int in_component= 0;
try
{
// An unparsable component leaves 0, which fails the 0x8000 check below and yields -101.
in_component= Integer.parseInt(str_component);
}
catch(NumberFormatException e)
{
//log
Log.ds_log.m_log(null,800,"Exception",new Integer(631002),e);
}
if((in_component & 0x8000) == 0)
{
JOptionPane.showMessageDialog(dsl_parent,ds_res.getString("\u0810"),str_title,JOptionPane.ERROR_MESSAGE);
//ret
return(m_ret_procedure(-101,bo_started_by_config_hidden));
}

//hlset
if(dsl_hlset == null)
{
//errUI
JDlgShowMsg.swingMsgBox(dsl_parent,true,"HOB EA Administration","dsl_hlset == null",4,null,null);
//ret
return(m_ret_procedure(-202,bo_started_by_config_hidden));
}

//init (first time)
if(ds_frm_st==null) ds_frm_st=new FrameSat();

//in_frm_st_state (saved as class variable)
in_frm_st_state=ds_frm_st.findInHTsetToFront(str_ID);
// A value of 0 or below means no frame is registered for this ID; otherwise the existing one was
// brought to front and nothing new is created.
if(in_frm_st_state<=0)
{

// catch java errors
try
{
//gui
Gui_rdvpn2 dsl_gui= new Gui_rdvpn2(dsl_parent,dsl_hlset,str_ID,
	bo_started_by_config,
	bo_started_by_MMC,
	ds_frm_st,
	null,
	ds_ht_params);
// The frame is registered only after it is shown; if construction or showing throws, nothing is
// added.
dsl_gui.setVisible(true);

//add to htset
in_frm_st_state=ds_frm_st.addToSatHT(str_ID,dsl_gui);
}
catch(Exception excp)
{
//log
Log.ds_log.m_log(null,800,"Exception for item "+str_ID,new Integer(631004),excp);

JOptionPane.showMessageDialog(dsl_parent,
 	str_title+" cannot be launched for "+str_ID+":\n" +
	excp,str_title,JOptionPane.ERROR_MESSAGE);
//ret
return(m_ret_procedure(-201,bo_started_by_config_hidden));
}
}// in_frm_st_state<=0

// Also returned when an existing frame for the ID was reused.
return(1);
}

/**
 * Hidden config launches have no caller to read the code, so the process exits with status 1 and
 * in_ret is never returned.
 */
private int m_ret_procedure(int in_ret,boolean bo_launched_by_config_hidden)
{
	if(bo_launched_by_config_hidden)
	{
		System.exit(1);
	}
	return(in_ret);
}


}
