package hob.hlc;

/**
 * Stand-in for the host program's licence reader. It always refuses: no licence is ever found
 * valid here.
 */
public class JTrelRead {
  /**
   * The licence entries of the product; null when the licence is expired or missing, which here
   * is always.
   */
  public static String[] isExpired(int in_product, String str_1, String str_2, String str_3) {
    return null;
  }
}
