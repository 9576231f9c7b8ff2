package hob.hlc.admin.rdvpn2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;

/**
 * Drives the plug-in windows through their own components: buttons, tree and fields. A modal
 * dialog is answered by the text of one of its buttons, and its message is handed back.
 */
public abstract class GuiTest {
  protected File dir;

  @Before
  public void setUpGui() throws Exception {
    // English default locale, so locale-dependent texts match the English labels searched for.
    Locale.setDefault(Locale.ENGLISH);
    dir = Files.createTempDirectory("hlset").toFile();
  }

  @After
  public void tearDownGui() throws Exception {
    // Disposes every window, so the next test's dialog search finds none left over.
    onEdt(() -> {
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
      return null;
    });
  }

  public static <T> T onEdt(Callable<T> call) throws Exception {
    AtomicReference<T> res = new AtomicReference<T>();
    AtomicReference<Exception> exc = new AtomicReference<Exception>();
    // Must not be called on the event thread, because invokeAndWait refuses that. Exceptions of
    // the call are rethrown here.
    SwingUtilities.invokeAndWait(() -> {
      try {
        res.set(call.call());
      } catch (Exception e) {
        exc.set(e);
      }
    });
    if (exc.get() != null) {
      throw exc.get();
    }
    return res.get();
  }

  public static void run(Runnable r) throws Exception {
    onEdt(() -> {
      r.run();
      return null;
    });
  }

  /**
   * Runs the action on the event thread and answers each modal dialog that it opens with the
   * button so labelled, in turn; gives the dialogs' texts.
   */
  public static List<String> answering(Runnable action, String... answers) throws Exception {
    List<String> texts = new ArrayList<String>();
    boolean[] finished = { false };
    // invokeLater is used because a modal dialog blocks the action inside the event thread, and
    // this thread must stay free to answer it.
    SwingUtilities.invokeLater(() -> {
      try {
        action.run();
      } finally {
        // The flag is read and written under its lock so that the polling thread sees the change.
        synchronized (finished) {
          finished[0] = true;
        }
      }
    });
    // Gives up after 20 seconds, polling every 50 ms.
    long end = System.currentTimeMillis() + 20000;
    int answered = 0;
    while (System.currentTimeMillis() < end) {
      synchronized (finished) {
        // Checked before the dialog search, so once the action has ended no further dialog is
        // answered.
        if (finished[0]) {
          return texts;
        }
      }
      // onEdt still runs while a modal dialog pumps events.
      JDialog dlg = onEdt(() -> {
        for (Window w : Window.getWindows()) {
          if (w instanceof JDialog && w.isShowing() && ((JDialog)w).isModal()) {
            return (JDialog)w;
          }
        }
        return null;
      });
      if (dlg != null) {
        // Answers beyond those given default to "OK".
        String answer = answered < answers.length ? answers[answered] : "OK";
        answered++;
        // The text is read before the click, which may dispose the dialog.
        texts.add(onEdt(() -> text(dlg)));
        run(() -> {
          AbstractButton b = find(dlg, AbstractButton.class, answer);
          if (b != null) {
            b.doClick();
          } else {
            // With no button of that text, the dialog is closed without an answer.
            dlg.dispose();
          }
        });
      }
      Thread.sleep(50);
    }
    throw new AssertionError("action did not end; dialogs: " + texts);
  }

  static String text(Container c) {
    StringBuilder sb = new StringBuilder();
    for (Component k : all(c, Component.class)) {
      // Labels without text are skipped.
      if (k instanceof JLabel && ((JLabel)k).getText() != null) {
        sb.append(((JLabel)k).getText()).append('\n');
      } else if (k instanceof JTextComponent) {
        sb.append(((JTextComponent)k).getText()).append('\n');
      }
    }
    return sb.toString();
  }

  public static <T extends Component> List<T> all(Container c, Class<T> cls) {
    List<T> out = new ArrayList<T>();
    // Depth first, and a match's own children are searched too.
    for (Component k : c.getComponents()) {
      if (cls.isInstance(k)) {
        out.add(cls.cast(k));
      }
      if (k instanceof Container) {
        out.addAll(all((Container)k, cls));
      }
    }
    return out;
  }

  /** The component of that class showing the text (buttons, labels), or null. */
  public static <T extends Component> T find(Container c, Class<T> cls, String text) {
    // Gives the first match in depth-first order. The text must not be null, and only buttons and
    // labels can match.
    for (T k : all(c, cls)) {
      if (k instanceof AbstractButton && text.equals(((AbstractButton)k).getText())) {
        return k;
      }
      if (k instanceof JLabel && text.equals(((JLabel)k).getText())) {
        return k;
      }
    }
    return null;
  }

