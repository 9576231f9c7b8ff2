/*
 * Edits the name and URL of one bookmark record that is stored as the user object of a tree node,
 * and reports changes back to the owning window. m_set_data binds the record, and m_on_carry(true)
 * copies it into the text fields. m_on_carry(false) writes the field texts back. m_prove validates
 * the input before it is accepted, but only while the record's in_state is 2. Key releases mark
 * the window dirty, and typing in the name field also renames the selected tree node.
 * bo_listeners_enabled mutes these reactions while fields are filled from code. A check button
 * tries to open a connection to the entered URL.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Panel for the right side with the settings of a WSG bookmark
 *
 */
public class jp_bkm_wsg extends JPanel implements inf_pnl_listener, ActionListener, FocusListener, ItemListener, KeyListener
{

    /**
     * Stays null when the bundle lookup fails, because the constructor only logs that failure and
     * still builds the panel.
     */
    private ResourceBundle dsg_res = null;
    /**
     * The record currently shown, cast from the tree node's user object by m_set_data. It is null
     * until that first call.
     */
    private sch_bkm_wsg ds_sch_data;
    private Gui_rdvpn2 dsg_gui_rdvpn;
    private JPanel ds_jp_panel;
    public JTextField ds_jt_name;
    private JTextField ds_jt_url;
    private JButton ds_jb_check_url;
    private jp_btn_up_down dsg_jp_btn_up_down;
    /**
     * While false, keyReleased and itemStateChanged return at once, so programmatic changes are
     * not reported as user edits.
     */
    private boolean bo_listeners_enabled;
    private boolean bo_jt_name_prove_when_focuslost = true;


    public jp_bkm_wsg (Gui_rdvpn2 dsl_gui_rdvpn)
    {
        try
        {
            dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
        }
        catch (MissingResourceException dsl_e)
        {
            // Logged and swallowed, so the panel is still created without its resource bundle.
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
        }

        dsg_gui_rdvpn = dsl_gui_rdvpn;
        
        bo_listeners_enabled = true;
        // m_make_pnl must run first: it creates ds_jt_name and ds_jt_url, which the next lines
        // register and attach listeners to.
        m_make_pnl();
        m_register_tfhandlers();
        
        // The name field gets key and focus listeners, but the URL field gets only a key listener.
        // Only name edits are mirrored into the tree (see keyReleased).
        ds_jt_name.addKeyListener(this);
        ds_jt_name.addFocusListener(this);
        ds_jt_url.addKeyListener(this);
    }



    
    public void m_set_data (DefaultMutableTreeNode ds_tree_node)
    {
        bo_listeners_enabled = false;

        // The node's user object must be a sch_bkm_wsg; any other type fails here with a
        // ClassCastException.
        ds_sch_data = (sch_bkm_wsg) ds_tree_node.getUserObject();

        bo_listeners_enabled = true;
    }



    public void m_on_carry (boolean bo_load)    // puts data from (load == true) field / to field (load == false)
    {
        if (bo_load)
        {
            bo_listeners_enabled = false;

            // The load path needs m_set_data to have been called first, since unlike the store
            // path it does not test ds_sch_data for null.
            ds_jt_name.setText(ds_sch_data.str_name);
            ds_jt_url.setText(ds_sch_data.str_url);

            m_enable_comp(ds_sch_data.in_state == 2);   // nur im edit modus sind die komponenten beschreibbar

            bo_listeners_enabled = true;
        }
        else
        {
            // Storing with no bound record is a silent no-op.
            if (ds_sch_data != null)
            {
                ds_sch_data.str_name = ds_jt_name.getText();
                ds_sch_data.str_url = ds_jt_url.getText();
            }
        }
    }


    /**
     * Enable/Disable the main components
     *
     * @param bo_enabled
     */
    private void m_enable_comp (boolean bo_enabled)
    {
        ds_jt_url.setEnabled(bo_enabled);
        ds_jt_name.setEnabled(bo_enabled);
        
        // The up/down buttons follow the same state, so a bookmark can only be reordered while it
        // is editable.
        dsg_jp_btn_up_down.m_enable_comp(bo_enabled);
    }




