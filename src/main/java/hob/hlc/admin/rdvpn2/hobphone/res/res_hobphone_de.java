package hob.hlc.admin.rdvpn2.hobphone.res;

import hob.tools.HashtableResourceBundle;

import java.awt.event.KeyEvent;

/**
 * German resources for the phone administration.
 */
public final class res_hobphone_de extends HashtableResourceBundle
{
	protected final void getContents()
	{
		put("\u0001", "OK");
		put("\u0002", "Abbrechen");
		put("\u0003", "Hilfe");
		put("\u0004", "Max. Sitzungen");
		put("\u0005", "Hinzuf\u00fcgen");
		put("\u0006", "Entfernen");
		put("\u0007", "Kommentar");
		put("\u000b", "Schlie\u00dfen");
		put("\f", "Entweder ist das Element '%s' nicht in der korrekten Hierarchie oder die Hierarchie enth\u00e4lt keine Konfiguration f\u00fcr Telefonanlagen.\nEine derartige Konfiguration muss aber existieren.");
		put("\u000e", "HOB Phone 2");
		put("\u000f", "Wollen Sie {0} \"{1}\" tats\u00e4chlich l\u00f6schen ?");
		put("\u0010", "Wollen Sie eine Konfiguration for Telefonanlagen im Element '%s' erstellen?");
		put("\u0012", "Einstellungen wurden ver\u00e4ndert. \u00c4nderungen speichern?");

		put("\u0013", "Name");
		put("\u0014", "SRTP benutzen");
		put("\u0015", "pbx Eintrag");

		put("\u0016", "Sprache");
		put("\u0017", "Display number");
		put("\u0019", "SIP Profil");
		put("\u001a", "Telefonanlagen");
		put("\u001b", "Type");

		put("\u001c", "Konfiguriert in: ");
		put("\u001d", "Host IP-Adresse");
		put("\u001e", "Beschreibung");
		put("\u001f", "Protokoll");
		put("#", "Port");

		put("%", "Verwalten Sie Telefonanlagen f\u00fcr {0}.");
		put("&", "Verwalten Sie Telefonanlagen f\u00fcr {0}.");
		put("(", "{0} \"{1}\" wird bereits verwendet.\n{0} bitte \u00e4ndern.");
		put("0", "Das Element ist geerbt oder 'default'.");

		put("2", "Gateway Name");
		put("9", "Verwalten Sie Profile f\u00fcr {0}.");

		put(":", "SIP-ident");
		put(";", "Full name");
		put("?", "Fehler");

		put("@", "Portlet aufklappen");

		put("A", "Speichern");
		put("B", "Feld \"{0}\" darf nicht leer sein.{1}");

		put("C", "Zeile");
		put("D", "Duplikate sind nicht erlaubt im Feld \"{0}\".{1}");

		put("E", "Zeilen");
		put("F", "Das Duplikat befindet sich im Baumknoten \"{0}\".");

		put("G", "Duplizieren");
		put("H", "Das Element %s kann nicht dupliziert werden.");
		put("I", "Kopie von ");
		put("J", "Sie m\u00fcssen ein %s ausw\u00e4hlen.");

		put("\u01cb", new Integer(KeyEvent.VK_I));
		put("\u01cc", new Integer(KeyEvent.VK_E));
		put("\u0200", "Shared Secret");
		put("\u0201", "pbx profile");
		put("\u0202", "Beim Start registrieren");
		put("\u0813", "Wollen Sie das Element \"{0}\" wirklich l\u00f6schen?");
		put("HELPBASE", "help/de/entpradmin/Content/");
	}
}