  /** The text fields of the page that the window shows, in order. */
  public static List<JTextField> fields(Container page) {
    List<JTextField> out = new ArrayList<JTextField>();
    for (JTextField f : all(page, JTextField.class)) {
      // Fields of pages not shown are skipped.
      if (f.isShowing()) {
        out.add(f);
      }
    }
    return out;
  }

  /** Types the text into the field as a user does: the field gets the key release. */
  public static void type(JTextComponent f, String text) throws Exception {
    run(() -> {
      f.setText(text);
      // setText fires no key events, and listeners that react to a key release need this one.
      f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
    });
  }

  /** Clicks the button; fails if a dialog opens. */
  public static void click(Container c, String text) throws Exception {
    List<String> texts = answering(() -> find(c, AbstractButton.class, text).doClick());
    if (!texts.isEmpty()) {
      throw new AssertionError("unexpected dialog: " + texts);
    }
  }

  /** Selects the node of the tree whose path reads so, e.g. "Firmware/New firmware entry". */
  public static DefaultMutableTreeNode node(JTree tree, String path) throws Exception {
    // Only looks the node up; select does the selecting. Gives null as soon as one name is
    // missing, and a name containing "/" cannot be reached.
    return onEdt(() -> {
      DefaultMutableTreeNode n = (DefaultMutableTreeNode)tree.getModel().getRoot();
      for (String part : path.split("/")) {
        DefaultMutableTreeNode next = null;
        for (int i = 0; i < n.getChildCount(); i++) {
          DefaultMutableTreeNode k = (DefaultMutableTreeNode)n.getChildAt(i);
          // Compares the user object's string form. Among equal names the last child wins.
          if (part.equals(String.valueOf(k.getUserObject()))) {
            next = k;
          }
        }
        if (next == null) {
          return null;
        }
        n = next;
      }
      return n;
    });
  }

  /** Selects the node; fails if a dialog opens. */
  public static void select(JTree tree, DefaultMutableTreeNode n) throws Exception {
    // Goes through answering, since selection listeners may open dialogs.
    List<String> texts = answering(() -> tree.setSelectionPath(new TreePath(n.getPath())));
    if (!texts.isEmpty()) {
      throw new AssertionError("unexpected dialog: " + texts);
    }
  }

  /** Selects the folder, presses Add and types the values into the new page's fields, in order. */
  public static DefaultMutableTreeNode add(javax.swing.JFrame g, JTree tree, DefaultMutableTreeNode folder, String... values) throws Exception {
    select(tree, folder);
    click(g, "Add");
    // The first showing fields of the new page take the values, in order. More values than fields
    // throws.
    List<JTextField> f = fields(g.getContentPane());
    for (int i = 0; i < values.length; i++) {
      type(f.get(i), values[i]);
    }
    return onEdt(() -> (DefaultMutableTreeNode)tree.getLastSelectedPathComponent());
  }

  /** Selects the node, leaving the page shown; gives the texts of the dialogs that this opens. */
  public static List<String> leave(JTree tree, DefaultMutableTreeNode to) throws Exception {
    // Unlike select, dialogs are allowed here and their texts are handed back.
    return answering(() -> tree.setSelectionPath(new TreePath(to.getPath())));
  }

  /** Presses Close, answering its dialogs, and checks that the window is gone. */
  public static List<String> close(Window g, String... answers) throws Exception {
    List<String> texts = answering(() -> find(g, AbstractButton.class, "Close").doClick(), answers);
    // A disposed window is no longer displayable.
    if (g.isDisplayable()) {
      throw new AssertionError("window still open; dialogs: " + texts);
    }
    return texts;
  }

  /** Opens the tree's popup menu on the node, as a right click does on Linux: the press is the trigger, the release is not. */
  public static void popup(JTree tree, DefaultMutableTreeNode n) throws Exception {
    run(() -> {
      // The node must be visible, or getPathBounds gives null. The click lands 5 pixels inside its
      // bounds.
      java.awt.Rectangle r = tree.getPathBounds(new TreePath(n.getPath()));
      tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
      tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON3));
    });
  }

  public static List<String> children(DefaultMutableTreeNode n) throws Exception {
    return onEdt(() -> {
      List<String> out = new ArrayList<String>();
      for (int i = 0; i < n.getChildCount(); i++) {
        // The string form of each user object, in child order.
        out.add(String.valueOf(((DefaultMutableTreeNode)n.getChildAt(i)).getUserObject()));
      }
      return out;
    });
  }

  @SuppressWarnings("unchecked")
  public static <T extends Frame> List<T> frames(Class<T> cls) {
    List<T> out = new ArrayList<T>();
    for (Frame f : Frame.getFrames()) {
      // getFrames also lists disposed frames, and the displayable test leaves them out.
      if (cls.isInstance(f) && f.isDisplayable()) {
        out.add((T)f);
      }
    }
    return out;
  }
}