        public boolean m_prove ()   // prueft auf richtigen eintrag
    {
        try
        {
            // In any state other than 2, no check runs and the method returns true.
            if(ds_sch_data.in_state == 2)
            {
                // Name must be 1 to 60 characters and URL 1 to 1024, the same maxima the text
                // fields are registered with in m_register_tfhandlers.
                JProveAid.proveStrFld(ds_jt_name, 1, 60, false);
                
                JProveAid.proveStrFld(ds_jt_url, 1, 1024, false);

                String strl_url = ds_jt_url.getText();
                if (!(strl_url.startsWith("http://") || strl_url.startsWith("https://")))
                {ds_jt_url.selectAll();
                    throw new ProveException( "Invalid URL: The URL must start with http:// or https://"
                            , ds_jt_url);
                }

                // check the URL syntax
                try
                {
                    // The URL object is built only to test its syntax; no connection is made.
                    new URL (strl_url);
                }
                catch (MalformedURLException dsl_e)
                {ds_jt_url.selectAll();
                    throw new ProveException( "Invalid URL: " + strl_url
                            , ds_jt_url);
                }


                // teste, ob der Name schon verwendet wird
                if (helper_gui.m_is_name_duplicate_in_node(ds_jt_name.getText(), dsg_gui_rdvpn.dsg_node_bm_wsg))
                {ds_jt_name.selectAll();
                    throw new ProveException( CHM.msgFormat(
                            m_load("(")
                            , new String[] {m_load("\u0013"), ds_jt_name.getText()})
                            , ds_jt_name);
                }
            }
            
            return true;
        }
        catch (Exception dsl_e)
        {
            // Any exception ends up here, not only ProveException; it is always logged, and a
            // dialog is shown only when its message is non-empty.
            String str_msg = dsl_e.getMessage();
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), dsl_e);
            
            if (str_msg != null && str_msg.length() > 0)
            {
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, str_msg, dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            }

            // Only a ProveException carries the offending component, so focus moves back to the
            // failing field after the dialog closes.
            if (dsl_e instanceof ProveException)
            {bo_jt_name_prove_when_focuslost = false;
                helper_gui.m_set_jcomp_focus((JComponent) ((ProveException) dsl_e).getSrc());
            }

