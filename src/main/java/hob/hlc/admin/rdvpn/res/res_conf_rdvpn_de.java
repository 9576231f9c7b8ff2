/*
 * Maps three message keys to German texts, which the bundle's lookup returns, and uses the same
 * keys as the English bundle.
 */
package hob.hlc.admin.rdvpn.res;

import hob.tools.HashtableResourceBundle;

public final class res_conf_rdvpn_de extends HashtableResourceBundle
{
		protected final void getContents()
		{
				put( "\u0010",        "W\u00e4hlen Sie einen Eintrag im Baum, um ihn zu konfigurieren.");
				put( "\u0810",        "Die Lizenz umfasst die Konfiguration dieser Komponente nicht.");
				put( "\u0829",        "F\u00fcr diesen Eintrag k\u00f6nnen keine Daten angezeigt werden.");
		}
}
