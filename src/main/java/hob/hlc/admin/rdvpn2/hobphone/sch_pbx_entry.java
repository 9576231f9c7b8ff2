/*
 * Holds the settings of one PBX entry tree node (type 33). It can be created with defaults, with
 * all fields given, or by cloning.
 */
package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.admin.rdvpn2.helper.scheme;

public final class sch_pbx_entry extends scheme implements Cloneable
  {
  public  String     str_comment;
  public  String     str_pbx_ineta;
  public  String     str_udp_gw_name;
  public  int        in_pbx_port= 5060;
  public  int        in_max_session;


  public sch_pbx_entry()
    {
    m_on_default();
    }
  
  
  /**
   * Sets each field directly without calling m_on_default, so the values given replace all
   * defaults.
   */
  public sch_pbx_entry (String strp_name,
            String strp_pbx_ineta,
            String strp_comment,
            String strp_udp_gw_name,
            int inp_pbx_port,
            int inp_max_session,
            String strp_owner_dn)
    {
    in_type= 33;
    str_name= strp_name;
    str_pbx_ineta= strp_pbx_ineta;
    str_comment= strp_comment;
    str_udp_gw_name= strp_udp_gw_name;
    in_pbx_port= inp_pbx_port;
    in_max_session= inp_max_session;
    str_owner_dn= strp_owner_dn;
    }


  public void m_on_default ()
    {
    in_type= 33;
    str_name= "New pbx-entry";
    str_pbx_ineta= "";
    str_comment= "";
    str_udp_gw_name= "";
    in_pbx_port= 5060;
    in_max_session= 500;
    str_owner_dn= "";
    } // m_on_default ()
  

  /**
   * super.clone copies every field, and the shared String references do no harm because strings
   * are immutable. If cloning fails, a default entry is returned instead of a copy.
   */
  public Object clone ()
    {
    sch_pbx_entry dsl_cloned= null;

    try
      {
      dsl_cloned= (sch_pbx_entry)super.clone();
      }
    catch (CloneNotSupportedException e)
      {
      e.printStackTrace();
      dsl_cloned= new sch_pbx_entry();
      dsl_cloned.m_on_default();
      }

    return dsl_cloned;
    } //clone ()
  
  } // class sch_pbx_entry()
