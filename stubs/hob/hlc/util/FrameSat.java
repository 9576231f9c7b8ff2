package hob.hlc.util;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * Stand-in for the host program's register of open plug-in windows, keyed by id.
 */
public class FrameSat {
  private final Hashtable<String, Frame> ds_frames = new Hashtable<String, Frame>();

  /**
   * Brings the window open for the id to front: 1 when there is one, 0 otherwise.
   */
  public int findInHTsetToFront(String str_id) {
    Frame dsl_frame = ds_frames.get(str_id);
    if (dsl_frame == null || !dsl_frame.isDisplayable()) {
      ds_frames.remove(str_id);
      return 0;
    }
    dsl_frame.setVisible(true);
    dsl_frame.toFront();
    return 1;
  }

  public int addToSatHT(String str_id, Frame dsl_frame) {
    ds_frames.put(str_id, dsl_frame);
    return 1;
  }

  /**
   * 1 when the window was registered, -1 otherwise.
   */
  public int removeFromSatHT(Frame dsl_frame) {
    return ds_frames.values().remove(dsl_frame) ? 1 : -1;
  }
}
