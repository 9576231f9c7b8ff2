package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_bkm_sess
   extends JPanel
   implements inf_pnl_listener,ActionListener,ItemListener,KeyListener
{
   private ResourceBundle           dsg_res           =   null;
   private sch_bkm_sess             ds_sch_data;
   private Gui_rdvpn2                dsg_gui_rdvpn;
   public  JTextField               ds_jt_name;
   private JTextField               ds_jt_description;
   private JTextField               ds_jt_icon;
   private JTextField               ds_jt_dn;
   private JComboBox                ds_jcb_type;
   private JComboBox                ds_jcb_startas;
   private jp_btn_up_down           dsg_jp_btn_up_down;
   private boolean                  bo_listeners_enabled;


// Konstruktor
   public jp_bkm_sess(Gui_rdvpn2 dsl_gui_rdvpn)
   {
    // Resourcen lesen
      try
      {
         dsg_res     =   CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
      }//try
      catch(MissingResourceException dsl_e)
      {
         Log.ds_log.m_log(null,1000,"Exception",new Integer(1),dsl_e);
      }//catch(MissingResourceException dsl_e)
      dsg_gui_rdvpn  =   dsl_gui_rdvpn;
      bo_listeners_enabled = true;
      m_make_pnl();
      m_register_tfhandlers();
      ds_jt_name.addKeyListener(this);
      ds_jt_description.addKeyListener(this);
      ds_jt_icon.addKeyListener(this);
      ds_jt_dn.addKeyListener(this);
      ds_jcb_type.addItemListener(this);
      ds_jcb_startas.addItemListener(this);
   }//--- jp_bkm_sess(...) ---//


// m_set_data
   public void m_set_data(DefaultMutableTreeNode ds_tree_node)
   {
      bo_listeners_enabled = false;
      ds_sch_data    =  (sch_bkm_sess)ds_tree_node.getUserObject();
      bo_listeners_enabled = true;
   }//-- m_set_data --//


// m_on_carry()
   public void m_on_carry(boolean bo_load)
   {
      if (bo_load == true)
      {
         bo_listeners_enabled = false;
       // Daten auf Panel setzen
         ds_jt_name.setText(ds_sch_data.str_name);
         ds_jcb_type.setSelectedIndex(m_calc_idx_from_string(ds_sch_data.str_type,ds_jcb_type));
         ds_jt_description.setText(ds_sch_data.str_description);
         ds_jt_icon.setText(ds_sch_data.str_icon);
         ds_jcb_startas.setSelectedIndex(m_calc_idx_from_string(ds_sch_data.str_startas,ds_jcb_startas));
         ds_jt_dn.setText(ds_sch_data.str_dn);
       // Controls enablen oder disablen
         m_enable_comp(ds_sch_data.in_state == 2);
         bo_listeners_enabled = true;
      }//end if load
      else
      {
         if (ds_sch_data == null)
            return; //< ohne logging !
       // Daten aus Panel lesen
         ds_sch_data.str_name        =  ds_jt_name.getText();
         ds_sch_data.str_type        =  m_calc_string_from_idx(ds_jcb_type.getSelectedIndex(),ds_jcb_type);
         ds_sch_data.str_description =  ds_jt_description.getText();
         ds_sch_data.str_icon        =  ds_jt_icon.getText();
         ds_sch_data.str_startas     =  m_calc_string_from_idx(ds_jcb_startas.getSelectedIndex(),ds_jcb_startas);
         ds_sch_data.str_dn          =  ds_jt_dn.getText();
      }//end else load
   }//--- m_on_carry() ---//


// Controls enablen oder disablen
   private void m_enable_comp(boolean bo_enabled)
   {
      ds_jt_name.setEnabled(bo_enabled);
      ds_jcb_type.setEnabled(bo_enabled);
      ds_jt_description.setEnabled(bo_enabled);
      ds_jt_icon.setEnabled(bo_enabled);
      ds_jcb_startas.setEnabled(bo_enabled);
      ds_jt_dn.setEnabled(bo_enabled);
      dsg_jp_btn_up_down.m_enable_comp(bo_enabled);
   }//--- m_enable_comp ---//


   private int m_calc_idx_from_string(String str,JComboBox dsl_jcb)
   {
      if (dsl_jcb.equals(ds_jcb_startas) == true)
      {
         for (int i=0; i < sch_bkm_sess.STRR_STARTAS.length; ++i)
         {
            if (str.equalsIgnoreCase(sch_bkm_sess.STRR_STARTAS[i]) == true)
               return i;
         }//end for i
      }//endif startas
      else
      {
         if (dsl_jcb.equals(ds_jcb_type) == true)
         {
            for (int i=0; i < sch_bkm_sess.STRR_TYPE.length; ++i)
            {
               if (str.equalsIgnoreCase(sch_bkm_sess.STRR_TYPE[i]) == true)
                  return i;
            }//end for i
         }//end if type
      }//end else startas
      return 0;
   }//--- m_calc_idx_from_string ---//


   private String m_calc_string_from_idx(int in_idx,JComboBox dsl_jcb)
   {
      if (dsl_jcb.equals(ds_jcb_startas) == true)
      {
         if (in_idx >= 0 && in_idx <= sch_bkm_sess.STRR_STARTAS.length-1)
            return sch_bkm_sess.STRR_STARTAS[in_idx];
         else
            return sch_bkm_sess.STRR_STARTAS[0];
      }//endif startas
      else
      {
         if (dsl_jcb.equals(ds_jcb_type) == true)
         {
            if (in_idx >= 0 && in_idx <= sch_bkm_sess.STRR_TYPE.length-1)
               return sch_bkm_sess.STRR_TYPE[in_idx];
            else
               return sch_bkm_sess.STRR_TYPE[0];
         }//end if type
         else
            return "";
      }//end else startas
   }//--- m_calc_string_from_idx ---//


// m_prove()
   public boolean m_prove()
   {
      try
      {
       // Prüfungen nur im Zustand 2 durchführen
         if (ds_sch_data.in_state == 2)
         {      
          // Name darf nicht leer sein oder einen zu langen Wert enthalten
             JProveAid.proveStrFld(ds_jt_name,1,60,false);

          // dn darf nicht leer sein oder einen zu langen Wert enthalten
             JProveAid.proveStrFld(ds_jt_dn,1,255,false);

          // Name darf im selben Knoten nicht doppelt vorkommen
             if (helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(),dsg_gui_rdvpn.dsg_node_bm_sess) == true)
             {
                ds_jt_name.selectAll();
                throw new ProveException(CHM.msgFormat(
                             m_load("("),
                             new String[] 
                             {
                                 m_load("\u0013"),
                                 ds_jt_name.getText(),
                             }),ds_jt_name);
             }//end if name
         }//endif state to prove
         return true;
      }
      catch(Exception dsl_e)
      {
         String str_msg = dsl_e.getMessage();
         Log.ds_log.m_log(null,1000,"Exception",new Integer(1),dsl_e);
         if (str_msg != null && str_msg.length() > 0)
            JOptionPane.showMessageDialog(dsg_gui_rdvpn,str_msg,dsg_gui_rdvpn.getTitle(),JOptionPane.ERROR_MESSAGE);
         if (dsl_e instanceof ProveException)
            helper_gui.m_set_jcomp_focus((JComponent)((ProveException)dsl_e).getSrc());
         return false;
      }
   }//--- m_prove() ---//


