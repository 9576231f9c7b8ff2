/*
 * Holds one phone profile for tree nodes of type 32: SIP identity, PBX profile name and the SRTP
 * and auto-register flags. jp_profile reads and writes these fields directly.
 */
package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.admin.rdvpn2.helper.scheme;

public final class sch_ph_profile extends scheme implements Cloneable
  {
  public String     str_sip_fullname;
  public String     str_sip_shared_secret;
  public String     str_pbx_profile;
  /**
   * Package-private, so jp_profile in the same package can read and write them.
   */
  String            str_sip_display_number;
  boolean           bo_use_srtp;
  boolean           bo_auto_register;


  public sch_ph_profile ()
    {
    m_on_default ();
    }
  
  
  public sch_ph_profile (String  strl_name,
                         String  strp_sip_fullname,
                         String  strp_sip_shared_secret,
                         String  strp_pbx_profile,
                         String  strp_sip_display_number,
                         boolean bop_use_srtp,
                         boolean bop_auto_register,
                         String  strp_owner_dn)
    {
    in_type= 32;
    str_name= strl_name;
    str_sip_fullname= strp_sip_fullname;
    str_sip_shared_secret= strp_sip_shared_secret;
    str_pbx_profile= strp_pbx_profile;
    str_sip_display_number= strp_sip_display_number;
    bo_use_srtp= bop_use_srtp;
    bo_auto_register= bop_auto_register;
    str_owner_dn= strp_owner_dn;
    }


  /**
   * str_pbx_profile and str_sip_display_number are not set here, so on a new object they stay null
   * and the editor's PBX combo starts with nothing selected.
   */
  public void m_on_default ()
    {
    in_type= 32;
    str_name= "New profile";
    str_sip_fullname= "";
    str_sip_shared_secret= "";
    bo_use_srtp= true;
    bo_auto_register= true;
    str_owner_dn= "";
    } // m_on_default ()
  

  /**
   * A field-by-field copy. If cloning fails, a default profile is returned instead of a copy.
   */
  public Object clone ()
    {
    sch_ph_profile dsl_cloned= null;

    try
      {
      dsl_cloned= (sch_ph_profile)super.clone();
      }
    catch (CloneNotSupportedException e)
      {
      e.printStackTrace();
      dsl_cloned= new sch_ph_profile();
      dsl_cloned.m_on_default();
      }

    return dsl_cloned;
    } //clone ()
  
  } // class sch_ph_profile()
