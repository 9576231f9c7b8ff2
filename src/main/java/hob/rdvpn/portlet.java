package hob.rdvpn;

/**
 * A portlet of the user's portal page: its internal name and whether it is shown open.
 */
public class portlet {
  private String name;
  private boolean open;

  public portlet (String strp_name, boolean bop_open) {
    name=strp_name;
    open=bop_open;
  }

  public String getName () {
    return name;
  }

  public boolean isOpen () {
    return open;
  }

  @Override
  public boolean equals (Object ds_obj) {
    // Both name and open state count, so opening or closing a portlet makes the user root compare
    // unequal.
    return ds_obj instanceof portlet && java.util.Objects.equals(name, ((portlet)ds_obj).name) && open == ((portlet)ds_obj).open;
  }

  @Override
  public int hashCode () {
    return java.util.Objects.hash(name, open);
  }
}