// m_set_dirty
   public void m_set_dirty(boolean bop_dirty)
   {
      dsg_gui_rdvpn.m_set_dirty(bop_dirty);
   }//--- m_set_dirty ---//


// keyPressed(...)
   public void keyPressed(KeyEvent keyEvent)
   {
   }//--- keyPressed ---//


// keyTyped(...)
   public void keyTyped(KeyEvent keyEvent)
   {
   }//--- keyTyped ---//


// keyReleased(...)
   public void keyReleased(KeyEvent keyEvent)
   {
      if (bo_listeners_enabled == false)
         return;
      if (keyEvent.getSource() == ds_jt_name)
       // Namen im Baum updaten
         dsg_gui_rdvpn.m_update_sel_node(ds_jt_name.getText());
      m_set_dirty(true);
   }//--- keyReleased ---//

// actionPerformed(...)
   public void actionPerformed(ActionEvent e) 
   {
   }

// itemStateChanged(...)
   public void itemStateChanged(ItemEvent ds_ie) 
   {
      if (bo_listeners_enabled == false)
         return;
      m_set_dirty(true);
   }//--- itemStateChanged ---//


// Resourcetext zurückgeben
   public String m_load(String ref)
   {
      return(CHM.getResourceString(dsg_res,ref));
   }//--- m_load() ---//


