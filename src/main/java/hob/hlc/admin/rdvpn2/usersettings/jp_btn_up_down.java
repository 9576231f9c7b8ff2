package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.utilc.GridBagConstraintsHOBc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * JPanel for the Up / Down Buttons
 * GUI-Element
 *
 */
public class jp_btn_up_down extends JPanel implements ActionListener
{

    private Gui_rdvpn2 dsg_gui_rdvpn;
    private JButton ds_jb_up;
    private JButton ds_jb_down;


    public jp_btn_up_down (Gui_rdvpn2 dsl_gui_rdvpn)
    {
        dsg_gui_rdvpn = dsl_gui_rdvpn;
        
        m_make_pnl();

        ds_jb_up .addActionListener (this);
        ds_jb_down.addActionListener(this);
    }



    public void m_enable_comp(boolean bo_enabled)
    {
        ds_jb_up.setEnabled(bo_enabled);
        ds_jb_down.setEnabled(bo_enabled);
    }




	public void actionPerformed (ActionEvent ds_evt)
	{
        Object ds_obj_src = ds_evt.getSource();
		
        if (ds_obj_src.equals(ds_jb_up))
        {
        	dsg_gui_rdvpn.m_move(true);
        }
        else if (ds_obj_src.equals(ds_jb_down))
        {
        	dsg_gui_rdvpn.m_move(false);
        }

    }




	private void m_make_pnl ()
    {
        setLayout(new GridBagLayout());


        ds_jb_up = new JButton(dsg_gui_rdvpn.m_load("\u0007"));
		add(ds_jb_up
                , new GridBagConstraintsHOBc(
                            0, 0
                            , 1, 1
                            , 1.0, 0.0
                            , GridBagConstraints.CENTER, GridBagConstraints.NONE
                            , new Insets(0, 0, 0, 0)
                            , 0, 0));

        ds_jb_down = new JButton(dsg_gui_rdvpn.m_load("\u0011"));
		add(ds_jb_down
                , new GridBagConstraintsHOBc(
                           1, 0
                            , 1, 1
                            , 1.0, 0.0
                            , GridBagConstraints.CENTER, GridBagConstraints.NONE
                            , new Insets(0, 0, 0, 0)
                            , 0, 0));
	
    }

}
