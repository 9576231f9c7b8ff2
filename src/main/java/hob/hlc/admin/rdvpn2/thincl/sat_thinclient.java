package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.hlc.util.FrameSat;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.JDlgShowMsg;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Frame;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 * This is a sat capable object by which the gui is launchable via
 * reflection.
 *
 */
public final class sat_thinclient implements Sat {
    /**
     * Static, so every instance shares one frame registry keyed by str_ID, and a second launch
     * with the same ID brings the existing window forward.
     */
    private static FrameSat ds_frm_st = null;
    private int in_frm_st_state;

    /**
     * This method is used to configure HL_Sat objects before
     * running them.
     *
     * @param dsl_parent Frame - "handle" of the calling application
     * @param str_ID String - unique String identifying the Sat object
     * @param ch_type Character - character identifying the "type" of the Sat object
     * @param dsl_hlset HlSet - the HlSet object for this application
     * @param ds_pd_transfer PNode - data used to transfer information between objects
     * @param ds_ht_params Hashtable - hashtable with parameter keys/values
     * @return int - success or error return code
     */
    public int cfg(final Frame dsl_parent, 
                   final String str_ID, 
                   final Character ch_type, 
                   final HlSet dsl_hlset, 
                   final PNode ds_pd_transfer, 
                   final Hashtable ds_ht_params) {
        String str_title =
            "HOB ThinClient - Configuration,v" 
            + HelperAWT.getStrVersion(2101);

        Log.ds_log.m_log(null, 800,
                      str_title + " (ID=" + str_ID + ")", 
                      new Integer(632000), 
                      null);

        // Launcher 1 or 3 means started by config. 3 also means hidden, which makes any error
        // return end the process.
        boolean bo_started_by_config=false;
        boolean bo_started_by_MMC=false;
        boolean bo_started_by_config_hidden=false;

        if (ds_ht_params != null) {
            if (ds_ht_params.get("launcher") != null) {
                // The "launcher" value must be an Integer and "fromMMC" a Boolean; any other type
                // throws ClassCastException.
                int in_launch_mode = ((Integer)ds_ht_params.get("launcher")).intValue();
                if ((in_launch_mode == 1) || 
                    (in_launch_mode == 3)) {
                    bo_started_by_config = true;

                    if (in_launch_mode == 3) {
                        bo_started_by_config_hidden = true;
                    }
                }
            }

            if (ds_ht_params.get("fromMMC") != null) {
                bo_started_by_MMC = ((Boolean) ds_ht_params.get("fromMMC")).booleanValue();
            }            
        }

        // Without an HlSet the GUI cannot be built, so return -202 after showing the message.
        if (dsl_hlset == null) {
            JDlgShowMsg.swingMsgBox(dsl_parent, true, "HOB EA Administration", 
                                    "dsl_hlset == null", 
                                    4, null, null);
            return  m_ret_procedure(-202, bo_started_by_config_hidden);
        }

        if (ds_frm_st == null) {
            ds_frm_st = new FrameSat();
        }

        in_frm_st_state = ds_frm_st.findInHTsetToFront(str_ID);
        // A result of 0 or less means no frame is registered under this ID, so a new GUI is built
        // and registered.
        if (in_frm_st_state <= 0) {
            try {
                Gui_thincl dsl_gui = new Gui_thincl(dsl_parent, dsl_hlset, str_ID, bo_started_by_config , bo_started_by_MMC , ds_frm_st, null);
                dsl_gui.setVisible(true);
                // The GUI is registered only after it has been shown; if the constructor throws,
                // nothing is added and -201 is returned.
                in_frm_st_state = ds_frm_st.addToSatHT(str_ID, dsl_gui);
            } catch(Exception excp) {
                Log.ds_log.m_log(null, 800, "Exception" , new Integer(632004), excp);
                JOptionPane.showMessageDialog(dsl_parent, 
                                              str_title + " cannot be launched:\n"+excp, 
                                              str_title,
                                              JOptionPane.ERROR_MESSAGE);
                return  m_ret_procedure(-201, bo_started_by_config_hidden);
            }
        }

        // Returns 1 both for a new window and for one already open that was brought to front.
        return 1;
    }

    /**
     * Passes the error code through, but when hidden launched, System.exit(1) ends the JVM and the
     * code is never returned.
     */
    private int m_ret_procedure(int in_ret, boolean bo_launched_by_config_hidden) {
        if (bo_launched_by_config_hidden) {
            // let (all) application hidden from user terminate completely
            System.exit(1);
        }

        return in_ret;
    }
}
