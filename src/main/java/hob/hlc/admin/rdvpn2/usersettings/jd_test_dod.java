package hob.hlc.admin.rdvpn2.usersettings;

import hob.comm.netjni;
import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.logging.Log;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

public class jd_test_dod extends JDialog implements Runnable
{
	private JButton ds_jb_cancel;
	private JProgressBar ds_progress_bar;
	private JPanel ds_panel;
	private JTextArea ds_jta_log;
	private jp_dod_workstation dsg_jp_dod_ws;
	private Thread ds_thread_test = null;
	protected boolean bo_thread_stop = false;

	public jd_test_dod(Frame ds_parent, jp_dod_workstation dsl_jp_dod_ws)
	{
		super(ds_parent);
		dsg_jp_dod_ws = dsl_jp_dod_ws;
		m_init_components();

		setTitle("HOB Desktop on Demand - " + dsl_jp_dod_ws.ds_jt_host.getText());
		this.setLocation(250, 300);

		ds_panel.setBorder(new TitledBorder(dsl_jp_dod_ws.m_load("\u0204")));

		ds_jb_cancel.grabFocus();
		
		ds_thread_test = new Thread(this);
		ds_thread_test.start();
	}

	private void m_init_components()
	{
		ds_jb_cancel = new JButton(dsg_jp_dod_ws.m_load("\u0002"));
		ds_panel = new JPanel();
		ds_jta_log = new JTextArea();
		ds_progress_bar = new JProgressBar();
		getContentPane().setLayout(new GridBagLayout());
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt)
			{
				m_do_close();
			}
		});

		ds_jb_cancel.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		ds_jb_cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				bo_thread_stop = true;
				m_do_close();
			}
		});

		ds_panel.setLayout(new GridBagLayout());
		ds_panel.setBorder(new TitledBorder("Testfunktion"));
		ds_panel.setPreferredSize(new Dimension(450, 280));

		JScrollPane scrollPane = new JScrollPane(ds_jta_log, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		ds_panel.add(scrollPane, new GridBagConstraintsHOBc(0, 0, 3, 3, 1.0, 10.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		ds_panel.add(ds_progress_bar, new GridBagConstraintsHOBc(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				new Insets(10, 0, 0, 0), 0, 0));
		getContentPane().add(ds_panel, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(
				10, 10, 10, 10), 0, 0));
		getContentPane().add(ds_jb_cancel, new GridBagConstraintsHOBc(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10), 0, 0));

		pack();
	}

	protected void m_do_close()
	{
		this.setVisible(false);
		this.dispose();
	}

	@Override
	public void run()
	{
		ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0803"));

		int iTimer = 0;
		boolean bo_running = false;
		boolean bo_test_ok = true;

		int in_wait;
		try {
			in_wait = Integer.parseInt(dsg_jp_dod_ws.ds_jt_wait.getText().trim());
		}
		catch (NumberFormatException dsl_e) {
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(0), dsl_e);
			in_wait = 90;
		}

		// check if hostname is resolvable
		String str_ip_number = null;

		if (dsg_jp_dod_ws.ds_jt_host.getText().length() == 0) {
			ds_jta_log.append("Error: No IP Address specified\n");
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080e"));
			return;
		}

		try {
			str_ip_number = InetAddress.getByName(dsg_jp_dod_ws.ds_jt_host.getText()).getHostAddress();
		}
		catch (Exception e) {
			Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), e);
		}

		if (str_ip_number == null) {
			ds_jta_log.append("Error: No valid IP Address: " + dsg_jp_dod_ws.ds_jt_host.getText() + "\n");
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080e"));
			return;
		}

		int in_port;
		try {
			in_port = Integer.parseInt(dsg_jp_dod_ws.ds_jt_port.getText().trim());
		}
		catch (NumberFormatException dsl_e) {
			ds_jta_log.append("Error: No valid port: " + dsg_jp_dod_ws.ds_jt_port.getText() + "\n");
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080e"));
			return;
		}

		if (bo_thread_stop)
			return;

		if (dsg_jp_dod_ws.m_get_netjni() == null) {
			ds_jta_log.append("Error: netjni.dll not found\n");
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080e"));
			return;
		}

		// test if pc is running
		int in_ret = dsg_jp_dod_ws.m_get_netjni().Ping(str_ip_number);
		if (in_ret != 0) {
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0804"));
			ds_jta_log.append(netjni.m_resolve_retcode(in_ret) + "\n");
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0806"));
			boolean bo_ret = m_send_magic_packet(dsg_jp_dod_ws.ds_jt_mac_address.getText());

			if (bo_ret) {

				ds_progress_bar.setMaximum(in_wait);
				while (iTimer < in_wait) {
					if (bo_thread_stop)
						return;

					// wait a second and increase progressbar
					try {
						Thread.sleep(1000);
					}
					catch (Exception e) {
					}
					iTimer++;
					ds_progress_bar.setValue(iTimer);

					// test only every 10 second
					if (iTimer % 10 != 0)
						continue;

					in_ret = dsg_jp_dod_ws.m_get_netjni().Ping(str_ip_number);

					iTimer = iTimer + 3; // account for the time spent pinging

					if (in_ret == 0) {
						ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0807"));
						bo_running = true;
						break;
					}
				}

				ds_progress_bar.setValue(0);
				try {
					Thread.sleep(1000);
				}
				catch (Exception e) {
				}
				if ( ! bo_running) {
					ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0808"));
					bo_test_ok = false;
				}
			} else // m_send_magic_packet failed
			{
				bo_test_ok = false;
			}
		} else // ping answered 0
		{
			bo_running = true;
		}

		if (bo_thread_stop)
			return;

		if (bo_running) {
			boolean bo_rd_enabled = false;
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0805"));
			ds_jta_log.append(dsg_jp_dod_ws.m_load("\u0809"));

			//wait some time until remote desktop service is running
			ds_progress_bar.setMaximum(in_wait);

			for (iTimer = 0; iTimer < in_wait; iTimer++) {
				if (bo_thread_stop)
					return;

				// wait a second and increase progressbar
				try {
					Thread.sleep(1000);
				}
				catch (Exception e) {
				}
				ds_progress_bar.setValue(iTimer);

				// test only every 10 second
				if (iTimer % 10 == 0) {
					if (dsg_jp_dod_ws.m_check_remote_desktop_connection(dsg_jp_dod_ws.ds_jt_host.getText(), in_port)) {
						Log.ds_log.m_log(null, 800, "time elapsed: " + iTimer, new Integer(3), null);
						bo_rd_enabled = true;
						break;
					}

				}

			}

			if (bo_rd_enabled) {
				ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080b"));
			} else {
				ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080a"));
				bo_test_ok = false;
			}

			ds_progress_bar.setValue(0);

		}

		try {
			Thread.sleep(1000);
		}
		catch (Exception e) {
		}

		ds_jta_log.append(dsg_jp_dod_ws.m_load(bo_test_ok ? "\u080d" : "\u080e"));
		ds_jta_log.append(dsg_jp_dod_ws.m_load("\u080f"));
		ds_jb_cancel.setText(dsg_jp_dod_ws.m_load("\u0001"));
	}

	boolean m_send_magic_packet(String str_mac)
	{

		if (str_mac.length() != 17) {
			if (str_mac.length() == 0) {
				ds_jta_log.append("- Empty MAC-Address (expected 17 characters; example: 01-23-45-67-89-AB)\n");

			} else {
				ds_jta_log.append("- Invalid format of MAC-Address '" + str_mac + "' (expected 17 characters; example: 01-23-45-67-89-AB)\n");
			}
			return false;
		}

		byte[] byr_mac = new byte[6];

		for (int i = 0; i < 6; i++) {
			byr_mac[i] = m_ascii_to_bin(str_mac.charAt(i * 3 + 0), str_mac.charAt(i * 3 + 1));
		}

		//assemble magic packet
		byte[] byr_wake_on_lan = new byte[102];

		for (int i = 0; i < 6; i++) {
			byr_wake_on_lan[i] = (byte) 0xFF;
		}

		for (int j = (1); j < 17; j++) {
			for (int i = 0; i < 6; i++) {
				byr_wake_on_lan[j * 6 + i] = byr_mac[i];
			}
		}

		// send magic packet

		try (DatagramSocket ds_socket = new DatagramSocket(null)) {
			InetAddress dsl_ia_broadcast = InetAddress.getByName(System.getProperty("hob.rdvpn.wol.address", "255.255.255.255"));

			DatagramPacket dsl_packet = new DatagramPacket(byr_wake_on_lan, byr_wake_on_lan.length, dsl_ia_broadcast, 4446);
			ds_socket.send(dsl_packet);
			return true;
		}
		catch (Exception dsl_e) {
			ds_jta_log.append("- Wake on Lan failed: " + dsl_e + "\n");
			return false;
		}
	}

	byte m_ascii_to_bin(char ch_ascii_high, char ch_ascii_low)
	{
		//convert to uppercase
		if (ch_ascii_high >= 'a')
			ch_ascii_high = (char) (ch_ascii_high - 32);

		if (ch_ascii_low >= 'a')
			ch_ascii_low = (char) (ch_ascii_low - 32);

		// calculate binary value
		int in_by_low = (char) (ch_ascii_low > '9' ? ch_ascii_low - 'A' + 10 : ch_ascii_low - '0');
		int in_by_high = (char) (ch_ascii_high > '9' ? ch_ascii_high - 'A' + 10 : ch_ascii_high - '0');
		int in_result = in_by_high * 16 + in_by_low;

		return (byte) in_result;
	}

}
