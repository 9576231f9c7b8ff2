/*
 * Names and URLs of the user settings pages; each URL is one that RDVPN_BookmarkTypeEnum.fromURL
 * maps back to USER_SETTINGS, so both lists must change together.
 */
package hob.hlc.admin.rdvpn2.usersettings;

enum RDVPN_BookmarkUserSettingsListEnum implements NameUrlContainer
{
	USER_SETTINGS  (    "User Settings", "/protected/portlets/settings/settings.hsl"),
	COOKIES        (      "Cookies", "/protected/portlets/settings/cookies.hsl"),
	CHANGE_PASSWORD ("Change Password", "/protected/change-password.hsl");
	
	private final String name;
	private final String url;
	
	RDVPN_BookmarkUserSettingsListEnum(String name, String url)
	{
		this.name = name;
		this.url = url;
	}
	
	@Override
	public String toString()
	{
		return name;
	}

	@Override
	public String getUrl()
	{
		return url;
	}
}
