/*
 * Drives the telephone configuration windows, opened through sat_hobphone_config.cfg or built
 * directly, against a directory tree on disk under dir, where each distinguished name is a folder
 * and each attribute is a file in it. Each test instance gets its own group name from the static
 * counter, and the user name sits one level below that group. pbxAtBase saves two PBX entries at
 * the group, so user-level tests see them as inherited entries. Tests edit entries through the
 * tree, its popup menu and the page fields, check the messages shown when the selection leaves a
 * folder, and reopen windows to check what Save wrote.
 */
package hob.hlc.admin.rdvpn2.hobphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hob.hlc.HlSet;
import hob.hlc.admin.rdvpn2.GuiTest;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class HobphoneTest extends GuiTest {
  /**
   * Static so that each new test instance takes the next number, because JUnit creates one
   * instance per test method: the first instance gets ou=g1,dc=firm, the second ou=g2,dc=firm, and
   * so on.
   */
  private static int cnt;
  private String base = "ou=g" + (++cnt) + ",dc=firm";
  private String user = "cn=u," + base;

  /**
   * Runs cfg with the dialog answers given, appends every message shown to msgs and returns cfg's
   * result code; the one-element array carries the result out of the lambda.
   */
  private int cfg(String id, List<String> msgs, String... answers) throws Exception {
    int[] rc = new int[1];
    msgs.addAll(answering(() -> rc[0] = new sat_hobphone_config().cfg(new Frame(), id, 'x', new HlSet(dir), null, new Hashtable()), answers));
    return rc[0];
  }

  /**
   * Opens the window for id and requires cfg to return 1, with the messages shown as the failure
   * text; then, on the event thread, returns the open Gui_hobphone whose title ends with id, or
   * null if none does.
   */
  private Gui_hobphone open(String id, String... answers) throws Exception {
    List<String> msgs = new java.util.ArrayList<String>();
    assertEquals(msgs.toString(), 1, cfg(id, msgs, answers));
    return onEdt(() -> {
      for (Gui_hobphone g : frames(Gui_hobphone.class)) {
        if (g.getTitle().endsWith(id)) {
          return g;
        }
      }
      return null;
    });
  }

  /** A PBX configuration with the entries pbx1 and pbx2 saved at base. */
  private void pbxAtBase() throws Exception {
    // "OK" accepts the offer to create a PBX configuration, which appears while the group has none
    // yet.
    Gui_hobphone g = open(base, "OK");
    add(g, g.ds_tree, g.dsg_node_pbx, "pbx1", "", "pbx1.local");
    add(g, g.ds_tree, g.dsg_node_pbx, "pbx2", "", "pbx2.local");
    click(g, "Save");
    close(g);
  }

  @Test
  public void startWithoutPhoneDataOffersPbxConfiguration() throws Exception {
    List<String> msgs = new java.util.ArrayList<String>();
    // Answering the first message, the offer naming the item, with Cancel makes cfg return -201.
    assertEquals(-201, cfg(base, msgs, "Cancel", "OK"));
    assertTrue(msgs.get(0).contains("create a configuration for telephone systems at item '" + base + "'"));
    // Accepting the offer opens a window whose root holds only the empty telephone systems folder.
    Gui_hobphone g = open(base, "OK");
    assertEquals(Arrays.asList("Telephone systems"), children(g.dsg_node_root));
    assertEquals(0, g.dsg_node_pbx.getChildCount());
  }

  @Test
  public void pbxModeEntriesAreCheckedDuplicatedRemovedAndSaved() throws Exception {
    Gui_hobphone g = open(base, "OK");
    // A new entry starts with 5060 in the fourth field and 500 in the fifth.
    DefaultMutableTreeNode n = add(g, g.ds_tree, g.dsg_node_pbx);
    List<JTextField> f = fields(g.dsg_jp_pbx_entries);
    assertEquals("5060|500", f.get(3).getText() + "|" + f.get(4).getText());
    type(f.get(0), "pbx1");
    type(f.get(1), "main");
    type(f.get(2), "pbx.local");
    type(f.get(3), "0");
    type(f.get(5), "gw");
    // Port 0 is refused when the selection leaves the folder, and the message names the upper
    // bound 65535.
    assertTrue(leave(g.ds_tree, g.dsg_node_pbx).get(0).contains("65535"));
    type(f.get(3), "5070");
    // A second entry reusing the name pbx1 is refused as already in use; an empty name is then
    // refused for its length before the entry becomes pbx2.
    add(g, g.ds_tree, g.dsg_node_pbx, "pbx1", "", "pbx.local");
    assertTrue(leave(g.ds_tree, g.dsg_node_pbx).get(0).contains("already in use"));
    type(f.get(0), "");
    assertTrue(leave(g.ds_tree, g.dsg_node_pbx).get(0).contains("characters"));
    type(f.get(0), "pbx2");
    popup(g.ds_tree, n);
    // The first popup item duplicates the entry: the copy is named "Copy of pbx1(1)" and is placed
    // right after its original.
    run(() -> ((JMenuItem)g.dsg_popup.getComponent(0)).doClick());
    assertEquals(Arrays.asList("pbx1", "Copy of pbx1(1)", "pbx2"), children(g.dsg_node_pbx));
    // Remove acts on the selected copy, and its confirmation names that copy.
    List<String> msgs = answering(() -> find(g, JButton.class, "Remove").doClick(), "Yes");
    assertTrue(msgs.get(0).contains("Copy of pbx1(1)"));
    click(g, "Save");
    close(g);
    // Saving at the group writes the file hobphonepbx into the group's folder.
    assertTrue(new File(dir, base + "/hobphonepbx").isFile());

    // The group now has a configuration, so no offer appears and cfg returns 1 without any answer.
    Gui_hobphone g2 = open(base);
    assertEquals(Arrays.asList("pbx1", "pbx2"), children(g2.dsg_node_pbx));
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_pbx.getFirstChild());
    // All six fields of pbx1 come back as typed, including the corrected port 5070.
    assertEquals(Arrays.asList("pbx1", "main", "pbx.local", "5070", "500", "gw"), Arrays.asList(fields(g2.dsg_jp_pbx_entries).stream().map(JTextField::getText).toArray()));
  }

  @Test
  public void sipModeShowsInheritedPbxAndKeepsOwnProfiles() throws Exception {
    pbxAtBase();
    // The user has no PBX configuration of its own, so the window lists the two entries saved at
    // the group.
    Gui_hobphone g = open(user);
    assertEquals(Arrays.asList("pbx1", "pbx2"), children(g.dsg_node_pbx));
    DefaultMutableTreeNode inh = (DefaultMutableTreeNode)g.dsg_node_pbx.getFirstChild();
    select(g.ds_tree, inh);
    // Inherited entries have disabled fields, and Remove is disabled while one is selected.
    assertFalse(fields(g.dsg_jp_pbx_entries).get(0).isEnabled());
    assertFalse(find(g, JButton.class, "Remove").isEnabled());
    // Calls the renderer for the node as an unselected leaf in row 1; the tooltip names the item
    // where the entry is configured, and the label is grey.
    JComponent cell = onEdt(() -> (JComponent)g.ds_tree.getCellRenderer().getTreeCellRendererComponent(g.ds_tree, inh, false, false, true, 1, false));
    assertEquals("configured at: " + base, cell.getToolTipText());
    assertEquals(Color.LIGHT_GRAY, ((JComponent)cell.getComponent(0)).getForeground());

    DefaultMutableTreeNode alice = add(g, g.ds_tree, g.dsg_node_sip_profile, "alice");
    // The first combo box of the profile page offers the PBX names in tree order.
    JComboBox<?> pbx = all(g.dsg_jp_profile, JComboBox.class).get(0);
    assertEquals(Arrays.asList("pbx1", "pbx2"), Arrays.asList(pbx.getItemAt(0), pbx.getItemAt(1)));
    // A new profile is refused while no PBX is selected.
    assertTrue(leave(g.ds_tree, g.dsg_node_sip_profile).get(0).contains("You must select a pbx profile"));
    run(() -> pbx.setSelectedItem("pbx2"));
    // After the first alice gets pbx2, a second alice with pbx1 is refused as a duplicate; an
    // empty name is then refused before it becomes bob.
    add(g, g.ds_tree, g.dsg_node_sip_profile, "alice");
    run(() -> pbx.setSelectedItem("pbx1"));
    assertTrue(leave(g.ds_tree, g.dsg_node_sip_profile).get(0).contains("already in use"));
    type(fields(g.dsg_jp_profile).get(0), "");
    assertTrue(leave(g.ds_tree, g.dsg_node_sip_profile).get(0).contains("1 to 60 characters"));
    type(fields(g.dsg_jp_profile).get(0), "bob");
    popup(g.ds_tree, alice);
    run(() -> ((JMenuItem)g.dsg_popup.getComponent(0)).doClick());
    assertEquals(Arrays.asList("alice", "Copy of alice(1)", "bob"), children(g.dsg_node_sip_profile));
    answering(() -> find(g, JButton.class, "Remove").doClick(), "Yes");
    click(g, "Save");
    close(g);
    // In user mode Save writes only the profile file; the inherited PBX entries are not written at
    // the user.
    assertTrue(new File(dir, user + "/hobphoneconfig").isFile());
    assertFalse(new File(dir, user + "/hobphonepbx").exists());

    Gui_hobphone g2 = open(user);
    assertEquals(Arrays.asList("alice", "bob"), children(g2.dsg_node_sip_profile));
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_sip_profile.getFirstChild());
    assertEquals("pbx2", all(g2.dsg_jp_profile, JComboBox.class).get(0).getSelectedItem());
    close(g2);
    java.nio.file.Path p = new File(dir, base + "/hobphonepbx").toPath();
    // Renames pbx1 to pbx9 in the group's file, so bob's saved PBX no longer matches any listed
    // name and the combo box shows no selection.
    Files.write(p, new String(Files.readAllBytes(p), "UTF-8").replace("pbx1", "pbx9").getBytes("UTF-8"));
    Gui_hobphone g3 = open(user);
    select(g3.ds_tree, (DefaultMutableTreeNode)g3.dsg_node_sip_profile.getFirstChild());
    select(g3.ds_tree, (DefaultMutableTreeNode)g3.dsg_node_sip_profile.getLastChild());
    assertEquals(null, all(g3.dsg_jp_profile, JComboBox.class).get(0).getSelectedItem());
  }

  @Test
  public void standAloneStartSavesProfilesToTheProfileFile() throws Exception {
    pbxAtBase();
    File pbx = new File(dir, base + "/hobphonepbx");
    File sip = new File(dir, "sip.xml");
    byte[] pbxData = Files.readAllBytes(pbx.toPath());
    Files.write(sip.toPath(), "<sip-profile/>".getBytes("UTF-8"));
    // Built without cfg: -u names the profile file and -c names the PBX file, and the profile file
    // starts as an empty sip-profile element.
    Gui_hobphone g = onEdt(() -> new Gui_hobphone(null, null, "", false, false, null, new String[] {"-u" + sip, "-c" + pbx}));
    add(g, g.ds_tree, g.dsg_node_sip_profile, "alice");
    run(() -> all(g.dsg_jp_profile, JComboBox.class).get(0).setSelectedItem("pbx2"));
    answering(() -> find(g, JButton.class, "Save").doClick(), "OK");
    // Save answered with OK leaves the PBX file byte for byte unchanged and writes the new
    // profile, with its PBX, into the profile file.
    assertTrue(Arrays.equals(pbxData, Files.readAllBytes(pbx.toPath())));
    String saved = new String(Files.readAllBytes(sip.toPath()), "UTF-8");
    assertTrue(saved, saved.contains("alice") && saved.contains("pbx2"));
  }

  @Test
  public void twoPbxConfigurationsAboveAreRefused() throws Exception {
    pbxAtBase();
    File mid = new File(dir, "ou=m," + base);
    mid.mkdirs();
    // A copy of the group's PBX file at ou=m puts two PBX configurations above the user.
    Files.copy(new File(dir, base + "/hobphonepbx").toPath(), new File(mid, "hobphonepbx").toPath());
    List<String> msgs = new java.util.ArrayList<String>();
    // cfg refuses with -201, and its first message says that more than one such file was found.
    assertEquals(-201, cfg("cn=u,ou=m," + base, msgs));
    assertTrue(msgs.get(0), msgs.get(0).contains("more than one files with configurations for telephone systems"));
  }

  /** Changes the first profile of a new window on user with the change; closes, answering. */
  private List<String> changeAndClose(java.util.function.Consumer<jp_profile> change, String answer) throws Exception {
    Gui_hobphone g = open(user);
    select(g.ds_tree, (DefaultMutableTreeNode)g.dsg_node_sip_profile.getFirstChild());
    run(() -> change.accept(g.dsg_jp_profile));
    // Close asks only when something changed; with either answer the window must end up disposed.
    List<String> msgs = answering(() -> find(g, JButton.class, "Close").doClick(), answer);
    assertFalse(g.isDisplayable());
    return msgs;
  }

  @Test
  public void closeWithChangedFieldOrTickAsks() throws Exception {
    pbxAtBase();
    Gui_hobphone g = open(user);
    add(g, g.ds_tree, g.dsg_node_sip_profile, "alice");
    run(() -> all(g.dsg_jp_profile, JComboBox.class).get(0).setSelectedItem("pbx1"));
    click(g, "Save");
    close(g);
    // Toggling the first box makes Close ask whether to save, and Yes saves that change.
    assertTrue(changeAndClose(p -> all(p, JCheckBox.class).get(0).doClick(), "Yes").get(0).contains("The data has changed"));
    // The second toggle is answered No, so it is dropped; exactly one message is shown.
    assertEquals(1, changeAndClose(p -> all(p, JCheckBox.class).get(1).doClick(), "No").size());
    assertEquals(1, changeAndClose(p -> {
      JTextField f = fields(p).get(1);
      f.setText("Alice A.");
      // A key-release event follows setText so the change arrives as the typed input the page
      // listens for.
      f.dispatchEvent(new java.awt.event.KeyEvent(f, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_A, 'a'));
    }, "Yes").size());
    Gui_hobphone g2 = open(user);
    select(g2.ds_tree, (DefaultMutableTreeNode)g2.dsg_node_sip_profile.getFirstChild());
    List<JCheckBox> cbs = all(g2.dsg_jp_profile, JCheckBox.class);
    // The reopened profile shows the two Yes changes and not the dropped one: the new name, the
    // first box cleared and the second box as before.
    assertEquals("Alice A.|false|true", fields(g2.dsg_jp_profile).get(1).getText() + "|" + cbs.get(0).isSelected() + "|" + cbs.get(1).isSelected());
  }

  @Test
  public void helpOpensPageOfSelectedItem() throws Exception {
    pbxAtBase();
    Gui_hobphone g = open(user);
    select(g.ds_tree, g.dsg_node_sip_profile);
    click(g, "Help");
    // Help opens exactly one visible frame titled with the help page for the SIP profile folder.
    assertEquals(1, frames(JFrame.class).stream().filter(f -> f.getTitle().equals("DlgHobphoneSipProfile.html") && f.isShowing()).count());
  }
}
