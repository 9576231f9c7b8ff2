package hob.hlc.admin.rdvpn2.thincl.res;

import hob.tools.HashtableResourceBundle;

public final class res_thincl_en extends HashtableResourceBundle
{
		protected final void getContents()
		{
				put( "\u0001",        "OK");
				put( "\u0002",        "Cancel");

				put( "\u0003",        "Help");
				put( "G",             "Duplicate");
				put( "I",             "Copy of ");

				put( "\u0004",        "Max. sessions");

				put( "\u0005",        "Add");
				put( "\u0006",        "Remove");
				put( "\u000b",        "Close");
				put( "\u000f",        "Do you really want to delete {0} \"{1}\" ?");

				put( "9",             "Manage profiles for {0}.");
				put( ":",             "SIP-ident");
				put( "@",             "Expand this portlet");
				put( ";",             "Full name");

				put( "\u0013",        "Name");
				put( "\u001e",        "Description");

				put( "\u001a",        "test entries");

				put( "\u0813",        "Do you really want to remove the item \"{0}\" ?");

				put( "%",             "Manage test for {0}.");
				put( "&",             "Manage test for {0}.");

				put( "0",             "Item is inherited or 'default'.");

				put( "\u000e",        "ThinClient");

				put( "\u001b",        "Type");

				put( "\u0012",        "The data has changed. Do you want to save the changes?");

				put( "\u0200",        "Shared Secret");

				put( "\u0201",        "test profile");

				put( "\u0202",        "Register on startup");
				put( "H",             "Item %s cannot be duplicated.");

				put( "J",             "You must select a %s.");

				put( "\u001c",        "Inherited from: "); // display tooltip for "owned" entries

				put( "\u01cb",        new Integer( 'A'));
				put( "\u01cc",        new Integer( 'R'));
				put( "2",             "Gateway name");

				put( "(",             "The {0}, \"{1}\" is already in use.\nPlease specify a different {0}.");

				put( "\u001d",        "Host IP Address");
				put( "#",             "Port");
				put( "$",             "test");

				put( "\u0019",        "Configuration");
				put( "\u0017",        "Display number");
				put( "\u0016",        "Language");
				put( "A",             "Save");

				put( "F",             "The duplicate was found in node  \"{0}\".");
				put( "\u0015",        "test Entry");

				put( "?",             "Error");

				put( "B",             "Field \"{0}\" must not be empty.{1}");
				put( "C",             "Row");

				put( "D",              "Duplicates in field \"{0}\" are not allowed.{1}");
				put( "E",              "Rows");

				put( "HELPBASE",      "help/en/entpradmin/Content/");
		}
}