            return false;
        }
    }



    public void m_set_dirty (boolean bop_dirty)
    {
        dsg_gui_rdvpn.m_set_dirty(bop_dirty);
    }



    public void keyPressed (KeyEvent keyEvent)
    {
    }

    public void keyTyped (KeyEvent keyEvent)
    {
    }

    public void keyReleased (KeyEvent keyEvent)
    {
        if (!bo_listeners_enabled) return;

        // Name edits rename the selected tree node on every key release. URL keys, and keys
        // released on the check button, which also has this listener, only mark the window dirty.
        if (keyEvent.getSource() == ds_jt_name)
            dsg_gui_rdvpn.m_update_sel_node(ds_jt_name.getText());
        m_set_dirty(true);
    }

    public void focusGained(FocusEvent e)
    {

    }

    public void focusLost(FocusEvent e)
    {
    }


    public void itemStateChanged(ItemEvent ds_ie)
    {
        // set dirty flag only --- update wird ueber den Baum gehandhabt
        if (!bo_listeners_enabled) return;

        m_set_dirty(true);
    }



    public void actionPerformed(ActionEvent dsl_ev)
    {
        if (dsl_ev.getSource() == ds_jb_check_url)
        {
            String strl_url = ds_jt_url.getText();

            try
            {
                // Success means only that connect() returned without an exception; no response is
                // read.
                URL dsl_url = new URL(strl_url);
                URLConnection conn = dsl_url.openConnection ();
                conn.connect();

                // The resource pattern is filled by String.format with the URL as its one
                // argument.
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, String.format(m_load("P"), strl_url), dsg_gui_rdvpn.getTitle(), JOptionPane.INFORMATION_MESSAGE);
            }
            catch (MalformedURLException dsl_e)
            {
                // This test does not apply m_prove's http/https rule, so any URL form that
                // java.net.URL accepts is tried.
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, "Invalid URL: " + strl_url + "\n" + dsl_e, dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            }
            catch(IOException e)
            {
                // Every I/O failure (unknown host, refused connection, and so on) gets this one
                // message.
                JOptionPane.showMessageDialog(dsg_gui_rdvpn, "The URL '" + strl_url + "' could not be reached.", dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
            }
        }
    }



    public String m_load (String str_ref)
    {
        // Every resource-backed label, tooltip and message passes through here with a key into
        // dsg_res.
        return CHM.getResourceString(dsg_res, str_ref);
    }



    private void m_make_pnl()
    {
        setLayout(new GridBagLayout());


        //------- Main Panel
        ds_jp_panel = new JPanel(new GridBagLayout());

        ds_jp_panel.setBorder(BorderFactory.createTitledBorder("WSG Bookmark"));

        // The titled box spans three columns in row 0 and stretches only horizontally.
        add(ds_jp_panel, new GridBagConstraints(
                0 ,0
                , 3, 1
                , 1.0, 0.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                , new Insets(10, 10, 0, 10)
                , 0, 0));

        // Labels sit in column 0. The name field spans columns 1–2, so it lines up with the URL
        // field plus the check button in the row below.
        ds_jp_panel.add(new JLabel(m_load("\u0013") + ':')
                , new GridBagConstraints(
                            0 ,0
                            , 1, 1
                            , 0.0, 1.0
                            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE
                            , new Insets(5, 10, 0, 5)
                            , 0, 0));

        ds_jt_name = new JTextField();
        ds_jp_panel.add(ds_jt_name
                , new GridBagConstraints(
                            1 ,0
                            , 2, 1
                            , 1.0, 0.0
                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                            , new Insets(5, 5, 0, 10)
                            , 0, 0));


        ds_jp_panel.add(new JLabel(m_load("'") + ':')
                    , new GridBagConstraints(
                                0 ,1
                                , 1, 1
                                , 0.0, 1.0
                                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE
                                , new Insets(10, 10, 0, 5)
                                , 0, 0));

        ds_jt_url = new JTextField();
        ds_jp_panel.add(ds_jt_url
                    , new GridBagConstraints(
                                1 ,1
                                , 1, 1
                                , 1.0, 0.0
                                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                                , new Insets(10, 5, 0, 0)
                                , 0, 0));


        // Button connectcheck to URL
        ds_jb_check_url = new JButton();

        ImageIcon dsc_connect = new ImageIcon(CHM.getResourceImg(getClass(), "hob/img/HCdepart.png"));
        ds_jb_check_url.setIcon(dsc_connect);
        ds_jb_check_url.setToolTipText(m_load("O"));
        // The button is 30 pixels wide and one pixel shorter than the URL field's preferred
        // height, measured before layout.
        ds_jb_check_url.setPreferredSize(new Dimension(30, ds_jt_url.getPreferredSize().height-1));
        ds_jb_check_url.setMinimumSize(new Dimension(30, ds_jt_url.getPreferredSize().height-1));

        // With this key listener, key releases on the button also reach keyReleased and mark the
        // window dirty.
        ds_jb_check_url.addKeyListener(this);
        ds_jb_check_url.addActionListener(this);

        ds_jp_panel.add(ds_jb_check_url
                    , new GridBagConstraints(
                                2 ,1
                                , 1, 1
                                , 0.0, 0.0
                                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                                , new Insets(10, 0, 10, 10)
                                , 0, 0));




        // Dummy, der nach oben rutscht
        add(new JLabel(), new GridBagConstraints(
                0 ,1
                , 1, 1
                , 0.0, 10.0
                , GridBagConstraints.WEST, GridBagConstraints.VERTICAL
                , new Insets(30, 10, 0, 5)
                , 0, 0));


        // up + down buttons
        dsg_jp_btn_up_down = new jp_btn_up_down(dsg_gui_rdvpn);

        // The empty label in row 1 has weighty 10, so it takes the spare height, keeping the box
        // at the top and this button bar in row 2 below it.
        add(dsg_jp_btn_up_down, new GridBagConstraints(
                0 ,2
                , 3, 1
                , 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE
                , new Insets(0, 0, 0, 0)
                , 0, 0));
    
    }



    private void m_register_tfhandlers()
    {
        // The second number is the maximum length, matching the limits of 60 and 1024 that m_prove
        // checks.
        JTFHandler.register(ds_jt_name, 64, 60);
        JTFHandler.register(ds_jt_url, 64, 1024);
    }

}
