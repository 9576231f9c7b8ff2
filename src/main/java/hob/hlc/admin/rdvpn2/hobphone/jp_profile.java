/*
 * Edits one phone profile held as the user object of a tree node, in a panel built once in the
 * constructor. m_set_data binds the node's sch_ph_profile, m_on_carry(true) copies its values into
 * the widgets, and m_on_carry(false) writes the widget values back into that same object. m_prove
 * checks the entries before they are accepted. Key and item events report edits to Gui_hobphone as
 * dirty, except while bo_listeners_enabled is false during programmatic filling. m_set_data must
 * come before any m_on_carry call, because both branches use ds_sch_data.
 */
package hob.hlc.admin.rdvpn2.hobphone;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_profile extends JPanel implements inf_pnl_listener, ItemListener, KeyListener, MouseListener
  {
  Gui_hobphone dsg_gui_hobphone;
  private ResourceBundle dsg_res= null;
  private sch_ph_profile ds_sch_data;

  public JTextField      ds_jt_sip_ident;
  private JTextField      ds_jt_fullname;
  private JTextField      ds_jt_shared_secret;
  private JTextField      ds_jt_display_number;
  private JComboBox       ds_co_pbx_profile;
  private JCheckBox       dsg_cb_use_srtp;
  private JCheckBox       dsg_cb_auto_register;

  /**
   * Set to false while widgets are filled from data, so the resulting events are not taken for
   * user edits.
   */
  private boolean        bo_listeners_enabled;

  /**
   * If the resource bundle is missing, the exception is only logged and dsg_res stays null, so
   * every later m_load call gets a null bundle.
   */
  public jp_profile (Gui_hobphone dsl_gui_hobphone)
    {
    try {
      dsg_res= CHM.getResourceBundle ("hob.hlc.admin.rdvpn2.hobphone.res.res_hobphone");
      }
    catch (MissingResourceException dsl_e) {
      Log.ds_log.m_log (null, 1000, "Exception", 7, dsl_e);
      }
    dsg_gui_hobphone= dsl_gui_hobphone;
    bo_listeners_enabled= true;
    m_make_pnl ();

    // Listeners are attached only after m_make_pnl, because that method creates the fields.
    ds_jt_sip_ident.addKeyListener(this);
    ds_jt_fullname.addKeyListener(this);
    ds_jt_display_number.addKeyListener(this);
    ds_co_pbx_profile.addItemListener(this);
    ds_co_pbx_profile.addKeyListener(this);
    ds_co_pbx_profile.addMouseListener(this);
    ds_jt_shared_secret.addKeyListener(this);
    dsg_cb_use_srtp.addItemListener(this);
    dsg_cb_auto_register.addItemListener(this);
    }


  /**
   * Only the reference is stored, so the widgets keep their old values until m_on_carry(true) is
   * called.
   */
  public void m_set_data (DefaultMutableTreeNode treeNode)
    {
    bo_listeners_enabled= false;
    ds_sch_data= (sch_ph_profile)treeNode.getUserObject();
    bo_listeners_enabled= true;
    }


  /**
   * true loads the widgets from ds_sch_data, and false stores the widgets into it.
   */
  public void m_on_carry (boolean load)
    {
    if (load)
      {
      bo_listeners_enabled= false;
      ds_jt_sip_ident.setText(ds_sch_data.str_name);
      ds_jt_fullname.setText(ds_sch_data.str_sip_fullname);
      ds_jt_display_number.setText(ds_sch_data.str_sip_display_number);
      // A value not among the combo entries leaves nothing selected, which m_prove then reports.
      ds_co_pbx_profile.setSelectedIndex(-1);
      // A null str_pbx_profile, as on a fresh default profile, keeps the index at -1.
      ds_co_pbx_profile.setSelectedItem(ds_sch_data.str_pbx_profile);
      ds_jt_shared_secret.setText(ds_sch_data.str_sip_shared_secret);
      dsg_cb_use_srtp.setSelected(ds_sch_data.bo_use_srtp);
      dsg_cb_auto_register.setSelected(ds_sch_data.bo_auto_register);
      bo_listeners_enabled= true;
      }
    else
      {
      // The node's own object is changed in place, so the tree and any other holder of that object
      // see the new values at once.
      ds_sch_data.str_name= ds_jt_sip_ident.getText();
      ds_sch_data.str_sip_fullname= ds_jt_fullname.getText();
      ds_sch_data.str_sip_display_number= ds_jt_display_number.getText();
      // When no entry is selected this stores null.
      ds_sch_data.str_pbx_profile= (String)ds_co_pbx_profile.getSelectedItem();
      ds_sch_data.str_sip_shared_secret= ds_jt_shared_secret.getText();
      ds_sch_data.bo_use_srtp= dsg_cb_use_srtp.isSelected();
      ds_sch_data.bo_auto_register= dsg_cb_auto_register.isSelected();
      }
    }


  /**
   * Returns true only if all three checks pass, in this order: identifier text within the 1 to 60
   * bounds given to JProveAid, a PBX profile selected, and the identifier unused among the entries
   * under dsg_node_sip_profile. The first failure stops the checks.
   */
  public boolean m_prove ()
    {
    try {
      JProveAid.proveStrFld(ds_jt_sip_ident, 1, 60, true);

      if (ds_co_pbx_profile.getSelectedIndex() == -1)
      	throw new ProveException(String.format(m_load("J"), m_load("\u0201")), ds_co_pbx_profile);

      if (helper_gui.m_is_name_duplicate_in_node (ds_jt_sip_ident.getText(), dsg_gui_hobphone.dsg_node_sip_profile))
        {
        // The whole identifier is selected so the user can type over the duplicate name at once.
        ds_jt_sip_ident.selectAll();
        throw new ProveException(CHM.msgFormat(m_load("("), new String[] {m_load("\023"), ds_jt_sip_ident.getText()}), ds_jt_sip_ident);
        }
      return true;
      }
    catch (Exception dsl_pe)
      {
      Log.ds_log.m_log(null, 1000, "Exception", 3, dsl_pe);
      String str_msg= dsl_pe.getMessage();
      if (str_msg != null && str_msg.length() >0)
        JOptionPane.showMessageDialog(dsg_gui_hobphone, str_msg, dsg_gui_hobphone.getTitle(), JOptionPane.ERROR_MESSAGE);
      if (dsl_pe instanceof ProveException)
        {
        Object dsl_comp= ((ProveException)dsl_pe).getSrc();
        helper_gui.m_set_jcomp_focus ((JComponent)dsl_comp);
        if (dsl_comp instanceof JTextField)
          ((JTextField)((ProveException)dsl_pe).getSrc()).setBorder(JTFHandler.MANDATORY_BORDER);
        }
      return false;
      }
    } // m_prove ()


  public void m_set_dirty(boolean bop_dirty)
    {
    dsg_gui_hobphone.m_set_dirty(bop_dirty);
    }


  public void keyPressed (KeyEvent dsl_ev)
    {
    }


  public void keyTyped (KeyEvent dsl_ev)
    {
    }


  /**
   * Typing into a non-empty text field restores the normal border set by m_prove. Changes to the
   * identifier are pushed to the selected tree node right away, so its label follows the typing.
   */
  public void keyReleased (KeyEvent dsl_ev)
    {
    if (! bo_listeners_enabled)
      return;
    
    Object dsl_comp= dsl_ev.getSource();
    if (dsl_comp instanceof JTextField)
      {
      if (((JTextField)dsl_comp).getText().length()>0)
        {
        ((JTextField)dsl_comp).setBorder(JTFHandler.NORMAL_BORDER);
        }
      }
    if (dsl_ev.getSource() == ds_jt_sip_ident)
      {
      dsg_gui_hobphone.m_update_sel_node(ds_jt_sip_ident.getText());
      }

    m_set_dirty(true);
    } // keyReleased ()


  /**
   * Fires for the combo box and both check boxes, and only marks the editor dirty.
   */
  public void itemStateChanged (ItemEvent dsl_ev)
    {
    if (! bo_listeners_enabled)
      return;

    m_set_dirty(true);
    } // itemStateChanged ()




  /**
   * Looks up a text in the bundle loaded by the constructor, for labels and messages.
   */
  public String m_load(String str_ref)
    {
    return CHM.getResourceString(dsg_res, str_ref);
    }



  /**
   * Labels go in column 0 and editors in column 1, spanning two columns except the display number
   * field. The two check boxes span all three columns, with 30 pixel insets above and below.
   */
  private void m_make_pnl ()
    {
    setLayout (new GridBagLayout ());

    add (new JLabel (m_load(":")+':'), new GridBagConstraintsHOBc (0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets (0, 10, 0, 5), 0, 0));
    ds_jt_sip_ident= new JTextField ();
    add (ds_jt_sip_ident, new GridBagConstraintsHOBc (1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (0, 5, 0, 10), 0, 0));

    add (new JLabel (m_load(";")+':'), new GridBagConstraintsHOBc (0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets (0, 10, 0, 5), 0, 0));
    ds_jt_fullname= new JTextField ();
    add (ds_jt_fullname, new GridBagConstraintsHOBc (1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (0, 5, 0, 10), 0, 0));

    add (new JLabel (m_load("\u0200")+':'), new GridBagConstraintsHOBc (0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets (0, 10, 0, 5), 0, 0));
    ds_jt_shared_secret= new JTextField ();
    add (ds_jt_shared_secret, new GridBagConstraintsHOBc (1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (0, 5, 0, 10), 0, 0));

    add (new JLabel (m_load("\027")+':'), new GridBagConstraintsHOBc (0, 3, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets (0, 10, 0, 5), 0, 0));
    ds_jt_display_number= new JTextField ();
    add (ds_jt_display_number, new GridBagConstraintsHOBc (1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (0, 5, 0, 10), 0, 0));

    add (new JLabel (m_load("\u0201")+':'), new GridBagConstraintsHOBc (0, 4, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets (0, 10, 0, 5), 0, 0));
    // The entries come from strr_entry_names, and the renderer and mouseEntered look up tooltips
    // in strr_entry_infos by the same index, so both arrays must line up entry by entry.
    ds_co_pbx_profile= new JComboBox<>(dsg_gui_hobphone.strr_entry_names);
    ds_co_pbx_profile.setRenderer(new jco_renderer_profile());
    add (ds_co_pbx_profile, new GridBagConstraintsHOBc (1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (0, 5, 0, 10), 0, 0));

    dsg_cb_use_srtp= new JCheckBox (m_load("\024"));
    add (dsg_cb_use_srtp, new GridBagConstraintsHOBc (0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (30, 10, 30, 10), 0, 0));

    dsg_cb_auto_register= new JCheckBox (m_load("\u0202"));
    add (dsg_cb_auto_register, new GridBagConstraintsHOBc (0, 6, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (30, 10, 30, 10), 0, 0));

    JTFHandler.register(ds_jt_sip_ident,    64, -1);
    JTFHandler.register(ds_jt_fullname,      0, -1);
    JTFHandler.register(ds_jt_display_number,0, -1);
    JTFHandler.register(ds_jt_shared_secret, 0, -1);
    } // m_make_pnl ()




  /**
   * Besides the usual selection colours, a highlighted row sets the list's tooltip to the matching
   * strr_entry_infos text. Index -1 is the closed combo's own display, which gets no tooltip.
   */
  class jco_renderer_profile extends BasicComboBoxRenderer
    {
    public Component  getListCellRendererComponent(JList dsl_list, Object dsl_value, int in_idx, boolean bo_is_selected, boolean bo_cell_has_focus)
      {
      if (bo_is_selected)
        {
        setBackground(dsl_list.getSelectionBackground());
        setForeground(dsl_list.getSelectionForeground());
        if (-1 < in_idx)
          dsl_list.setToolTipText(dsg_gui_hobphone.strr_entry_infos[in_idx]);
        }
      else
        {
        setBackground(dsl_list.getBackground());
        setForeground(dsl_list.getForeground());
        }

      setFont(dsl_list.getFont());
      setText((dsl_value == null) ? "" : dsl_value.toString());
      return this;
      } // getListCellRendererComponent ()

    } // class jco_renderer_profile ()


  @Override
  public void mouseClicked(MouseEvent e) {

  }


  /**
   * Sets the combo's tooltip on pointer entry from the currently selected index. With nothing
   * selected (-1) the previous tooltip stays.
   */
  @Override
  public void mouseEntered(MouseEvent dsl_ev ) {
    if (dsl_ev.getSource().equals(ds_co_pbx_profile))
    {
      int in_idx = ds_co_pbx_profile.getSelectedIndex();
      if (in_idx>-1)
      {
        ds_co_pbx_profile.setToolTipText(dsg_gui_hobphone.strr_entry_infos[in_idx]);
      }
    }
  }


  @Override
  public void mouseExited(MouseEvent e) {

  }


  @Override
  public void mousePressed(MouseEvent e) {

  }


  @Override
  public void mouseReleased(MouseEvent e) {

  }

 } // class jp_profile()
