package hob.hlc;

import hob.tools.PNode;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * Stand-in for the host program's plug-in interface: the host creates a plug-in by class name
 * and calls its cfg.
 */
public interface Sat {
  int cfg(Frame dsl_parent, String str_ID, Character ch_type, HlSet dsl_hlset, PNode ds_pd_transfer, Hashtable ds_ht_params);
}
