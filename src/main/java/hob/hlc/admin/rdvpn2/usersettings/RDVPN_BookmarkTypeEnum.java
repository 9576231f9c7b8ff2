/*
 * Lists the bookmark types, each with a display name loaded through jp_rdvpn_bm.m_load, a fixed
 * URL (empty where none is stored), a subtype and an edition string. fromURL goes the other way,
 * classifying a stored URL back into a type; the trailing numbers mark each constant's ordinal.
 */
package hob.hlc.admin.rdvpn2.usersettings;

enum RDVPN_BookmarkTypeEnum implements NameUrlContainer
{
	NONE(            jp_rdvpn_bm.m_load("c"), "",                                  RDVPN_BookmarkSubtypeEnum.CONSTANT, "webterm"),		/*  0 */
	EMILIO(          jp_rdvpn_bm.m_load("d"), "/public/lib/eaadminExtern.jnlp",        RDVPN_BookmarkSubtypeEnum.CONSTANT, "webterm"),			/*  1 */
	JWT(             jp_rdvpn_bm.m_load("e"), "/protected/portlets/jwtsa/JWT.jnlp",     RDVPN_BookmarkSubtypeEnum.JWT_LIST, ""),	       			/*  2 */
	WSG(             jp_rdvpn_bm.m_load("f"), "",                          RDVPN_BookmarkSubtypeEnum.TEXTFIELD, "webterm"),		/*  3 */
	WEBTERM(         jp_rdvpn_bm.m_load("g"), "",                            RDVPN_BookmarkSubtypeEnum.WEBTERM_LIST, "webterm"),	/*  4 */
	JTERM(           jp_rdvpn_bm.m_load("h"), "/protected/portlets/jterm/jtermlaunch.hsl",   RDVPN_BookmarkSubtypeEnum.CONSTANT, ""),	/*  5 */
	WFA(             jp_rdvpn_bm.m_load("i"), "/WebFileAccess/start",                   RDVPN_BookmarkSubtypeEnum.CONSTANT, "webterm"),		/*  6 */
	HOBPHONE(        jp_rdvpn_bm.m_load("j"), "/protected/portlets/hobphone/hobphone.hsl",    RDVPN_BookmarkSubtypeEnum.CONSTANT, ""),	/*  7 */
	PPP_TUNNEL(      jp_rdvpn_bm.m_load("k"), "/protected/portlets/ppptunnel/HOBPPPTunnel.hsl",   RDVPN_BookmarkSubtypeEnum.PPP_TUNNEL_LIST, ""),	/*  8 */
	USER_SETTINGS(jp_rdvpn_bm.m_load("l"), "",                                       RDVPN_BookmarkSubtypeEnum.USER_SETTINGS_LIST, "webterm");	/*  9 */
	
	private final String name;
	private final String url;
	private final RDVPN_BookmarkSubtypeEnum subtype;
    /**
     * Either "webterm" or empty across the constants, read back through getEdition.
     */
    private final String edition;
	
	RDVPN_BookmarkTypeEnum(String name, String url, RDVPN_BookmarkSubtypeEnum subtype, String edition)
	{
		this.name = name;
		this.url = url;
		this.subtype = subtype;
        this.edition = edition;
	}
	
	/**
	 * Returns the loaded display name, not the constant name, so anything rendering the enum as
	 * text shows that label.
	 */
	@Override
	public String toString()
	{
		return name;
	}
	
	/**
	 * JWT, WEBTERM and PPP_TUNNEL match by prefix, so extra text after the path still matches,
	 * while the rest need the exact path; for example "/WebFileAccess/start?a=1" fails the WFA
	 * check and falls through to WSG, the catch-all for any other URL. WEBTERM is recognised from
	 * the direct.hsl and dod.hsl paths although its own url is empty.
	 */
	public static RDVPN_BookmarkTypeEnum fromURL(String url)
	{
		if (url == null)
			return NONE;
		// Empty is treated like null, so a bookmark without a URL reads back as NONE.
		if (url.isEmpty())
			return NONE;
		else if (url.equals("/public/lib/eaadminExtern.jnlp"))
			return EMILIO;
		else if (url.startsWith("/protected/portlets/jwtsa/JWT.jnlp"))
			return JWT;
		else if (url.startsWith("/protected/portlets/webterm/rdp/direct.hsl") || url.startsWith("/protected/portlets/webterm/rdp/dod.hsl"))
			return WEBTERM;
		else if (url.equals("/protected/portlets/jterm/jtermlaunch.hsl"))
			return JTERM;
		else if (url.equals("/WebFileAccess/start"))
			return WFA;
		else if (url.equals("/protected/portlets/hobphone/hobphone.hsl"))
			return HOBPHONE;
		else if (url.startsWith("/protected/portlets/ppptunnel/HOBPPPTunnel.hsl"))
			return PPP_TUNNEL;
		else if (url.equals("/protected/change-password.hsl") || url.equals("/protected/portlets/settings/cookies.hsl") 
			  || url.equals("/protected/portlets/settings/settings.hsl"))				
			return USER_SETTINGS;
		else				
			return WSG;		
	}
	
	public RDVPN_BookmarkSubtypeEnum getSubtype()
	{
		return subtype;
	}
	
	@Override
	public String getUrl()
	{
		return url;
	}

    public String getEdition()
    {
        return edition;
    }

}
