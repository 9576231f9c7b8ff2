/*
 * Builds a new HOBXStream on each call of m_get_xstream, permits the hob classes and gives an
 * element name to each class of the stored attributes, so the XML read and written uses these
 * names instead of full class names. The thin-client and phone roots and entries get hyphenated
 * names. The user-settings roots and their plain parts use their simple class names, and the
 * derived and nested bookmark types get hyphenated ones.
 */
package hob.rdvpn;

import hob.hlc.admin.rdvpn2.thincl.ApplicationEntries;
import hob.hlc.admin.rdvpn2.thincl.ApplicationEntry;
import hob.hlc.admin.rdvpn2.thincl.FirmwareEntries;
import hob.hlc.admin.rdvpn2.thincl.FirmwareEntry;
import hob.hlc.admin.rdvpn2.thincl.JobEntries;
import hob.hlc.admin.rdvpn2.thincl.JobEntry;
import hob.hlc.admin.rdvpn2.thincl.ThinClientEntry;
import hob.hlc.objects.HOBXStream;
import hob.rdvpn.hobphone.pbx_entries;
import hob.rdvpn.hobphone.pbx_entry;
import hob.rdvpn.hobphone.profile;
import hob.rdvpn.hobphone.sip_profile;
import hob.rdvpn.thincl.test_entries;
import hob.rdvpn.thincl.test_entry;
import hob.rdvpn.usersettings.bookmark;
import hob.rdvpn.usersettings.hobrdvpnbmrdvpn;
import hob.rdvpn.usersettings.hobrdvpnbmsess;
import hob.rdvpn.usersettings.hobrdvpnbmwfa;
import hob.rdvpn.usersettings.hobrdvpnbmwsg;
import hob.rdvpn.usersettings.hobrdvpndod;
import hob.rdvpn.usersettings.hobrdvpnmsg;
import hob.rdvpn.usersettings.hobrdvpnpi;
import hob.rdvpn.usersettings.hobrdvpnuser;
import hob.rdvpn.usersettings.htcp_application;
import hob.rdvpn.usersettings.htcp_tunnel_endpoint;
import hob.rdvpn.usersettings.others;
import hob.rdvpn.usersettings.session_bookmark;
import hob.rdvpn.usersettings.wfa_bookmark;
import hob.rdvpn.usersettings.workstation;

/**
 * Gives the XStream set up with the element names of the directory attributes.
 */
public class xstream_api36 {
  public static HOBXStream m_get_xstream (Class<?> ds_root_class) {
    HOBXStream dsl_xs=new HOBXStream();
    // Adds hob and all of its subpackages to the types that reading accepts.
    dsl_xs.allowTypesByWildcard(new String[] { "hob.**" });
    // hobreservec: the firmware, application and job roots are spliced into test-entries under
    // the names of its fields
    dsl_xs.alias("test-entries", test_entries.class);
    dsl_xs.alias("test-entry", test_entry.class);
    dsl_xs.alias("thinclient", ThinClientEntry.class);
    dsl_xs.alias("firmware", FirmwareEntries.class);
    dsl_xs.alias("firmware-entry", FirmwareEntry.class);
    dsl_xs.alias("application", ApplicationEntries.class);
    dsl_xs.alias("application-entry", ApplicationEntry.class);
    dsl_xs.alias("job", JobEntries.class);
    dsl_xs.alias("job-entry", JobEntry.class);
    // hobphonepbx, hobphoneconfig
    dsl_xs.alias("pbx-entries", pbx_entries.class);
    dsl_xs.alias("pbx-entry", pbx_entry.class);
    dsl_xs.alias("sip-profile", sip_profile.class);
    dsl_xs.alias("profile", profile.class);
    // user settings: each root under the name of its attribute
    for (Class<?> dsl_cls : new Class<?>[] { hobrdvpnbmwsg.class, hobrdvpnbmwfa.class, hobrdvpnbmsess.class, hobrdvpnbmrdvpn.class, hobrdvpndod.class,
        hobrdvpnuser.class, hobrdvpnpi.class, hobrdvpnmsg.class, others.class, workstation.class, bookmark.class, portlet.class }) {
      // The element name equals the class name, so hobrdvpnbmwsg.class reads and writes as
      // hobrdvpnbmwsg; renaming one of these classes changes its element name, and stored XML
      // under the old name no longer matches.
      dsl_xs.alias(dsl_cls.getSimpleName(), dsl_cls);
    }
    // wfa_bookmark needs its own alias: the loop names only bookmark itself, and the subclass
    // would otherwise be written under its full class name.
    dsl_xs.alias("wfa-bookmark", wfa_bookmark.class);
    dsl_xs.alias("session-bookmark", session_bookmark.class);
    dsl_xs.alias("tunnel-endpoint", htcp_tunnel_endpoint.class);
    dsl_xs.alias("htcp-application", htcp_application.class);
    return dsl_xs;
  }
}
