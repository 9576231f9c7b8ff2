/*
 * Drives the thin-client configuration window opened by sat_thinclient.cfg, with a separate
 * distinguished name for each test instance. Tests add items under the five folders through the
 * tree and the page's text fields, check the refusal that appears when the selection leaves a
 * folder with bad input, and then reopen windows to check what Save wrote to the hobreservec file.
 * A second cfg call for the same name reuses the open window, so open() and its title lookup work
 * both for a fresh window and for one already open.
 */
package hob.hlc.admin.rdvpn2.thincl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hob.hlc.HlSet;
import hob.hlc.admin.rdvpn2.GuiTest;

import java.awt.Frame;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class ThinclTest extends GuiTest {
  private static int cnt;
  /**
   * The static counter gives each test instance its own name, for example cn=tc1,ou=users,dc=firm
   * for the first one.
   */
  private String id = "cn=tc" + (++cnt) + ",ou=users,dc=firm";

  private Gui_thincl open() throws Exception {
    // cfg runs on the event thread and must return 1; the window is then found by the name its
    // title ends with.
    assertEquals(1, (int)onEdt(() -> new sat_thinclient().cfg(new Frame(), id, 'x', new HlSet(dir), null, new Hashtable())));
    return onEdt(() -> {
      for (Gui_thincl g : frames(Gui_thincl.class)) {
        if (g.getTitle().endsWith(id)) {
          return g;
        }
      }
      return null;
    });
  }

  /** Adds an item under the folder and fills the page's fields with the values, in order. */
  private DefaultMutableTreeNode add(Gui_thincl g, String folder, String... values) throws Exception {
    // node resolves a folder by its label path in the tree; the same form with a slash, as in
    // "Thin Clients/tc", reaches an item inside a folder.
    return add(g, g.ds_tree, node(g.ds_tree, folder), values);
  }

  @Test
  public void startShowsDnOnceAndNeedsHlSet() throws Exception {
    Gui_thincl g = open();
    assertEquals("ThinClient: " + id, g.getTitle());
    // A second cfg call for the same name still returns 1 but opens no second window.
    assertEquals(1, (int)onEdt(() -> new sat_thinclient().cfg(new Frame(), id, 'x', new HlSet(dir), null, new Hashtable())));
    assertEquals(1, frames(Gui_thincl.class).size());
    int[] rc = new int[1];
    // Without an HlSet, cfg returns -202, and its message names the missing object.
    List<String> msgs = answering(() -> rc[0] = new sat_thinclient().cfg(new Frame(), "cn=other", 'x', null, null, new Hashtable()));
    assertEquals(-202, rc[0]);
    assertTrue(msgs.get(0).contains("dsl_hlset == null"));
  }

  @Test
  public void testEntryAddEditRefuseDuplicateRemove() throws Exception {
    Gui_thincl g = open();
    DefaultMutableTreeNode n = add(g, "test entries");
    List<JTextField> f = fields(g.dsg_jp_test_entries);
    // A new test entry gets a numbered default name, empty texts, and the ports 5060 and 500.
    assertEquals(Arrays.asList("test Entry(1)", "", "", "5060", "500", ""), Arrays.asList(f.stream().map(JTextField::getText).toArray()));
    type(f.get(0), "office");
    type(f.get(1), "first floor");
    type(f.get(2), "pbx.local");
    type(f.get(3), "70000");
    type(f.get(5), "gw1");
    DefaultMutableTreeNode folder = node(g.ds_tree, "test entries");
    List<String> msgs = leave(g.ds_tree, folder);
    // A port of 70000 is refused with a message naming the limit 65535, and the selection stays on
    // the entry.
    assertTrue(msgs.get(0), msgs.get(0).contains("65535"));
    assertEquals(n, onEdt(() -> g.m_get_sel_node()));
    type(f.get(3), "5070");
    // After the port is corrected, leaving the entry stores the fields in its sch_test_entry, with
    // the port as the number 5070.
    select(g.ds_tree, folder);
    sch_test_entry s = (sch_test_entry)n.getUserObject();
    assertEquals("office|first floor|pbx.local|5070|gw1", s.str_name + "|" + s.str_comment + "|" + s.str_pbx_ineta + "|" + s.in_pbx_port + "|" + s.str_udp_gw_name);

    // duplicate from the tree's popup menu
    popup(g.ds_tree, n);
    // The first popup item duplicates the entry, and the copy follows its original.
    run(() -> ((JMenuItem)g.dsg_popup.getComponent(0)).doClick());
    assertEquals(Arrays.asList("office", "Copy of office(1)"), children(folder));

    // the copy renamed to a used name is refused
    type(fields(g.dsg_jp_test_entries).get(0), "office");
    msgs = leave(g.ds_tree, folder);
    assertTrue(msgs.get(0).contains("already in use"));
    type(fields(g.dsg_jp_test_entries).get(0), "copy");

    // remove asks first: No keeps, Yes removes
    select(g.ds_tree, n);
    // The original is removed only after Yes; its name appears in the question, and only the
    // renamed copy remains.
    answering(() -> GuiTest.find(g, javax.swing.JButton.class, "Remove").doClick(), "No");
    assertEquals(2, folder.getChildCount());
    msgs = answering(() -> GuiTest.find(g, javax.swing.JButton.class, "Remove").doClick(), "Yes");
    assertTrue(msgs.get(0).contains("office"));
    assertEquals(Arrays.asList("copy"), children(folder));
  }

  @Test
  public void otherKindsRefuseEmptyAndDuplicateNames() throws Exception {
    Gui_thincl g = open();
    // Each row holds a folder label followed by the values for that page's fields in order; the
    // first value is the name, and the rows have from two to five values.
    String[][] kinds = { { "Thin Clients", "tc", "desc", "00-11-22-33-44-55", "room 1", "grp" }, { "Firmware", "fw", "desc", "1.0", "/fw.bin", "sum" },
        { "Applications", "app", "desc", "/app", "sum" }, { "Jobs", "job", "desc" } };
    for (String[] k : kinds) {
      String[] values = Arrays.copyOfRange(k, 1, k.length);
      add(g, k[0], values);
      // The second item gets the same values, so its name is refused as already in use when the
      // folder is left.
      DefaultMutableTreeNode second = add(g, k[0], values);
      DefaultMutableTreeNode folder = node(g.ds_tree, k[0]);
      List<String> msgs = leave(g.ds_tree, folder);
      assertTrue(k[0] + ": " + msgs, msgs.size() == 1 && msgs.get(0).contains("already in use"));
      // Takes the first text field of the window, the name field of the page in front; an empty
      // name is refused for its length.
      type(fields(g.getContentPane()).get(0), "");
      msgs = leave(g.ds_tree, folder);
      assertTrue(k[0] + ": " + msgs, msgs.size() == 1 && msgs.get(0).contains("characters"));
      // After a refusal the selection stays on the offending item, so the rename below fixes that
      // item.
      assertEquals(second, onEdt(() -> g.m_get_sel_node()));
      type(fields(g.getContentPane()).get(0), k[1] + "2");
      select(g.ds_tree, folder);
      assertEquals(Arrays.asList(k[1], k[1] + "2"), children(folder));
    }
  }

  @Test
  public void saveAndStartAgainShowsAllFiveKinds() throws Exception {
    Gui_thincl g = open();
    add(g, "test entries", "te", "", "pbx.local", "5060");
    add(g, "Thin Clients", "tc", "desc", "00-11-22-33-44-55", "room 1", "grp");
    add(g, "Firmware", "fw", "desc", "1.0", "/fw.bin", "sum");
    add(g, "Applications", "app", "desc", "/app", "sum");
    add(g, "Jobs", "job", "desc");
    click(g, "Save");
    // Save writes all five kinds into one hobreservec file in the name's folder, and a later close
    // then asks nothing.
    assertTrue(new File(dir, id + "/hobreservec").isFile());
    assertTrue(close(g).isEmpty());

    Gui_thincl g2 = open();
    assertEquals(Arrays.asList("te"), children(node(g2.ds_tree, "test entries")));
    select(g2.ds_tree, node(g2.ds_tree, "Thin Clients/tc"));
    assertEquals(Arrays.asList("tc", "desc", "00-11-22-33-44-55", "room 1", "grp"), Arrays.asList(fields(g2.getContentPane()).stream().map(JTextField::getText).toArray()));
    select(g2.ds_tree, node(g2.ds_tree, "Firmware/fw"));
    assertEquals("/fw.bin", fields(g2.getContentPane()).get(3).getText());
    assertNotNull(node(g2.ds_tree, "Applications/app"));
    assertNotNull(node(g2.ds_tree, "Jobs/job"));
  }

  @Test
  public void closeWithChangesAsks() throws Exception {
    Gui_thincl g = open();
    add(g, "Jobs", "job", "desc");
    // Answering No to the question about changes discards them, and no file is written.
    List<String> msgs = close(g, "No");
    assertTrue(msgs.get(0).contains("changed"));
    assertFalse(new File(dir, id + "/hobreservec").exists());

    Gui_thincl g2 = open();
    add(g2, "Jobs", "job2", "desc");
    close(g2, "Yes");
    // job2 was saved by the Yes answer, and job from the discarded window is absent.
    assertNotNull(node(open().ds_tree, "Jobs/job2"));
    assertNull(node(open().ds_tree, "Jobs/job"));
  }

  @Test
  public void helpOpensPageOfSelectedItem() throws Exception {
    Gui_thincl g = open();
    add(g, "test entries", "te", "", "pbx.local", "5060");
    click(g, "Help");
    // Help shows the page for the selected test entry in exactly one visible frame.
    assertEquals(1, frames(JFrame.class).stream().filter(f -> f.getTitle().equals("ThinClient2.html") && f.isShowing()).count());
  }
}
