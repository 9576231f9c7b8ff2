/*
 * Maps the same three message keys as the German bundle to English texts, which the bundle's
 * lookup returns.
 */
package hob.hlc.admin.rdvpn.res;

import hob.tools.HashtableResourceBundle;

public final class res_conf_rdvpn_en extends HashtableResourceBundle
{
		protected final void getContents()
		{
				put( "\u0010",        "Select an item in the tree to configure it.");
				put( "\u0810",        "The licence does not cover the configuration of this component.");
				put( "\u0829",        "No data can be displayed for this item.");
		}
}
