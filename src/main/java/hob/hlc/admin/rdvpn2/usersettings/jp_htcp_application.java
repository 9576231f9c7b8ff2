package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.rdvpn.usersettings.htcp_application;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_htcp_application
												extends
													JPanel
												implements
													inf_pnl_listener,
													ActionListener,
													ItemListener,
													KeyListener
	{
	private ResourceBundle dsg_res = null;
	private sch_htcp_application ds_sch_data;


	private Gui_rdvpn2 dsg_gui_rdvpn;

	private DefaultTableModel dsg_model;

	private JScrollPane dsg_scroll;
	private JTable dsg_table;
	private JButton dsg_jb_add, dsg_jb_remove;

	private boolean bo_listeners_enabled;

	public jp_htcp_application( Gui_rdvpn2 dsp_gui_rdvpn)
		{

		try
			{
			dsg_res = CHM.getResourceBundle( "hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
			}
		catch( MissingResourceException dsl_e)
			{
		  Log.ds_log.m_log( null, 1000, "Exception", 1, dsl_e);
			}

		dsg_gui_rdvpn = dsp_gui_rdvpn;
		bo_listeners_enabled = true;
		m_make_pnl();

		m_register_tfhandlers();
		dsg_jb_add.addActionListener( this);
		dsg_jb_remove.addActionListener( this);

		}

	public
		void
	m_set_data( DefaultMutableTreeNode ds_tree_node)
		{
		bo_listeners_enabled = false;

		ds_sch_data = ( sch_htcp_application)ds_tree_node.getUserObject();

		bo_listeners_enabled = true;

		}

	public
		void
	m_on_carry( boolean bo_load)
		{
		if( bo_load)
			{
			bo_listeners_enabled = false;

			m_setup_model();
			m_enable_comp( true);

			bo_listeners_enabled = true;
			}

		else
			{
			if( ds_sch_data != null)
				{
				ds_sch_data.dsg_applications = new ArrayList< htcp_application>();

				for( int in_row = 0; in_row < dsg_model.getRowCount(); in_row++)
					{
					String str_address = ( String)dsg_model.getValueAt( in_row, 0);
					ds_sch_data.dsg_applications.add( new htcp_application( str_address));
					}
				}
			}
		}

	private
		void
	m_enable_comp( boolean bo_enabled)
		{
		dsg_jb_remove.setEnabled( bo_enabled);
		dsg_jb_add.setEnabled( bo_enabled);

		}

	public
		void
	m_stop_edit()
		{
		if( dsg_table.getCellEditor() != null)
			dsg_table.getCellEditor().stopCellEditing();
		}

	public
		boolean
	m_prove()
		{
		String str_ip4, str_tmp;
		int in_row, in_row_dup, in_row_count;

		m_stop_edit();
		try
			{
			in_row_count = dsg_model.getRowCount();
			for( in_row = 0; in_row < in_row_count; in_row++)
				{
				str_ip4 = ( String)dsg_model.getValueAt( in_row, 0);

				try
					{
					JProveAid.proveIP4Fld( new JTextField( str_ip4), false);
					}
				catch( Exception dsl_e)
					{
					m_change_selection( in_row);
					m_edit_cell( in_row);
					throw new ProveException( m_load( "?") + " 12: " + dsl_e.getMessage()
							+ "\n" + m_load( "C") + " " + ( in_row + 1) + ": " + str_ip4, null);
					}

				for( in_row_dup = in_row + 1; in_row_dup < in_row_count; in_row_dup++)
					{
					str_tmp = ( String)dsg_model.getValueAt( in_row_dup, 0);
					if( str_tmp.equalsIgnoreCase( str_ip4))
						{
						dsg_table.changeSelection( in_row, 0, false, false);
						dsg_table.requestFocus();

						JOptionPane.showMessageDialog( dsg_gui_rdvpn, MessageFormat.format( m_load( "D"), dsg_model.getColumnName( 0), "\n" + m_load( "E") + " " + new Integer( in_row + 1) + " -- " + new Integer( in_row_dup + 1)), dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
						return false;
						}
					}
				}
			return true;
			}
		catch( Exception dsl_e)
			{
			String str_msg = dsl_e.getMessage();
		  Log.ds_log.m_log( null, 1000, "Exception", 1, dsl_e);
			if( str_msg != null && str_msg.length() > 0)
				JOptionPane.showMessageDialog( dsg_gui_rdvpn, str_msg, dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);

			if( dsl_e instanceof ProveException)
				helper_gui.m_set_jcomp_focus( ( JComponent)( ( ProveException)dsl_e).getSrc());

			return false;
			}
		}

public
	void
m_set_dirty( boolean bop_dirty)
	{
	dsg_gui_rdvpn.m_set_dirty( bop_dirty);
	}

	private
		void
	m_setup_model()
		{
		htcp_application dsl_application;

		dsg_model = new DefaultTableModel();
		dsg_table.setModel( dsg_model);
		dsg_model.addColumn( m_load( "S"));

		Vector dsl_v_tmp = null;
		for( int i = 0; i < ds_sch_data.dsg_applications.size(); i++)
			{
			dsl_application = ds_sch_data.dsg_applications.get( i);
			dsl_v_tmp = new Vector< String>();
			dsl_v_tmp.addElement( dsl_application.m_get_ineta());

			dsg_model.addRow( dsl_v_tmp);
			}
		}

	@Override
	public void keyPressed( KeyEvent keyEvent)
		{
		;
		}

	@Override
	public void keyTyped( KeyEvent keyEvent)
		{
		;
		}

	@Override
	public void keyReleased( KeyEvent keyEvent)
		{
		if( ! bo_listeners_enabled)
			return;

		m_set_dirty( true);
		}

	@Override
	public void itemStateChanged( ItemEvent ds_ie)
		{
		if( ! bo_listeners_enabled)
			return;

		m_set_dirty( true);
		}

	@Override
	public void actionPerformed( ActionEvent dsl_ev)
		{
		int im_numRows, i;

		if( dsg_table.getCellEditor() != null)
			dsg_table.getCellEditor().stopCellEditing();

		if( dsl_ev.getSource() == dsg_jb_remove)
			{
			im_numRows = dsg_table.getSelectedRows().length;

			for( i = 0; i < im_numRows; i++)
				dsg_model.removeRow( dsg_table.getSelectedRow());

			m_change_selection( dsg_model.getRowCount() - 1);

			m_set_dirty( true);
			return;
			}

		if( dsl_ev.getSource() == dsg_jb_add)
			{
			Vector dsl_v_tmp = new Vector< String>();
			dsl_v_tmp.addElement( "");
			dsg_model.addRow( dsl_v_tmp);

			m_change_selection( dsg_model.getRowCount() - 1);
			m_edit_cell( dsg_model.getRowCount() - 1);

			m_set_dirty( true);
			return;
			}
		}

	public
		void
	m_change_selection( int inp_row)
		{
		dsg_table.changeSelection( inp_row, 0, false, false);
		dsg_table.requestFocus();
		}

	public
		void
	m_edit_cell( int inp_row)
		{
		dsg_table.editCellAt( inp_row, 0);
		dsg_table.getEditorComponent().requestFocusInWindow();
		}

	public
		String
	m_load( String ref)
		{
		return( CHM.getResourceString( dsg_res, ref));
		}

	private
		void
	m_make_pnl()
		{
		JPanel dsl_jp;

		setLayout( new GridBagLayout());

		dsl_jp = new JPanel();
		dsl_jp.setLayout( new GridBagLayout());
		dsl_jp.setBorder( BorderFactory.createTitledBorder( m_load( "=")));
		dsl_jp.setMinimumSize( new Dimension( dsl_jp.getPreferredSize().width, 400));
		dsl_jp.setPreferredSize( new Dimension( dsl_jp.getPreferredSize().width, 400));
		add( dsl_jp, new GridBagConstraints(
						0, 1,
						3, 1,
						1.0d, 0.0d,
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets( 10, 10, 0, 10),
						0, 0));

				dsg_table = new JTable();
				dsg_table.setColumnSelectionAllowed( false);
				dsg_table.setRowSelectionAllowed( true);
				dsg_scroll = new JScrollPane();
				dsg_scroll.setViewportView( dsg_table);
				dsl_jp.add( dsg_scroll, new GridBagConstraints( 0, 0,
						1, 1,
						1.0d, 1.0d,
						GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets( 5, 10, 0, 10), 0, 0));

				JPanel dsl_jp_buttons = new JPanel( new GridBagLayout());

				dsl_jp.add( dsl_jp_buttons, new GridBagConstraints( 0, 1,
						1, 1,
						0.0d, 0.0d,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets( 0, 0, 0, 0), 0, 0));
				dsg_jb_add = new JButton( m_load( "\u0005"));
				dsl_jp_buttons.add( dsg_jb_add, new GridBagConstraints( 0, 0,
						1, 1,
						1.0d, 0.0d,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets( 10, 0, 10, 5), 0, 0));
				dsg_jb_remove = new JButton( m_load( "\u0006"));
				dsl_jp_buttons.add( dsg_jb_remove, new GridBagConstraints( 1, 0,
						1, 1,
						1.0d, 0.0d,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets( 10, 5, 10, 0), 0, 0));

		add( new JLabel(), new GridBagConstraints(
						0, 2,
						1, 1,
						0.0d, 5.0d,
						GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
						new Insets( 30, 10, 0, 5),
						0, 0));
		}

	private
		void
	m_register_tfhandlers()
		{
		// Typing goes to the table until a cell's editor has the focus, then to the editor.
		dsg_table.addKeyListener( this);
		( ( DefaultCellEditor)dsg_table.getDefaultEditor( Object.class)).getComponent().addKeyListener( this);
		}

	}
