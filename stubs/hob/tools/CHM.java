package hob.tools;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Stand-in for the maker's common helper: files, resource bundles, images, messages and the help
 * window.
 */
public class CHM {
  /** The program's home folder. */
  public static String m_OurHome = System.getProperty("user.home");

  /**
   * Loads the native library; here nothing native is needed, so it is always there (1).
   */
  public static int loadNative(Class<?> ds_cls, String str_lib, int in_flags) {
    return 1;
  }

  /**
   * The bytes of a file from offset in_off, in_len of them (-1: to the end); null when it can't
   * be read.
   */
  public static byte[] getLFile(String str_path, int in_off, int in_len) {
    try {
      byte[] byr = Files.readAllBytes(new File(str_path).toPath());
      return Arrays.copyOfRange(byr, in_off, in_len < 0 ? byr.length : in_off + in_len);
    } catch (IOException | RuntimeException ds_exc) {
      return null;
    }
  }

  /**
   * The _de bundle where the default language is German, the _en one otherwise.
   */
  public static ResourceBundle getResourceBundle(String str_name) throws MissingResourceException {
    Locale ds_loc = Locale.GERMAN.getLanguage().equals(Locale.getDefault().getLanguage()) ? Locale.GERMAN : Locale.ENGLISH;
    return ResourceBundle.getBundle(str_name, ds_loc, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
  }

  /**
   * The text under the key; the key itself where the bundle has none.
   */
  public static String getResourceString(ResourceBundle ds_res, String str_key) {
    try {
      return ds_res.getString(str_key);
    } catch (RuntimeException ds_exc) {
      return str_key;
    }
  }

  public static int getResourceMnem(ResourceBundle ds_res, String str_key) {
    try {
      return ((Integer)ds_res.getObject(str_key)).intValue();
    } catch (RuntimeException ds_exc) {
      return 0;
    }
  }

  public static Image getResourceImg(Class<?> ds_cls, String str_path) {
    URL ds_url = ds_cls.getClassLoader().getResource(str_path);
    return ds_url == null ? null : Toolkit.getDefaultToolkit().getImage(ds_url);
  }

  public static String msgFormat(String str_pattern, Object[] dsr_args) {
    return MessageFormat.format(str_pattern, dsr_args);
  }

  /**
   * Takes arguments of the form -name=value as system properties.
   */
  public static void setSysParam(String[] rstr_args, Object ds_unused) {
    for (String str_arg : rstr_args) {
      int in_eq = str_arg.indexOf('=');
      if (str_arg.startsWith("-") && in_eq > 1) {
        System.setProperty(str_arg.substring(1, in_eq), str_arg.substring(in_eq + 1));
      }
    }
  }

  /**
   * Shows the help page HELPBASE + str_page of the bundle in a plain window; null when there is
   * no such page.
   */
  public static JFrame showDoc(ResourceBundle ds_res, String str_page) {
    URL ds_url = CHM.class.getClassLoader().getResource(getResourceString(ds_res, "HELPBASE") + str_page);
    if (ds_url == null) {
      System.err.println("help page not found: " + str_page);
      return null;
    }
    try {
      JEditorPane ds_pane = new JEditorPane(ds_url);
      ds_pane.setEditable(false);
      JFrame ds_frame = new JFrame(str_page);
      ds_frame.getContentPane().add(new JScrollPane(ds_pane));
      ds_frame.setSize(600, 450);
      ds_frame.setVisible(true);
      return ds_frame;
    } catch (IOException ds_exc) {
      System.err.println("help page not loaded: " + ds_exc);
      return null;
    }
  }
}
