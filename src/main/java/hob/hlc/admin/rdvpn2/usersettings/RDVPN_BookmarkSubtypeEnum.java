/*
 * Subtype tags that each bookmark type carries alongside its name and URL.
 */
package hob.hlc.admin.rdvpn2.usersettings;

enum RDVPN_BookmarkSubtypeEnum
{
	CONSTANT,
	TEXTFIELD,
	JWT_LIST,
	WEBTERM_LIST,
	USER_SETTINGS_LIST,
	PPP_TUNNEL_LIST;
}
