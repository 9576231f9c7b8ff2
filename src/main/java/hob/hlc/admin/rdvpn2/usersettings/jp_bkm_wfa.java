/*
 * Swing editor panel for one WFA bookmark held in a tree node's user object. The host first calls
 * m_set_data to attach the node's sch_bkm_wfa, then m_on_carry(true) to copy it into the fields
 * and m_on_carry(false) to write the fields back. m_prove checks the input before it is accepted.
 * Key, item and action events mark the host GUI dirty through m_set_dirty. The flag
 * bo_listeners_enabled is shared by the loading code and the listeners so that programmatic field
 * changes do not count as user edits.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;
import hob.tools.swing.JTFHandler;

import java.awt.Component;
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
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

public class jp_bkm_wfa extends JPanel implements inf_pnl_listener,
		ActionListener, FocusListener, ItemListener, KeyListener {

	/**
	 * Stays null if the bundle cannot be found; that failure is only logged, and every m_load call
	 * then receives the null bundle.
	 */
	private ResourceBundle dsg_res = null;
	/**
	 * The bookmark being edited, set by m_set_data; loading and proving read it without a null
	 * check, so m_set_data must run first.
	 */
	private sch_bkm_wfa ds_sch_data;
	private Gui_rdvpn2 dsg_gui_rdvpn;
	public JTextField ds_jt_name;
	private JTextField ds_jt_url;
	private JCheckBox ds_jc_credentials;
	private JCheckBox ds_jc_read_only;
	/**
	 * Used for two panels during construction; after m_make_pnl it refers to the "Optional" panel
	 * with domain, username and password, which set_credentials_enabled toggles as a group.
	 */
	private JPanel ds_jp_panel;
	private JTextField ds_jt_domain;
	private JTextField ds_jt_username;
	private JPasswordField ds_jt_password;
	private JPasswordField ds_jt_password_confirm;
	private jp_btn_up_down dsg_jp_btn_up_down;
	/**
	 * False while code fills the fields, so listener callbacks triggered by those changes return
	 * before setting the dirty flag.
	 */
	private boolean bo_listeners_enabled;
	/**
	 * Set false when m_prove fails and true again whenever a key is released in the name field.
	 */
	private boolean bo_jt_name_prove_when_focuslost = true;

	public jp_bkm_wfa(Gui_rdvpn2 dsl_gui_rdvpn) {

		// A missing bundle is logged rather than rethrown, so the panel is still built.
		try {
			dsg_res = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
		} catch (MissingResourceException dsl_e) {
			Log.ds_log.m_log(null, 1000, "Exception",
					new Integer(1), dsl_e);
		}
		dsg_gui_rdvpn = dsl_gui_rdvpn;
		bo_listeners_enabled = true;
		// Builds the fields first; the handler registration and the listener calls below need them
		// to exist.
		m_make_pnl();
		m_register_tfhandlers();
		/*
		 * Add listeners
		 */

		ds_jt_name.addKeyListener(this);
		ds_jt_name.addFocusListener(this);

		ds_jt_url.addKeyListener(this);
		ds_jt_domain.addKeyListener(this);
		ds_jt_username.addKeyListener(this);
		ds_jt_password.addKeyListener(this);
		ds_jt_password_confirm.addKeyListener(this);

		ds_jc_credentials.addActionListener(this);
		ds_jc_read_only.addActionListener(this);
		// The read-only box gets both listener kinds: an item listener catches programmatic
		// setSelected calls, and an action listener catches user clicks.
		ds_jc_read_only.addItemListener(this);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * hob.hlc.admin.rdvpn2.helper.inf_pnl_listener#m_set_data(javax.swing.tree
	 * .DefaultMutableTreeNode)
	 */
	@Override
	public void m_set_data(DefaultMutableTreeNode ds_tree_node) {

		// Only the reference changes; the fields are not refilled until m_on_carry(true). A user
		// object that is not a sch_bkm_wfa throws ClassCastException here.
		bo_listeners_enabled = false;
		ds_sch_data = (sch_bkm_wfa) ds_tree_node.getUserObject();
		bo_listeners_enabled = true;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see hob.hlc.admin.rdvpn2.helper.inf_pnl_listener#m_on_carry(boolean)
	 */
	@Override
	public void m_on_carry(boolean bo_load) {

		if (bo_load) {
			// Needed mainly for setSelected on the read-only box, which fires itemStateChanged and
			// would otherwise mark the GUI dirty during a plain load.
			bo_listeners_enabled = false;
			ds_jt_name.setText(ds_sch_data.str_name);
			ds_jt_url.setText(ds_sch_data.str_url);
			ds_jt_domain.setText(ds_sch_data.str_domain);
			ds_jt_username.setText(ds_sch_data.str_username);
			ds_jt_password.setText(ds_sch_data.str_password);
			// Both password fields get the stored value, so an unedited bookmark passes the match
			// check in m_prove.
			ds_jt_password_confirm.setText(ds_sch_data.str_password);
			ds_jc_read_only.setSelected(ds_sch_data.boc_read_only);
			m_enable_comp(ds_sch_data.in_state == 2);
			bo_listeners_enabled = true;
		} else { // SAVE
			// Saving is skipped when no bookmark has been attached yet.
			if (ds_sch_data != null) {
				ds_sch_data.str_name = ds_jt_name.getText();
				ds_sch_data.str_url = ds_jt_url.getText();
				ds_sch_data.str_domain = ds_jt_domain.getText();
				ds_sch_data.str_username = ds_jt_username.getText();
				// The confirm field is not saved; m_prove is the place that checks it matches.
				ds_sch_data.str_password = String.valueOf(ds_jt_password.getPassword());
				ds_sch_data.boc_read_only=ds_jc_read_only.isSelected();
			}

		}

	}

	/**
	 * Enables the editable controls only when in_state is 2, and derives the credentials tick from
	 * the stored data. The box is ticked when the panel is enabled and both the stored username
	 * and the stored password are non-empty. Example: username "bob" with an empty password gives
	 * an unticked box and disabled credential fields. When bo_enabled is true, both strings must
	 * be non-null.
	 */
	private void m_enable_comp(boolean bo_enabled) {

		ds_jt_url.setEnabled(bo_enabled);
		ds_jt_name.setEnabled(bo_enabled);
		dsg_jp_btn_up_down.m_enable_comp(bo_enabled);
		ds_jc_credentials.setEnabled(bo_enabled);
		ds_jc_read_only.setEnabled(bo_enabled);
		
	    if (bo_enabled &&
	    		!(ds_sch_data.str_username.equals(""))
	    		&&
	    		!(ds_sch_data.str_password.equals(""))
	    		) 
	    	{
	    	ds_jc_credentials.setSelected(true);
			} 
		else
		{
		 ds_jc_credentials.setSelected(false);
		}
		
       // Makes the credential panel follow the tick, so a disabled panel always has its credential
       // fields disabled too.
       set_credentials_enabled(ds_jc_credentials.isSelected());
	}

	/**
	 * Returns true when input is acceptable or in_state is not 2, and returns false after showing
	 * an error. Any exception raised by the checks goes to the catch block.
	 */
	public boolean m_prove() {

		try {
			if (ds_sch_data.in_state == 2) {
				JProveAid.proveStrFld(ds_jt_name, 1, 60, false);
				JProveAid.proveStrFld(ds_jt_url, 1, 1024, false);
				// The credential fields are length-checked only when the box is ticked and at
				// least one of them holds text. A ticked box with all three fields empty passes.
				if (ds_jc_credentials.isSelected() &&
						(
								!ds_jt_username.getText().equals("")
								|| ds_jt_password.getPassword().length != 0
								|| ds_jt_password_confirm.getPassword().length != 0
								)
					) {
					JProveAid.proveStrFld(ds_jt_username, 1, 1024, false);
					JProveAid.proveStrFld(ds_jt_password, 1, 1024, false);
					JProveAid.proveStrFld(ds_jt_password_confirm, 1, 1024,
							false);
				}
				// Example: password "abc" and confirm "abd" throws a ProveException whose source
				// is the confirm field. The catch block then focuses that field and returns false.
				if (ds_jc_credentials.isSelected() && !String.valueOf(ds_jt_password.getPassword()).equals(
						String.valueOf(ds_jt_password_confirm.getPassword()))) {
					throw new ProveException(m_load("Y"),
							ds_jt_password_confirm);
				}
				// A duplicate name among the bookmark nodes only selects the name text and shows a
				// warning; control continues to return true.
				if(helper_gui.m_is_name_duplicate_in_node(
										ds_jt_name.getText(),
										dsg_gui_rdvpn.dsg_node_bm_wfa
										)==true)
				{
					ds_jt_name.selectAll();
		            
		              JOptionPane.showMessageDialog(dsg_gui_rdvpn, CHM.msgFormat(
								m_load("("),
								new String[] { m_load("\u0013"),
										ds_jt_name.getText() }), dsg_gui_rdvpn
										.getTitle(),
								JOptionPane.WARNING_MESSAGE);
		            
				}
					
			}
			return true;
		} catch (Exception dsl_e) {
			String str_msg = dsl_e.getMessage();
			Log.ds_log.m_log(null, 1000, "Exception",
					new Integer(1), dsl_e);
			// A null or empty message skips the dialog, so the failure is only logged.
			if (str_msg != null && str_msg.length() > 0) {
				JOptionPane.showMessageDialog(dsg_gui_rdvpn, str_msg,
						dsg_gui_rdvpn.getTitle(), JOptionPane.ERROR_MESSAGE);
			}
			if ((dsl_e instanceof ProveException)) {
				bo_jt_name_prove_when_focuslost = false;
				// Moves focus to the component the ProveException names as its source, so the user
				// lands on the field that failed.
				helper_gui.m_set_jcomp_focus((JComponent) ((ProveException) dsl_e)
						.getSrc());
			}
			return false;
		}

	}

	public void m_set_dirty(boolean bop_dirty) {

		dsg_gui_rdvpn.m_set_dirty(bop_dirty);

	}

	/*
	 * KEY LISTENER
	 */
	public void keyPressed(KeyEvent keyEvent) {
	}

	public void keyTyped(KeyEvent keyEvent) {
	}

	/**
	 * Only key releases count as edits. Typing in the name field also renames the selected tree
	 * node at once, keeping the tree label in step with the field.
	 */
	public void keyReleased(KeyEvent keyEvent) {
		if (!bo_listeners_enabled) {
			return;
		}
		if (keyEvent.getSource() == ds_jt_name) {
			dsg_gui_rdvpn.m_update_sel_node(ds_jt_name.getText());
			bo_jt_name_prove_when_focuslost=true;
		}
		m_set_dirty(true);
	}

	/*
	 * ITEM LISTENER
	 */
	@Override
	public void itemStateChanged(ItemEvent ds_ie) {
		if (!bo_listeners_enabled) {
			return;
		}
		m_set_dirty(true);

	}

	/*
	 * common stuff
	 */
	public void set_credentials_enabled(boolean bop_selected) {
		// Acts on every child of the "Optional" panel, labels included, not only the input fields.
		Component[] com = ds_jp_panel.getComponents();
		for (int i = 0; i < com.length; i++)
			com[i].setEnabled(bop_selected);

	}

	/*
	 * ACTION LISTENER
	 */
	@Override
	public void actionPerformed(ActionEvent dsl_ev) {
		// Read-only clicks also reach itemStateChanged, so dirty is set twice; that is harmless
		// because the value is the same.
		if (dsl_ev.getSource() == ds_jc_read_only) {
			m_set_dirty(true);
		}
		if (dsl_ev.getSource() == ds_jc_credentials) {
			boolean bol_selected = ds_jc_credentials.isSelected();
			set_credentials_enabled(bol_selected);

			// Unticking with all four credential fields empty just disables them and does not mark
			// the GUI dirty.
			if (!bol_selected) {
				if ( !ds_jt_username.getText().equals("")
						|| !String.valueOf(ds_jt_password.getPassword()).equals("")
						|| !String.valueOf(ds_jt_password_confirm.getPassword()).equals("")
						|| !ds_jt_domain.getText().equals("")) {
					int in_ret = JOptionPane.showOptionDialog(dsg_gui_rdvpn,
							m_load("X"), dsg_gui_rdvpn.getTitle(),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE, null, null, null);

					// NO, and closing the dialog, both restore the ticked state.
					if (in_ret == JOptionPane.YES_OPTION) { // user confirmed clearing the credentials
						
						// Domain is cleared as well, although it is not part of the ticking rule
						// in m_enable_comp.
						ds_jt_domain.setText("");
						ds_jt_username.setText("");
						ds_jt_password.setText("");
						ds_jt_password_confirm.setText("");
						
						m_set_dirty(true);
					} else {// no change wanted -> back to previous state
						
						// Re-ticks the box and re-enables the fields that
						// set_credentials_enabled(false) turned off above.
						ds_jc_credentials.setSelected(true);
						set_credentials_enabled(true);
					}
				}
			}

		}

	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent dsl_ev) {
	}

	public String m_load(String str_ref) {

		return CHM.getResourceString(dsg_res, str_ref);
	}

	/**
	 * Outer grid rows: 0 holds the titled bookmark panel with name and URL, 1 the read-only box, 2
	 * the credentials box, 3 the "Optional" credential panel plus a filler label with large
	 * vertical weight, and 4 the up/down buttons.
	 */
	private void m_make_pnl() {

		GridBagConstraints dsl_gb_constr;
		setLayout(new GridBagLayout());

		ds_jp_panel = new JPanel(new GridBagLayout());
		ds_jp_panel.setBorder(BorderFactory.createTitledBorder("WFA Bookmark"));

		dsl_gb_constr = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 0, 10), 0, 0);
		add(ds_jp_panel, dsl_gb_constr);

		ds_jp_panel.add(new JLabel(m_load("\u0013") + ':'),
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(5, 10, 0, 5), 0, 0));

		ds_jt_name = new JTextField();
		ds_jp_panel.add(ds_jt_name, new GridBagConstraints(1, 0, 2, 1, 1.0,
				0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 10), 0, 0));

		ds_jp_panel.add(new JLabel(m_load("'") + ':'),
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(10, 10, 0, 5), 0, 0));

		ds_jt_url = new JTextField();
		ds_jp_panel.add(ds_jt_url, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(10, 5, 0, 10), 0, 0));

		ds_jp_panel.add(new JLabel(m_load("Z")),
				new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(5, 10, 5, 5), 0, 0));

		ds_jc_read_only = new JCheckBox(m_load("m"), false);
		add(ds_jc_read_only, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(20, 10, 0, 10), 0, 0));

		ds_jc_credentials = new JCheckBox(m_load("T"), false);
		add(ds_jc_credentials, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(20, 10, 0, 10), 0, 0));

		// Replaces the reference to the first panel. That panel stays in the layout, but from here
		// on ds_jp_panel means the credential panel.
		ds_jp_panel = new JPanel(new GridBagLayout());
		ds_jp_panel.setBorder(BorderFactory.createTitledBorder("Optional"));

		dsl_gb_constr = new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 0, 10), 0, 0);
		add(ds_jp_panel, dsl_gb_constr);

		ds_jp_panel.add(new JLabel(m_load("n") + ':'),
				new GridBagConstraints(0, 0, 1, 0, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(5, 10, 0, 5), 0, 0));

		ds_jt_domain = new JTextField();
		ds_jp_panel.add(ds_jt_domain, new GridBagConstraints(1, 0, 2, 1, 1.0,
				0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 10), 0, 0));

		ds_jp_panel.add(new JLabel(m_load("U") + ':'),
				new GridBagConstraints(0, 1, 1, 0, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(10, 10, 0, 5), 0, 0));

		ds_jt_username = new JTextField();
		ds_jp_panel.add(ds_jt_username, new GridBagConstraints(1, 1, 2, 1,
				1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10), 0, 0));

		ds_jp_panel.add(new JLabel(m_load("V") + ':'),
				new GridBagConstraints(0, 2, 1, 0, 0.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(10, 10, 0, 5), 0, 0));

		ds_jt_password = new JPasswordField();
		ds_jp_panel.add(ds_jt_password, new GridBagConstraints(1, 2, 2, 1, 1.0,
				0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(10, 5, 0, 10), 0, 0));

		ds_jp_panel.add(new JLabel(m_load("W") + ':'),
				new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(10, 10, 10, 5), 0, 0));

		ds_jt_password_confirm = new JPasswordField();
		ds_jp_panel.add(ds_jt_password_confirm, new GridBagConstraints(1, 3, 2,
				1, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 5, 10, 10), 0, 0));

		// Its weighty of 10 takes the extra vertical space, so the controls above stay packed at
		// the top.
		add(new JLabel(), new GridBagConstraints(0, 3, 1, 1, 0.0, 10.0,
				GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
				new Insets(30, 10, 0, 5), 0, 0));

		dsg_jp_btn_up_down = new jp_btn_up_down(dsg_gui_rdvpn);
		add(dsg_jp_btn_up_down, new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	private void m_register_tfhandlers() {

		// The last argument matches the upper length limits in m_prove: 60 for the name and 1024
		// for the other fields.
		JTFHandler.register(ds_jt_name, 64, 60);
		JTFHandler.register(ds_jt_url, 64, 1024);
		JTFHandler.register(ds_jt_domain, 64, 1024);
		JTFHandler.register(ds_jt_username, 64, 1024);
		JTFHandler.register(ds_jt_password, 64, 1024);
		JTFHandler.register(ds_jt_password_confirm, 64,
				1024);
	}

}