// m_make_pnl
   private void m_make_pnl()
   {
      setLayout(new GridBagLayout());
    // ROW 0
      add(new JLabel(m_load("\u0013") +':'),
                         new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0, 1.0
                                                  ,18
                                                  ,0
                                                  ,new Insets(30, 10, 0, 5), 0, 0));
      ds_jt_name = new JTextField();
      add(ds_jt_name, new GridBagConstraintsHOBc(1, 0, 2, 1, 1.0, 0.0
                                                  ,11
                                                  ,2
                                                  ,new Insets(30, 5, 0, 10), 0, 0));
      add(new JLabel(m_load("\u001b") +':'),
                         new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0, 1.0
                                                  ,18
                                                  ,0
                                                  ,new Insets(30, 10, 0, 5), 0, 0));
      ds_jcb_type = new JComboBox();
      ds_jcb_type.addItem(m_load("5"));
      ds_jcb_type.addItem(m_load("6"));
      ds_jcb_type.addItem(m_load("7"));
      ds_jcb_type.addItem(m_load("8"));
      add(ds_jcb_type, new GridBagConstraintsHOBc(1, 1, 2, 1, 1.0, 0.0
                                                  ,11
                                                  ,2
                                                  ,new Insets(30, 5, 0, 10), 0, 0));
	add(new JLabel(m_load("\u001e") +':'),
                         new GridBagConstraintsHOBc(0, 2, 1, 1, 0.0, 1.0
                                                  ,18
                                                  ,0
                                                  ,new Insets(30, 10, 0, 5), 0, 0));
      ds_jt_description = new JTextField();
      add(ds_jt_description, new GridBagConstraintsHOBc(1, 2, 2, 1, 1.0, 0.0
                                                  ,11
                                                  ,2
                                                  ,new Insets(30, 5, 0, 10), 0, 0));
      add(new JLabel(m_load("\u001d") +':'),
                         new GridBagConstraintsHOBc(0, 3, 1, 1, 0.0, 1.0
                                                  ,18
                                                  ,0
                                                  ,new Insets(30, 10, 0, 5), 0, 0));
      ds_jt_icon = new JTextField();
      add(ds_jt_icon, new GridBagConstraintsHOBc(1, 3, 2, 1, 1.0, 0.0
                                                  ,11
                                                  ,2
                                                  ,new Insets(30, 5, 0, 10), 0, 0));
      add(new JLabel(m_load("\u0015")+':'),  
                         new GridBagConstraintsHOBc(0, 4, 1, 1, 0.0, 1.0
                                                  ,18
                                                  ,0
                                                  ,new Insets(30, 10, 0, 5), 0, 0));  		 
      ds_jcb_startas = new JComboBox();
      ds_jcb_startas.addItem(m_load("2"));
      ds_jcb_startas.addItem(m_load("3"));
      ds_jcb_startas.addItem(m_load("4"));
      add(ds_jcb_startas, new GridBagConstraintsHOBc(1, 4, 2, 1, 1.0, 0.0
                                                  ,11
                                                  ,2
                                                  ,new Insets(30, 5, 0, 10), 0, 0));
      add(new JLabel(m_load("\u0004")+':'),
                         new GridBagConstraintsHOBc(0, 5, 1, 1, 0.0, 1.0
                                                  ,18
                                                  ,0
                                                  ,new Insets(30, 10, 0, 5), 0, 0));
      ds_jt_dn = new JTextField();
      add(ds_jt_dn, new GridBagConstraintsHOBc(1, 5, 2, 1, 1.0, 0.0
                                                  ,11
                                                  ,2
                                                  ,new Insets(30, 5, 0, 10), 0, 0));
    // ROW 6 Pseudokomponente
      add(new JLabel(), new GridBagConstraintsHOBc(0, 6, 1, 1, 0.0, 10.0
                                                  ,17
                                                  ,3
                                                  ,new Insets(30, 10, 0, 5), 0, 0));
    // buttons für up bis down
    dsg_jp_btn_up_down = new jp_btn_up_down(dsg_gui_rdvpn);
    add(dsg_jp_btn_up_down, new GridBagConstraintsHOBc(0, 7, 3, 1, 0.0, 0.0
                                                  ,10
                                                  ,0
                                                  ,new Insets(0, 0, 0, 0), 0, 0));
   }//--- m_make_pnl ---//


// m_register_tfhandlers
   private void m_register_tfhandlers()
   {
      JTFHandler.register(ds_jt_name, 
                              64, 60);
      JTFHandler.register(ds_jt_dn, 
                              64, 255);
   }//--- m_register_tfhandlers() ---//

}//--- jp_bkm_sess ---//
