package hob.hlc.admin.rdvpn2.hobphone.res;

import hob.tools.HashtableResourceBundle;

import java.awt.event.KeyEvent;

/**
 * English resources for the phone administration.
 */
public final class res_hobphone_en extends HashtableResourceBundle
{
	protected final void getContents()
	{
		put("\u0001", "OK");
		put("\u0002", "Cancel");
		put("\u0003", "Help");
		put("\u0004", "Max. sessions");
		put("\u0005", "Add");
		put("\u0006", "Remove");
		put("\u0007", "Comment");
		put("\u000b", "Close");
		put("\f", "Either the item '%s' is not in the right hierarchy or the hierarchy does not contain a configuration for telephone systems.\nSuch a configuration is mandatory.");
		put("\u000e", "HOB Phone 2");
		put("\u000f", "Do you really want to delete {0} \"{1}\" ?");
		put("\u0010", "Do you want to create a configuration for telephone systems at item '%s'?");
		put("\u0012", "The data has changed. Do you want to save the changes?");

		put("\u0013", "Name");
		put("\u0014", "Use SRTP");
		put("\u0015", "pbx Entry");

		put("\u0016", "Language");
		put("\u0017", "Display number");
		put("\u0019", "SIP Profile");
		put("\u001a", "Telephone systems");
		put("\u001b", "Type");

		put("\u001c", "configured at: ");
		put("\u001d", "Host IP Address");
		put("\u001e", "Description");
		put("\u001f", "Protocol");
		put("#", "Port");

		put("%", "Manage telephone systems for {0}.");
		put("&", "Manage telephone systems for {0}.");
		put("(", "The {0} \"{1}\" is already in use.\nPlease specify a different {0}.");
		put("0", "Item is inherited or 'default'.");

		put("2", "Gateway name");
		put("9", "Manage profiles for {0}.");
		put(":", "SIP-ident");
		put(";", "Full name");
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
		put("J", "You must select a %s.");

		put("\u01cb", new Integer(KeyEvent.VK_A));
		put("\u01cc", new Integer(KeyEvent.VK_R));
		put("\u0200", "Shared Secret");
		put("\u0201", "pbx profile");
		put("\u0202", "Register on startup");
		put("\u0813", "Do you really want to remove the item \"{0}\" ?");
		put("HELPBASE", "help/en/entpradmin/Content/");
	}
}
