package hob.rdvpn.usersettings;

/**
 * Root of the attribute <code>hobrdvpnmsg</code>: the message shown to the user.
 */
public class hobrdvpnmsg {
  private String msg;

  public hobrdvpnmsg (String strp_msg) {
    // The message is kept as given and unchecked; null is allowed.
    msg=strp_msg;
  }

  public String m_get_msg () {
    return msg;
  }
}
