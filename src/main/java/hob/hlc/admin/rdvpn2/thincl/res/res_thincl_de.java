package hob.hlc.admin.rdvpn2.thincl.res;

import hob.tools.HashtableResourceBundle;

public final class res_thincl_de extends HashtableResourceBundle
{
		protected final void getContents()
		{
				put( "\u0001",        "OK");
				put( "\u0002",        "Abbrechen");

				put( "\u0003",        "Hilfe");
				put( "G",             "Duplizieren");
				put( "I",             "Kopie von ");

				put( "\u0004",        "Max. Sitzungen");

				put( "\u0005",        "Hinzufügen");
				put( "\u0006",        "Entfernen");
				put( "\u000b",        "Schließen");
				put( "\u000f",        "Wollen Sie {0} \"{1}\" tatsächlich löschen ?");

				put( "\u0013",        "Name");
				put( "\u001e",        "Beschreibung");

				put( "\u001a",        "test Einträge");
				put( "\u0813",        "Wollen Sie das Element \"{0}\" wirklich löschen?");

				put( "%",             "Verwalten Sie test für {0}.");
				put( "&",             "Verwalten Sie test für {0}.");

				put( "0",             "Das Element ist geerbt oder 'default'.");

				put( "\u000e",        "ThinClient");

				put( "\u001b",        "Type");

				put( "\u0012",        "Einstellungen wurden verändert. Änderungen speichern?");

				put( "\u0200",        "Shared Secret");

				put( "\u0202",        "Beim Start registrieren");
				put( "H",             "Das Element %s kann nicht dupliziert werden.");

				put( "J",             "Sie müssen ein %s auswählen.");

				put( "\u001c",        "Geerbt von: "); // display tooltip for "owned" entries

				put( "\u01cb",        new Integer( 'I'));
				put( "\u01cc",        new Integer( 'E'));
				put( "9",             "Verwalten Sie Profile für {0}.");
				put( "\u001d",        "Host IP-Adresse");
				put( "#",             "Port");
				put( "$",             "test");
				put( "2",             "Gateway Name");

				put( "(",             "{0} \"{1}\" wird bereits verwendet.\n{0} bitte ändern.");

				put( "\u0019",        "Konfiguration");
				put( "\u0017",        "Display number");
				put( "\u0016",        "Sprache");
				put( "A",             "Speichern");

				put( ":",             "SIP-ident");
				put( "@",             "Portlet aufklappen");
				put( ";",             "Full name");
				put( "F",             "Das Duplikat befindet sich im Baumknoten \"{0}\".");
				put( "\u0015",        "test Eintrag");
				put( "\u0201",        "test profile");

				put( "?",             "Fehler");

				put( "B",             "Feld \"{0}\" darf nicht leer sein.{1}");
				put( "C",             "Zeile");

				put( "D",             "Duplikate sind nicht erlaubt im Feld \"{0}\".{1}");
				put( "E",             "Zeilen");

				put( "HELPBASE",      "help/de/entpradmin/Content/");
		}
}
