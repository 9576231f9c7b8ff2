package hob.tools.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Stand-in for the maker's text field handler: limits what can be typed into a field, and the
 * borders of a field in order and of one that must be mended.
 */
public class JTFHandler {
  public static final Border NORMAL_BORDER = new JTextField().getBorder();
  public static final Border MANDATORY_BORDER = BorderFactory.createLineBorder(Color.RED);

  /** Flag: digits only. */
  public static final int DIGITS = 1;

  /**
   * With the flag DIGITS only digits can be typed; in_max &gt; 0 limits the length.
   */
  public static void register(final JTextField ds_fld, final int in_flags, final int in_max) {
    ((AbstractDocument)ds_fld.getDocument()).setDocumentFilter(new DocumentFilter() {
      public void insertString(FilterBypass ds_fb, int in_off, String str, AttributeSet ds_attr) throws BadLocationException {
        replace(ds_fb, in_off, 0, str, ds_attr);
      }

      public void replace(FilterBypass ds_fb, int in_off, int in_len, String str, AttributeSet ds_attr) throws BadLocationException {
        if (str == null) {
          str = "";
        }
        if ((in_flags & DIGITS) != 0 && !str.matches("[0-9]*")) {
          return;
        }
        if (in_max > 0 && ds_fb.getDocument().getLength() - in_len + str.length() > in_max) {
          return;
        }
        super.replace(ds_fb, in_off, in_len, str, ds_attr);
      }
    });
  }
}
