/*
 * Drives the user-settings window Gui_rdvpn2 against a directory on disk, where each distinguished
 * name folder holds one file per attribute, such as hobrdvpnbmwsg. Most tests build the window
 * directly with an edition and a ctype in its parameter table instead of going through cfg, which
 * stops at the licence check covered by cfgStopsAtTheLicence. Helpers write attribute files, as
 * raw XML or as objects serialised with XStream, before a window opens, and they list the files
 * Save leaves behind. Tests cover inheritance from the group, tree contents by edition, each
 * bookmark and workstation page with its refusals, portlets, tunnel tables, messages and the
 * question on close about unsaved changes.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hob.hlc.HlSet;
import hob.hlc.admin.rdvpn2.GuiTest;
import hob.rdvpn.usersettings.bookmark;
import hob.rdvpn.usersettings.hobrdvpnbmrdvpn;
import hob.rdvpn.usersettings.hobrdvpnmsg;
import hob.rdvpn.usersettings.hobrdvpnpi;
import hob.rdvpn.usersettings.htcp_application;
import hob.rdvpn.usersettings.htcp_tunnel_endpoint;
import hob.rdvpn.xstream_api36;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Before;
import org.junit.Test;

public class UsersettingsTest extends GuiTest {
  private static int cnt;
  /**
   * The static counter gives each test instance its own group, and the user sits one level below
   * it.
   */
  private String group = "ou=g" + (++cnt) + ",dc=firm";
  private String user = "cn=u," + group;

  @Before
  public void wakeOnLanStaysHere() {
    // Runs before every test and sets the system property that the window reads for the
    // wake-on-LAN address to the loopback address.
    System.setProperty("hob.rdvpn.wol.address", "127.0.0.1");
  }

  /** The window as cfg builds it, behind the licence check. */
  private Gui_rdvpn2 open(String id, String edition, boolean byConfig) throws Exception {
    // The edition chooses which parts of the tree exist; byConfig is passed straight to the
    // constructor.
    Hashtable<String, Object> params = new Hashtable<String, Object>();
    params.put("rdvpn_edition", edition);
    params.put("ctype", "x");
    Gui_rdvpn2[] g = new Gui_rdvpn2[1];
    List<String> msgs = answering(() -> {
      try {
        // The constructor's checked exception is rethrown unchecked because the lambda cannot
        // throw it; any message shown while building fails the open.
        g[0] = new Gui_rdvpn2(new Frame(), new HlSet(dir), id, byConfig, false, null, null, params);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    assertTrue(msgs.toString(), msgs.isEmpty());
    return g[0];
  }

  private Gui_rdvpn2 open(String id) throws Exception {
    return open(id, "full", false);
  }

  private List<String> press(java.awt.Container c, String text, String... answers) throws Exception {
    return answering(() -> find(c, JButton.class, text).doClick(), answers);
  }

  /**
   * Returns the sorted names of the attribute files in the folder, or an empty list when the
   * folder does not exist.
   */
  private List<String> attrs(String dn) {
    String[] names = new File(dir, dn).list();
    if (names == null) {
      return new ArrayList<String>();
    }
    Arrays.sort(names);
    return Arrays.asList(names);
  }

  private void put(String dn, String attr, String xml) throws Exception {
    new File(dir, dn).mkdirs();
    // Creates any missing folders first, then writes the XML as UTF-8 to a file named after the
    // attribute.
    Files.write(new File(dir, dn + "/" + attr).toPath(), xml.getBytes("UTF-8"));
  }

  /** Writes the root as the user's own attribute. */
  private void put(String attr, Object root) throws Exception {
    // Serialises with the XStream that xstream_api36 gives for the root's class, so the window
    // reads the file in the same form it would write.
    put(user, attr, xstream_api36.m_get_xstream(root.getClass()).toXML(root));
  }

  private void putPi() throws Exception {
    // Provides one loopback tunnel endpoint and one loopback application as the user's own data.
    put("hobrdvpnpi", new hobrdvpnpi(new ArrayList<htcp_tunnel_endpoint>(Arrays.asList(new htcp_tunnel_endpoint("127.0.0.1"))),
        new ArrayList<htcp_application>(Arrays.asList(new htcp_application("127.0.0.1")))));
  }

  /**
   * Joins the field texts with '|', so the texts "a", "" and "b" give "a||b".
   */
  private static String text(List<JTextField> f) {
    StringBuilder sb = new StringBuilder();
    for (JTextField t : f) {
      sb.append(sb.length() > 0 ? "|" : "").append(t.getText());
    }
    return sb.toString();
  }

  @Test
  public void cfgStopsAtTheLicence() throws Exception {
    int[] rc = new int[1];
    // Through cfg, the licence check refuses with -103 and a message about expiry, and no window
    // stays open.
    List<String> msgs = answering(() -> rc[0] = new sat_conf_rdvpn_v2().cfg(new Frame(), user, 'x', new HlSet(dir), null, new Hashtable()));
    assertEquals(-103, rc[0]);
    assertTrue(msgs.get(0).contains("expired"));
    assertTrue(frames(Gui_rdvpn2.class).isEmpty());
  }

  @Test
  public void inheritedItemsAreGreyedReadOnlyAndOwnOnesSavedAlone() throws Exception {
    Gui_rdvpn2 gg = open(group);
    // At the group, a bookmark and a message are saved, one attribute file each.
    add(gg, gg.ds_tree, gg.dsg_node_bm_wsg, "gb", "http://intra.local/");
    add(gg, gg.ds_tree, gg.dsg_node_msg);
    type(all(gg.dsg_jp_message, JTextArea.class).get(0), "hello group");
    click(gg, "Save");
    close(gg);
    assertEquals(Arrays.asList("hobrdvpnbmwsg", "hobrdvpnmsg"), attrs(group));

    Gui_rdvpn2 g = open(user);
    DefaultMutableTreeNode inh = (DefaultMutableTreeNode)g.dsg_node_bm_wsg.getFirstChild();
    select(g.ds_tree, inh);
    assertFalse(fields(g.dsg_jp_bkm_wsg).get(0).isEnabled());
    assertFalse(find(g, JButton.class, "Remove").isEnabled());
    // The renderer is called for the node as an unselected leaf in row 1; its tooltip names the
    // group the item comes from, and the label is grey.
    JComponent cell = onEdt(() -> (JComponent)g.ds_tree.getCellRenderer().getTreeCellRendererComponent(g.ds_tree, inh, false, false, true, 1, false));
    assertEquals("Inherited from: " + group, cell.getToolTipText());
    assertEquals(Color.LIGHT_GRAY, ((JComponent)cell.getComponent(0)).getForeground());
    select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_msg.getFirstChild());
    assertEquals("hello group", all(g.dsg_jp_message, JTextArea.class).get(0).getText());

    // Selecting the folder after adding makes the page check and keep the new bookmark before
    // Save.
    add(g, g.ds_tree, g.dsg_node_bm_wsg, "ub", "http://mine.local/");
    select(g.ds_tree, g.dsg_node_bm_wsg);
    click(g, "Save");
    close(g);
    // The user's save writes only the bookmark file, without the inherited gb; reopening lists gb,
    // inherited, before the user's own ub.
    assertEquals(Arrays.asList("hobrdvpnbmwsg"), attrs(user));
    assertFalse(new String(Files.readAllBytes(new File(dir, user + "/hobrdvpnbmwsg").toPath()), "UTF-8").contains("gb"));
    assertEquals(Arrays.asList("gb", "ub"), children(open(user).dsg_node_bm_wsg));
  }

  @Test
  public void editionsHideWhatTheTreeSkeletonSays() throws Exception {
    Gui_rdvpn2 full = open(user);
    // The full edition shows six root folders, four bookmark kinds and two children under the
    // tunnel folder.
    assertEquals(Arrays.asList("Bookmarks", "Desktop-on-Demand", "Portlets", "Personalized IP Addresses", "Messages", "Others"), children(full.dsg_node_root));
    assertEquals(Arrays.asList("RD VPN", "Web Server Gate", "Web File Access", "Sessions"), children(full.dsg_node_bookmarks));
    assertEquals(2, full.dsg_node_htcp.getChildCount());
    // Each other edition drops a folder or a tunnel child: netaccess has no bookmarks, green has
    // no desktop folder and one tunnel child, red has one tunnel child, and webterm has no
    // personalized addresses.
    assertFalse(children(open(user, "netaccess", false).dsg_node_root).contains("Bookmarks"));
    Gui_rdvpn2 green = open(user, "green", false);
    assertFalse(children(green.dsg_node_root).contains("Desktop-on-Demand"));
    assertEquals(1, green.dsg_node_htcp.getChildCount());
    assertEquals(1, open(user, "red", false).dsg_node_htcp.getChildCount());
    assertFalse(children(open(user, "webterm", false).dsg_node_root).contains("Personalized IP Addresses"));
  }

  @Test
  public void portalBookmarkTargetsComeFromTheirLists() throws Exception {
    // A session list at the group, a server list at the WebSecureProxy folder, and a workstation
    // saved first give the portal bookmark page its target lists.
    put(group, "hobjwtsa", "<jwtsa><session-list><session-entry><name>S1</name></session-entry></session-list></jwtsa>");
    put("cn=WebSecureProxy,ou=servers,dc=internal,dc=root", "hobgwwsp", "<wsp><server-list><name>L</name>"
        + "<server-entry><name>RDP1</name><protocol>WebSocket</protocol><function>DIRECT</function></server-entry>"
        + "<server-entry><name>T1</name><protocol>HOB-PPP-T1</protocol></server-entry></server-list></wsp>");
    Gui_rdvpn2 g0 = open(user);
    add(g0, g0.ds_tree, g0.dsg_node_dod, "ws1", "pc1.local", "00-11-22-33-44-55");
    select(g0.ds_tree, g0.dsg_node_dod);
    click(g0, "Save");
    close(g0);

    Gui_rdvpn2 g = open(user);
    DefaultMutableTreeNode jwt = add(g, g.ds_tree, g.dsg_node_bm_rdvpn, "jwt");
    List<JComboBox> cb = all(g.dsg_jp_rdvpn_bm, JComboBox.class);
    // Each row holds a bookmark type followed by the items expected in the second combo box;
    // WEBTERM lists the saved workstation and then the WebSocket server, and PPP_TUNNEL lists the
    // HOB-PPP-T1 server.
    String[][] lists = { { "JWT", "S1" }, { "WEBTERM", "ws1", "RDP1" }, { "PPP_TUNNEL", "T1" } };
    for (String[] l : lists) {
      run(() -> cb.get(0).setSelectedItem(RDVPN_BookmarkTypeEnum.valueOf(l[0])));
      List<String> items = new ArrayList<String>();
      for (int i = 0; i < cb.get(1).getItemCount(); i++) {
        items.add(cb.get(1).getItemAt(i).toString());
      }
      assertEquals(Arrays.asList(l).subList(1, l.length), items);
    }
    run(() -> cb.get(0).setSelectedItem(RDVPN_BookmarkTypeEnum.USER_SETTINGS));
    // USER_SETTINGS lists one item for each value of its enum.
    assertEquals(RDVPN_BookmarkUserSettingsListEnum.values().length, cb.get(1).getItemCount());
    run(() -> cb.get(0).setSelectedItem(RDVPN_BookmarkTypeEnum.JWT));
    DefaultMutableTreeNode wsg = add(g, g.ds_tree, g.dsg_node_bm_rdvpn, "intranet");
    run(() -> cb.get(0).setSelectedItem(RDVPN_BookmarkTypeEnum.WSG));
    type(fields(g.dsg_jp_rdvpn_bm).get(1), "http://intra.local/app");
    select(g.ds_tree, g.dsg_node_bm_rdvpn);
    // A JWT bookmark stores a fixed path with the session name as its jwtsa_config parameter,
    // while a WSG bookmark keeps the URL as typed.
    assertEquals("/protected/portlets/jwtsa/JWT.jnlp?jwtsa_config=S1", ((sch_rdvpn_bm)jwt.getUserObject()).str_url);
    assertEquals("http://intra.local/app", ((sch_rdvpn_bm)wsg.getUserObject()).str_url);
    click(g, "Save");
    close(g);

    Gui_rdvpn2 g2 = open(user);
    assertEquals(Arrays.asList("jwt", "intranet"), children(g2.dsg_node_bm_rdvpn));
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_bm_rdvpn.getFirstChild());
    List<JComboBox> cb2 = all(g2.dsg_jp_rdvpn_bm, JComboBox.class);
    assertEquals(RDVPN_BookmarkTypeEnum.JWT, cb2.get(0).getSelectedItem());
    // On reopening, the type and target are read back from the stored URL.
    assertEquals("S1", cb2.get(1).getSelectedItem().toString());
  }

  @Test
  public void webServerGateBookmarkIsCheckedAndItsUrlTested() throws Exception {
    // A local HTTP server on a free port answers 200 with no body, the -1 length, so the page's
    // check button finds the URL reachable.
    com.sun.net.httpserver.HttpServer srv = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    srv.createContext("/", x -> {
      x.sendResponseHeaders(200, -1);
      x.close();
    });
    srv.start();
    String url = "http://127.0.0.1:" + srv.getAddress().getPort() + "/";
    Gui_rdvpn2 g = open(user);
    DefaultMutableTreeNode n = add(g, g.ds_tree, g.dsg_node_bm_wsg, "web", url);
    assertEquals("web", n.getUserObject().toString());
    JButton check = all(g.dsg_jp_bkm_wsg, JButton.class).get(0);
    assertTrue(answering(() -> check.doClick()).get(0).contains("could be reached"));
    srv.stop(0);
    // Once the server has stopped, the same check reports the URL as unreachable.
    assertTrue(answering(() -> check.doClick()).get(0).contains("could not be reached"));
    type(fields(g.dsg_jp_bkm_wsg).get(1), "ftp://x");
    assertTrue(leave(g.ds_tree, g.dsg_node_bm_wsg).get(0).contains("http://"));
    type(fields(g.dsg_jp_bkm_wsg).get(1), url);
    add(g, g.ds_tree, g.dsg_node_bm_wsg, "web", url);
    assertTrue(leave(g.ds_tree, g.dsg_node_bm_wsg).get(0).contains("already in use"));
    type(fields(g.dsg_jp_bkm_wsg).get(0), "web2");
    // Answering No on close leaves no attribute file at the user.
    close(g, "No");
    assertTrue(attrs(user).isEmpty());
  }

  @Test
  public void webFileAccessBookmarkWithAndWithoutCredentials() throws Exception {
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_bm_wfa, "files", "http://files.local/");
    List<JCheckBox> boxes = all(g.dsg_jp_bkm_wfa, JCheckBox.class);
    // Ticking the second box opens the credential fields; the fourth and fifth texts must match,
    // or the page is refused when left.
    run(() -> boxes.get(1).doClick());
    List<JTextField> f = fields(g.dsg_jp_bkm_wfa);
    type(f.get(2), "dom");
    type(f.get(3), "bob");
    type(f.get(4), "secret");
    type(f.get(5), "other");
    assertTrue(leave(g.ds_tree, g.dsg_node_bm_wfa).get(0).contains("Password confirmation doesn't match!"));
    type(f.get(5), "secret");
    add(g, g.ds_tree, g.dsg_node_bm_wfa, "public", "http://pub.local/");
    // The second bookmark gets only its first box ticked, and the reopened window keeps it that
    // way.
    run(() -> boxes.get(0).doClick());
    select(g.ds_tree, g.dsg_node_bm_wfa);
    click(g, "Save");
    close(g);

    Gui_rdvpn2 g2 = open(user);
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_bm_wfa.getFirstChild());
    assertEquals("files|http://files.local/|dom|bob|secret|secret", text(fields(g2.dsg_jp_bkm_wfa)));
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_bm_wfa.getLastChild());
    List<JCheckBox> b2 = all(g2.dsg_jp_bkm_wfa, JCheckBox.class);
    assertTrue(b2.get(0).isSelected());
    assertFalse(b2.get(1).isSelected());
  }

  @Test
  public void sessionBookmarksAreCheckedMovedDuplicatedAndRemoved() throws Exception {
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_bm_sess, "s1", "first", "icon1", "");
    // The fourth field left empty is refused for its length.
    assertTrue(leave(g.ds_tree, g.dsg_node_bm_sess).get(0).contains("characters"));
    type(fields(g.dsg_jp_bkm_sess).get(3), "cn=s1,ou=sessions");
    DefaultMutableTreeNode s2 = add(g, g.ds_tree, g.dsg_node_bm_sess, "s1", "", "", "cn=s2");
    assertTrue(leave(g.ds_tree, g.dsg_node_bm_sess).get(0).contains("already in use"));
    type(fields(g.dsg_jp_bkm_sess).get(0), "s2");
    // Up moves the selected s2 ahead of s1 without any message, and Down moves it back.
    assertTrue(press(g, "Up").isEmpty());
    assertEquals(Arrays.asList("s2", "s1"), children(g.dsg_node_bm_sess));
    press(g, "Down");
    assertEquals(Arrays.asList("s1", "s2"), children(g.dsg_node_bm_sess));
    popup(g.ds_tree, node(g.ds_tree, "Bookmarks/Sessions/s1"));
    // The duplicate is found in the popup by its text, and Remove then deletes the selected copy.
    run(() -> ((JMenuItem)find(g.dsg_popup, JMenuItem.class, "Duplicate")).doClick());
    assertEquals(Arrays.asList("s1", "Copy of s1(1)", "s2"), children(g.dsg_node_bm_sess));
    press(g, "Remove", "Yes");
    select(g.ds_tree, node(g.ds_tree, "Bookmarks/Sessions/s2"));
    // s2 is moved up once more before Save, so the saved order is s2, s1.
    press(g, "Up");
    click(g, "Save");
    close(g);
    Gui_rdvpn2 g2 = open(user);
    assertEquals(Arrays.asList("s2", "s1"), children(g2.dsg_node_bm_sess));
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_bm_sess.getLastChild());
    assertEquals("s1|first|icon1|cn=s1,ou=sessions", text(fields(g2.dsg_jp_bkm_sess)));
  }

  @Test
  public void workstationsAreCheckedDuplicatedAndRemoved() throws Exception {
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_dod);
    List<JTextField> f = fields(g.dsg_jp_dod_workstation);
    // A new workstation shows a numbered name and the defaults 3389 and 180 in its last two
    // fields.
    assertEquals("Work station(1)||||3389|180", text(f).replaceFirst("\\|\\|", "|||"));
    type(f.get(1), "pc1.local");
    type(f.get(2), "00-11-22-33-44-55");
    // A name of a single space is refused like an empty one.
    type(f.get(0), " ");
    assertTrue(leave(g.ds_tree, g.dsg_node_dod).get(0).contains("1 to 60 characters"));
    type(f.get(0), "ws1");
    type(f.get(1), "bad host!");
    assertTrue(leave(g.ds_tree, g.dsg_node_dod).get(0).contains("Invalid host"));
    type(f.get(1), "pc1.local");
    type(f.get(3), "0");
    assertTrue(leave(g.ds_tree, g.dsg_node_dod).get(0).contains("65535"));
    type(f.get(3), "3389");
    add(g, g.ds_tree, g.dsg_node_dod, "ws1", "pc1.local", "00-11-22-33-44-66");
    assertTrue(leave(g.ds_tree, g.dsg_node_dod).get(0).contains("already in use"));
    type(f.get(0), "ws2");
    // A workstation with the same host and port as ws1 is refused, and the message names
    // pc1.local:3389.
    assertTrue(leave(g.ds_tree, g.dsg_node_dod).get(0).contains("pc1.local:3389"));
    type(f.get(1), "pc2.local");
    popup(g.ds_tree, node(g.ds_tree, "Desktop-on-Demand/ws1"));
    run(() -> ((JMenuItem)find(g.dsg_popup, JMenuItem.class, "Duplicate")).doClick());
    // The duplicate copies the name but leaves host and MAC empty.
    assertEquals("Copy of ws1(1)||", text(fields(g.dsg_jp_dod_workstation).subList(0, 3)));
    press(g, "Remove", "Yes");
    select(g.ds_tree, g.dsg_node_dod);
    click(g, "Save");
    close(g);
    assertEquals(Arrays.asList("ws1", "ws2"), children(open(user).dsg_node_dod));
  }

  /** Host and MAC address of a local adapter, or null where the machine has none. */
  private static String[] adapter() throws Exception {
    // Picks the first interface that is up, is not loopback, has a six-byte hardware address and
    // has an IPv4 address; the MAC is written as uppercase hex pairs joined by hyphens, for
    // example 00-1A-2B-3C-4D-5E.
    for (java.net.NetworkInterface i : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
      byte[] mac = i.getHardwareAddress();
      if (i.isUp() && !i.isLoopback() && mac != null && mac.length == 6) {
        for (java.net.InetAddress a : java.util.Collections.list(i.getInetAddresses())) {
          if (a instanceof java.net.Inet4Address) {
            return new String[] { a.getHostAddress(), String.format("%02X-%02X-%02X-%02X-%02X-%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]) };
          }
        }
      }
    }
    return null;
  }

  @Test
  public void retrieveMacFromHostOrLocalAdapter() throws Exception {
    String[] ad = adapter();
    // Skips the test on machines without such an adapter.
    org.junit.Assume.assumeTrue(ad != null);
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_dod, "ws1", "127.0.0.1");
    List<JTextField> f = fields(g.dsg_jp_dod_workstation);
    JButton retrieve = all(g.dsg_jp_dod_workstation, JButton.class).get(0);
    // The loopback host has no MAC to read, so retrieval reports failure; with the adapter's own
    // address it fills the MAC silently.
    assertTrue(answering(() -> retrieve.doClick()).get(0).contains("MAC address could not be retrieved"));
    type(f.get(1), ad[0]);
    assertTrue(answering(() -> retrieve.doClick()).isEmpty());
    assertEquals(ad[1], f.get(2).getText());
    close(g, "No");

    // With byConfig set and no host typed, retrieval asks once, answered with OK, and fills in
    // both the MAC and the adapter's host name.
    Gui_rdvpn2 c = open(user, "full", true);
    add(c, c.ds_tree, c.dsg_node_dod, "ws1");
    JButton r2 = all(c.dsg_jp_dod_workstation, JButton.class).get(0);
    answering(() -> r2.doClick(), "OK");
    List<JTextField> f2 = fields(c.dsg_jp_dod_workstation);
    assertEquals(ad[1], f2.get(2).getText());
    assertEquals(java.net.InetAddress.getByName(ad[0]).getHostName(), f2.get(1).getText());
  }

  /** Runs the workstation test dialog to its end and gives its log. */
  private String testDialog(Gui_rdvpn2 g) throws Exception {
    JButton test = find(g.dsg_jp_dod_workstation, JButton.class, "Test the current settings");
    // The click is queued rather than awaited, so this thread can keep polling while the dialog
    // runs.
    javax.swing.SwingUtilities.invokeLater(() -> test.doClick());
    // Polls every 100 ms, for up to 30 seconds, for a showing test dialog whose log ends with
    // success or failure; that dialog is closed and its log returned.
    long end = System.currentTimeMillis() + 30000;
    while (System.currentTimeMillis() < end) {
      String log = onEdt(() -> {
        for (Window w : Window.getWindows()) {
          if (w instanceof jd_test_dod && w.isShowing()) {
            String t = all((jd_test_dod)w, JTextArea.class).get(0).getText();
            if (t.contains("Test successfully complete!") || t.contains("Test failed!")) {
              w.dispose();
              return t;
            }
          }
        }
        return null;
      });
      if (log != null) {
        return log;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("test dialog did not end");
  }

  @Test
  public void testDialogPingsAndChecksThePort() throws Exception {
    // A loopback socket listening on a free port stands in for the remote desktop port, and that
    // port goes into the fourth field.
    java.net.ServerSocket open = new java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_dod, "ws1", "127.0.0.1", "", String.valueOf(open.getLocalPort()), "1");
    String log = testDialog(g);
    assertTrue(log, log.contains("PC is running") && log.contains("'Remote Desktop' is enabled!") && log.contains("Test successfully complete!"));
    open.close();
    // With the socket closed, the port check fails and the test reports failure.
    log = testDialog(g);
    assertTrue(log, log.contains("'Remote Desktop' is disabled!") && log.contains("Test failed!"));
  }

  @Test
  public void portletsAreAddedTickedOrderedAndRemoved() throws Exception {
    Gui_rdvpn2 g = open(user);
    select(g.ds_tree, g.dsg_node_portlets);
    for (String name : new String[] { "Terminal", "Phone" }) {
      // Add opens a popup menu, and the item is looked up by its text in any showing window.
      press(g.dsg_jp_portlets, "Add");
      JMenuItem item = onEdt(() -> {
        for (Window w : Window.getWindows()) {
          JMenuItem m = w.isShowing() ? find(w, JMenuItem.class, name) : null;
          if (m != null) {
            return m;
          }
        }
        return null;
      });
      run(() -> item.doClick());
    }
    JTable t = all(g.dsg_jp_portlets, JTable.class).get(0);
    // Ticks the third column of the second row, Phone; the Up button, the first one placed
    // directly in the page, moves Phone to row 0, and row 1, Terminal, is then removed.
    run(() -> t.getModel().setValueAt(Boolean.TRUE, 1, 2));
    run(() -> t.changeSelection(1, 0, false, false));
    JButton up = all(g.dsg_jp_portlets, JButton.class).stream().filter(b -> b.getParent() == g.dsg_jp_portlets).findFirst().get();
    answering(() -> up.doClick());
    run(() -> t.changeSelection(1, 0, false, false));
    press(g.dsg_jp_portlets, "Remove", "OK");
    select(g.ds_tree, g.dsg_node_root);
    click(g, "Save");
    close(g);
    Gui_rdvpn2 g2 = open(user);
    select(g2.ds_tree, g2.dsg_node_portlets);
    JTable t2 = all(g2.dsg_jp_portlets, JTable.class).get(0);
    assertEquals(1, t2.getRowCount());
    // Only Phone remains after reopening, with its ticked column as true.
    assertEquals("hobphone|Phone|true", t2.getModel().getValueAt(0, 0) + "|" + t2.getModel().getValueAt(0, 1) + "|" + t2.getModel().getValueAt(0, 2));
  }

  @Test
  public void tunnelEndpointsAndApplicationsRefuseBadAddresses() throws Exception {
    Gui_rdvpn2 g = open(user);
    for (JComponent page : new JComponent[] { g.dsg_jp_htcp_tunnel, g.dsg_jp_htcp_application }) {
      select(g.ds_tree, page == g.dsg_jp_htcp_tunnel ? g.dsg_node_htcp_tunnel : g.dsg_node_htcp_appl);
      JTable t = all(page, JTable.class).get(0);
      // The middle address is invalid, so leaving the tunnel folder is refused with it named;
      // removing row 1 deletes it.
      for (String a : new String[] { "127.0.0.1", "300.1.1.1", "127.0.0.2" }) {
        press(page, "Add");
        run(() -> {
          ((JTextField)t.getEditorComponent()).setText(a);
          t.getCellEditor().stopCellEditing();
        });
      }
      assertTrue(leave(g.ds_tree, g.dsg_node_htcp).get(0).contains("300.1.1.1"));
      run(() -> t.changeSelection(1, 0, false, false));
      press(page, "Remove");
      select(g.ds_tree, g.dsg_node_htcp);
    }
    click(g, "Save");
    close(g);
    Gui_rdvpn2 g2 = open(user);
    select(g2.ds_tree, g2.dsg_node_htcp_appl);
    JTable t2 = all(g2.dsg_jp_htcp_application, JTable.class).get(0);
    // The two valid addresses of the application table survive the save.
    assertEquals("127.0.0.1|127.0.0.2", t2.getValueAt(0, 0) + "|" + t2.getValueAt(1, 0));
  }

  @Test
  public void oneOwnMessageIsAddedEditedAndRemovedWithItsAttribute() throws Exception {
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_msg);
    type(all(g.dsg_jp_message, JTextArea.class).get(0), "hello");
    select(g.ds_tree, g.dsg_node_msg);
    // Once one message exists, Add is disabled on the message folder.
    assertFalse(find(g, JButton.class, "Add").isEnabled());
    click(g, "Save");
    assertEquals(Arrays.asList("hobrdvpnmsg"), attrs(user));
    select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_msg.getFirstChild());
    type(all(g.dsg_jp_message, JTextArea.class).get(0), "hello again");
    select(g.ds_tree, g.dsg_node_msg);
    click(g, "Save");
    close(g);
    Gui_rdvpn2 g2 = open(user);
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_msg.getFirstChild());
    assertEquals("hello again", all(g2.dsg_jp_message, JTextArea.class).get(0).getText());
    press(g2, "Remove", "Yes");
    click(g2, "Save");
    // Removing the only message and saving deletes its attribute file.
    assertTrue(attrs(user).isEmpty());
  }

  @Test
  public void otherSettingsKeepLanguageAndFlyer() throws Exception {
    Gui_rdvpn2 g = open(user);
    select(g.ds_tree, g.dsg_node_others);
    // Picks the second language and toggles the first box, which the reopened page shows as
    // cleared.
    run(() -> all(g.dsg_jp_others, JComboBox.class).get(0).setSelectedIndex(1));
    run(() -> all(g.dsg_jp_others, JCheckBox.class).get(0).doClick());
    select(g.ds_tree, g.dsg_node_root);
    close(g, "Yes");
    // Yes on close saves these settings into the hobrdvpnuser file alone.
    assertEquals(Arrays.asList("hobrdvpnuser"), attrs(user));
    Gui_rdvpn2 g2 = open(user);
    select(g2.ds_tree, g2.dsg_node_others);
    assertEquals(1, all(g2.dsg_jp_others, JComboBox.class).get(0).getSelectedIndex());
    assertFalse(all(g2.dsg_jp_others, JCheckBox.class).get(0).isSelected());
  }

  @Test
  public void firstItemAddedAndLastRemovedAreSaved() throws Exception {
    Gui_rdvpn2 g = open(user);
    add(g, g.ds_tree, g.dsg_node_bm_wfa, "files", "http://files.local/");
    select(g.ds_tree, g.dsg_node_bm_wfa);
    click(g, "Save");
    // The first bookmark saved creates its attribute file; removing the last one and saving on
    // close leaves the folder empty on reopening.
    assertEquals(Arrays.asList("hobrdvpnbmwfa"), attrs(user));
    select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_bm_wfa.getFirstChild());
    press(g, "Remove", "Yes");
    close(g, "Yes");
    assertEquals(0, open(user).dsg_node_bm_wfa.getChildCount());
  }

  @Test
  public void webtermEditionOpensOnOwnTunnelData() throws Exception {
    putPi();
    // The webterm edition opens on the user's own tunnel data.
    assertTrue(open(user, "webterm", false).isShowing());
  }

  @Test
  public void portalBookmarkReopensWithTheSavedTarget() throws Exception {
    // The second session name contains the first, so the check below shows that the stored target
    // picks the exact name.
    put(group, "hobjwtsa", "<jwtsa><session-list><session-entry><name>Terminal</name></session-entry>"
        + "<session-entry><name>Lager-Terminal</name></session-entry></session-list></jwtsa>");
    put("hobrdvpnbmrdvpn", new hobrdvpnbmrdvpn(new ArrayList<bookmark>(Arrays.asList(new bookmark("/protected/portlets/jwtsa/JWT.jnlp?jwtsa_config=Lager-Terminal", "lager")))));
    Gui_rdvpn2 g = open(user);
    select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_bm_rdvpn.getFirstChild());
    assertEquals("Lager-Terminal", all(g.dsg_jp_rdvpn_bm, JComboBox.class).get(1).getSelectedItem().toString());
  }

  @Test
  public void emptyMessageIsRefusedAndARemovedOneCanBeAddedAgain() throws Exception {
    // The preset message is removed and saved; a new empty message is then refused, and the text
    // added after that is saved again.
    put("hobrdvpnmsg", new hobrdvpnmsg("hello"));
    Gui_rdvpn2 g = open(user);
    select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_msg.getFirstChild());
    press(g, "Remove", "Yes");
    click(g, "Save");
    add(g, g.ds_tree, g.dsg_node_msg);
    assertTrue(leave(g.ds_tree, g.dsg_node_msg).get(0).contains("must not be empty"));
    type(all(g.dsg_jp_message, JTextArea.class).get(0), "hello");
    select(g.ds_tree, g.dsg_node_msg);
    click(g, "Save");
    assertEquals(Arrays.asList("hobrdvpnmsg"), attrs(user));
  }

  /** An edit made in a new window. */
  interface Edit {
    /**
     * Applies one change to a freshly opened window.
     */
    void on(Gui_rdvpn2 g) throws Exception;
  }

  /** Starts editing the first cell of the page's table and types the text into it. */
  private static void editCell(Gui_rdvpn2 g, DefaultMutableTreeNode node, JComponent page, String text) throws Exception {
    select(g.ds_tree, node);
    JTable t = all(page, JTable.class).get(0);
    // If editing cannot start, null goes to type.
    type(onEdt(() -> t.editCellAt(0, 0) ? (JTextField)t.getEditorComponent() : null), text);
  }

  @Test
  public void closeAsksAfterPortalBookmarkAndTableEdits() throws Exception {
    // A preset bookmark and tunnel data give every edit below something to change.
    put("hobrdvpnbmrdvpn", new hobrdvpnbmrdvpn(new ArrayList<bookmark>(Arrays.asList(new bookmark("/protected/change-password.hsl", "bm")))));
    putPi();
    // Selects the first portal bookmark so its page is in front.
    Edit bm = g -> select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_bm_rdvpn.getFirstChild());
    Edit[] edits = { g -> {
      bm.on(g);
      run(() -> all(g.dsg_jp_rdvpn_bm, JComboBox.class).get(0).setSelectedItem(RDVPN_BookmarkTypeEnum.HOBPHONE));
    }, g -> {
      bm.on(g);
      run(() -> all(g.dsg_jp_rdvpn_bm, JComboBox.class).get(1).setSelectedIndex(1));
    }, g -> {
      bm.on(g);
      type(fields(g.dsg_jp_rdvpn_bm).get(0), "bm2");
    }, g -> editCell(g, g.dsg_node_htcp_tunnel, g.dsg_jp_htcp_tunnel, "127.0.0.9"),
        g -> editCell(g, g.dsg_node_htcp_appl, g.dsg_jp_htcp_application, "127.0.0.9") };
    // Each edit runs in a new window, and closing it with No must first ask about the changed
    // data.
    for (Edit e : edits) {
      Gui_rdvpn2 g = open(user);
      e.on(g);
      assertTrue(close(g, "No").get(0).contains("The data has changed"));
    }
  }
}
