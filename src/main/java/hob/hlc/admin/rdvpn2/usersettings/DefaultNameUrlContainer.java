package hob.hlc.admin.rdvpn2.usersettings;

/**
 * An entry of a bookmark's target list: shown by its name, gives its URL.
 */
class DefaultNameUrlContainer implements NameUrlContainer
{
	private final String name;
	private final String url;

	DefaultNameUrlContainer(String name, String url)
	{
		this.name = name;
		this.url = url;
	}

	/**
	 * The entry is shown by this, so it gives the name, not the URL.
	 */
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
