/*
 * Launches the HOB Phone configuration window for a given ID through the Sat interface. cfg reads
 * the launch flags from ds_ht_params, refuses a null HlSet, and then opens a Gui_hobphone unless
 * the static FrameSat reports a window already registered under that ID. It returns 1 on success,
 * -202 for a missing HlSet and -201 when the window cannot be built. In hidden config mode those
 * two errors end the process instead of returning.
 */
package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.HelperExcep;
import hob.hlc.utilc.JDlgShowMsg;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;

import javax.swing.JOptionPane;

public final class sat_hobphone_config implements Sat
  {

  /**
   * Static, so every sat_hobphone_config instance shares one registry of open windows keyed by ID.
   */
  private static FrameSat ds_frm_st= null;
  private        int      in_frm_st_state;
    
  
  public sat_hobphone_config ()
    {
    }


  public int cfg (Frame  dsl_parent,
                      String str_ID,
                      Character ch_type,
                      HlSet     dsl_hlset,
                      PNode     ds_pd_transfer,
                      Hashtable ds_ht_params)
    {
    String  str_title;
    boolean bo_started_by_config;
    boolean bo_started_by_MMC;
    boolean bo_started_by_config_hidden;
    Gui_hobphone ds_gui;

    str_title= "HOB Phone - Configuration" + ",v" + HelperAWT.getStrVersion (2101);

    Log.ds_log.m_log(null, 800, str_title+" (ID="+str_ID+")", 633000, null);

    bo_started_by_config= bo_started_by_MMC= bo_started_by_config_hidden= false;

    if (ds_ht_params != null)
      {
      if (ds_ht_params.get("launcher") != null)
        {
        // launcher is read as an Integer. 1 and 3 both mean a config start, and 3 also means
        // hidden.
        int in_launch_mode= (Integer)ds_ht_params.get("launcher");
        // 1: started by config, 3: started by config hidden
        if (in_launch_mode == 1 ||
            in_launch_mode == 3)
          {
          bo_started_by_config= true;
          if (in_launch_mode == 3)
            bo_started_by_config_hidden= true;
          }
        }
      
      if (ds_ht_params.get("fromMMC") != null)
        bo_started_by_MMC= (Boolean)ds_ht_params.get("fromMMC");
      }

    
    if (dsl_hlset == null)
      {
      JDlgShowMsg.swingMsgBox(dsl_parent, true, "HOB EA Administration", "dsl_hlset == null", 4, null, null);
      return m_ret_procedure(-202, bo_started_by_config_hidden);
      }

    if (ds_frm_st == null)
      ds_frm_st= new FrameSat();

    // A result of zero or less leads to building a new window, which is shown before it is added
    // to the registry. Any higher result returns 1 with no new window.
    in_frm_st_state= ds_frm_st.findInHTsetToFront(str_ID);
    if (in_frm_st_state <= 0)
      {
      try
        {
        ds_gui= new Gui_hobphone (dsl_parent, dsl_hlset, str_ID, bo_started_by_config, bo_started_by_MMC, ds_frm_st, null);
        ds_gui.setVisible(true);
        in_frm_st_state= ds_frm_st.addToSatHT(str_ID, ds_gui);
        }
      catch (Exception dsl_excp)
        {
        Log.ds_log.m_log(null, 800, "Exception", 633004, dsl_excp);
        JOptionPane.showMessageDialog(dsl_parent, str_title + " cannot be launched:\n" + HelperExcep.m_get_exception_msg(dsl_excp), str_title, JOptionPane.ERROR_MESSAGE);
        return m_ret_procedure(-201, bo_started_by_config_hidden);
        }
      }
    return 1;
    } // cfg ()
  
  
  /**
   * In hidden mode the process exits with status 1 instead of returning in_ret.
   */
  private int m_ret_procedure(int in_ret, boolean bo_launched_by_config_hidden)
    {
    if (bo_launched_by_config_hidden)
      System.exit(1);
    return in_ret;
    } // m_ret_procedure()


  } // class sat_hobphone_config()
