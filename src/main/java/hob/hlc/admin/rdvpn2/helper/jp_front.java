/*
 * Builds a start panel that shows a large bold title above a description, arranged in one
 * GridBagLayout column. When no description is passed, the text comes from a resource bundle. The
 * inf_pnl_listener methods do nothing, and the check always succeeds, so the panel holds no
 * configuration data.
 */
package hob.hlc.admin.rdvpn2.helper;

import hob.tools.CHM;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Startpanel der Konsole mit Titel und Beschreibung.
 */
public class jp_front extends JPanel implements inf_pnl_listener {
  private ResourceBundle resWSPConf = null;
  public JLabel ds_lbl_title;
  public JLabel ds_lbl_description;

  public jp_front (String str_title, String str_descr) {
    try {
      // If the bundle is missing, the error is only printed, and construction goes on with
      // resWSPConf left null.
      resWSPConf = CHM.getResourceBundle("hob.hlc.admin.rdvpn.res.res_conf_rdvpn");
    } catch (MissingResourceException e) {
      e.printStackTrace();
      System.err.println("ds_pnl_front: "+e.getLocalizedMessage());
    }
    setLayout(new GridBagLayout());
    setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0), BorderFactory.createEtchedBorder()));

    GridBagConstraints dsl_gbc=new GridBagConstraints();

    // TITEL
    ds_lbl_title=new JLabel(str_title);
    ds_lbl_title.setFont(new Font(null, Font.BOLD, 25));

    dsl_gbc.weighty=1;
    dsl_gbc.weightx=1;
    // The title is next to last in its column, above the description.
    dsl_gbc.gridheight=GridBagConstraints.RELATIVE;
    // REMAINDER ends the row, so the description added next goes on the row below.
    dsl_gbc.gridwidth=GridBagConstraints.REMAINDER;
    dsl_gbc.fill=GridBagConstraints.HORIZONTAL;
    dsl_gbc.insets=new java.awt.Insets(5, 35, 0, 5);
    dsl_gbc.anchor=GridBagConstraints.SOUTH;

    add(ds_lbl_title, dsl_gbc);

    // BESCHREIBUNG
    ds_lbl_description=new JLabel();
    ds_lbl_description.setText(str_descr == null ? m_get_res("\u0010") : str_descr);

    // The weights split the extra height 1 to 10. With the title anchored south and the
    // description north, both labels meet near the top of the panel.
    dsl_gbc.weighty=10;
    dsl_gbc.gridheight=GridBagConstraints.REMAINDER;
    dsl_gbc.insets=new java.awt.Insets(5, 35, 0, 35);
    dsl_gbc.anchor=GridBagConstraints.NORTH;

    add(ds_lbl_description, dsl_gbc);
  }

  private String m_get_res (String ref) {
    return CHM.getResourceString(resWSPConf, ref);
  }

  @Override
  public void m_set_data (DefaultMutableTreeNode data) {
  }

  @Override
  public void m_on_carry (boolean load) {
  }

  @Override
  public boolean m_prove () {
    // There are no input fields, so nothing can be invalid.
    return true;
  }
}
