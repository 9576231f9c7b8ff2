package hob.hlc.admin.rdvpn2.usersettings.res;

import hob.tools.HashtableResourceBundle;

import java.awt.event.KeyEvent;

/** The res_gui_rdvpn_de class provides a Resource Bundle for Gui_rdvpn
 *
 */
public final class res_gui_rdvpn_de extends HashtableResourceBundle
{
    protected final void getContents()
    {
      put("\u0001", "OK");
      put("\u0002", "Cancel");
      put("\u0003", "Help");
      put("\u0004", "Distinguished Name");
      put("\u0005", "Add");
      put("\u0006", "Remove");
     put("\u0007", "Up");

      put("\b", "Yes");
      put("\t", "No");
      put("\u000b", "Close");
      put("\u000e", "HOB RD VPN 2.4");
      put("\u000f", "Do you really want to delete {0} \"{1}\" ?");

      put("\u0010", "Activate the flyer");
      put("\u0011", "Down");
      put("\u0012", "The data has changed. Do you want to save the changes?");
      put("(", "The {0}, \"{1}\" is already in use.\nPlease specify a different {0}.");
      put("\u0013", "Name");
      put("\u0014", " (sec)");
      put("\u0015", "Start as");
      put("\u0016", "Language");
      put("\u0017", "Port");
      put("\u0018", "WebServerGate");
      put("\u0019", "Desktop On Demand");
      put("\u001a", "Sessions");

      // Types
      put("\u001b", "Type");
      put("\u001c", "Inherited from: ");
      put("\u001d", "Icon");
      put("\u001e", "Description");
      put("\u001f", "WebFileAccess");
      put(" ", "Portlets");
      put("!", "Personalized IP Addresses");
      put("#", "Others");

      // Titles

      put("$", "Bookmarks");
      put("%", "Manage bookmarks for {0}, {1} or {2}.");
      put("&", "Manage bookmarks for {0}.");

      put("'", "URL");
      put("(", "The {0}, \"{1}\" is already in use.\nPlease specify a different {0}.");
      put(")", "Item %s cannot be moved.");

      put("0", "Item is inherited or 'default'.");
      put("1", "Item is the first 'own' item.");

      // Types
      put("2", "Applet");
      put("3", "Java Web Start");
      put("4", "Applet in a new window");
      put("5", "JTerm");
      put("6", "Microsoft TerminalServerClient");
      put("7", "Citrix ICA native client");
      put("8", "Citrix ICA Java client");

      // Titles
      put("9", "Manage workstations for {0}.");
      put(":", "Work station");
      put(";", "Host IP address");

      // DOD
      put("S", "Host IP Address");

      // Personal IP
      put("<", "Tunnel Endpoints");
      put("=", "SSL Identifier");

      put(">", "Manage {0} for {1} or {2}.");
      put("?", "Error");
      put("@", "Expand this portlet");

      put("A", "Save");
      put("B", "Field \"{0}\" must not be empty.{1}");
      put("C", "Row");

      put("D", "Duplicates in field \"{0}\" are not allowed.{1}");
      put("E", "Rows");

      put("F", "The duplicate was found in node  \"{0}\".");

      put("G", "Duplicate");
      put("H", "Item %s cannot be duplicated.");
      put("I", "Copy of ");

      put("J", "Message");
      put("K", "Manage messages.");
      put("L", "Messages");
      put("M", "There is already a message for this item.");
      put("N", "Test URL");
      put("O", "A direct connection to the specified URL will be established to verify the URL is valid.");
      put("P", "Die URL '%s' konnte erreicht werden.\nAchtung: Dies bedeutet nur, dass das Ziel existiert. Es ist nicht gesichert, dass das Ziel auch vom WebSecureProxy des HOB RDVPN erreicht werden kann!");
      put("Q", "English");
      put("R", "German");
      put("T", "Use Credentials");
      put("n", "Domain");
      put("U", "Username");
      put("V", "Password");
      put("W", "Confirm Password");
      put("X", "The credentials fields will be cleared. Proceed anyway?");
      put("Y", "Password confirmation doesn't match!");
      put("Z", "\\\\server\\share");


      put("[", "RD VPN Bookmarks");
      put("\\", "Manage bookmarks for Applications in the user portal.");
      put("]", "RD VPN");
      put("^", "JWT target");
      put("_", "WebTerm target");

      // labels
      put("`", "User Setting Type");
      put("a", "Application:");
      put("b", "PPP Tunnel target");
      put("c", "None");
      put("d", "Configuration");
      put("e", "Desktops & Applications (Java)");
      put("f", "Intranet & Web Applications");
      put("g", "Desktops & Applications (Browser)");
      put("h", "J-Term Session Manager");
      put("i", "File System");
      put("j", "IP Telephony");
      put("k", "Network Access");

      put("l", "User Settings");

      // jterm tunnel specific read only
      put("m", "Read only");

      // mnemonics
      put("\u01cb", new Integer(KeyEvent.VK_A));
      put("\u01cc", new Integer(KeyEvent.VK_R));

      // setup dialog
      put("\u0200", "MAC address");
      put("\u0201", "Delay");
      put("\u0202", "Finds MAC adress from known IP address.");
      put("\u0203", "Test the Current Settings");

      put("\u0204", "Testing history");

      put("\u0800", "Communication with server failed");
      put("\u0801", "MAC address could not be retrieved.\nPossible causes:"
                  + "\n - maybe the device is switched off.\n - maybe a wrong IP address was specified."
                  + "\n - IP address couldn't be resolved. (Try the numerical version of the IP address).");
      put("\u0802", "This machine has more than one network adapter.\nPlease select one.");

      put("\u0803", "  - Testing if PC is switched on ...\n");
      put("\u0804", "  - Result: PC is not running.\n");
      put("\u0805", "  - Result: PC is running.\n");
      put("\u0806", "  - Attempting to switch on PC using 'Wake-on-LAN'...\n");
      put("\u0807", "  - Result: 'Wake-on-LAN' was successful.\n");
      put("\u0808", "\n  - Result: PC could not be run using 'Wake-on-LAN'.\n");
      put("\u0809", "  - Waiting for services ...\n    "
                  + "(testing if 'Remote Desktop' is enabled.)\n");
      put("\u080a", "  - 'Remote Desktop' is disabled!\n");
      put("\u080b", "  - 'Remote Desktop' is enabled!\n");
      put("\u080c", "  - Invalid format of MAC address. (not 17 characters)\n");

      put("\u080d", "\n  Test successfully complete!\n");
      put("\u080e", "\n  Test failed!\n");
      put("\u080f", "  ----------------------\n");

      // RDVPN Embedded
      put("\u0810", "The component 'Desktop-on-Demand' is not enabled.");

      // Confirmation if a node is deleted
      put("\u0813", "Do you really want to remove the item \"{0}\" ?");

      put("HELPBASE", "help/" + "en" + "/entpradmin/Content/");

    }

}
