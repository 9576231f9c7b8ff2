package hob.hlc.utilc;

/**
 * Stand-in for the maker's AWT helper: the version text of a build number.
 */
public class HelperAWT {
  public static String getStrVersion(int in_version) {
    return (in_version / 1000) + "." + (in_version % 1000);
  }
}
