/*
 * Lets bookmark enums expose their target URL through one shared getter.
 */
package hob.hlc.admin.rdvpn2.usersettings;

interface NameUrlContainer
{
	String getUrl();
}
