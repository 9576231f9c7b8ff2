/*
 * Builds and drives a Swing form that edits one sch_rdvpn_bm record as a name plus a URL. The URL
 * is assembled from a chosen bookmark type and, depending on that type's subtype, from a fixed
 * value, a typed address or an entry picked from one of four lists. The lists are built once in
 * the constructor: user-settings options from an enum, JWT session names parsed from XML user
 * data, and webterm and PPP tunnel entries taken from DOD user data and from a server-list XML
 * document. The host hands over the record with m_set_data, pushes it into the widgets with
 * m_on_carry(true), writes the name and regenerated URL back with m_on_carry(false), and checks
 * input with m_prove. While the panel fills its own widgets, bo_listener_enabled is cleared so the
 * key, item and action listeners neither mark the main frame dirty nor rebuild the second list.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import hob.hlc.admin.rdvpn2.helper.helper_gui;
import hob.hlc.admin.rdvpn2.helper.inf_pnl_listener;
import hob.hlc.objects.HOBXStream;
import hob.hlc.userdata_ea;
import hob.rdvpn.configuration.Helper;
import hob.rdvpn.usersettings.hobrdvpndod;
import hob.rdvpn.usersettings.workstation;
import hob.rdvpn.xstream_api36;
import hob.tools.CHM;
import hob.tools.ProveException;
import hob.tools.logging.Log;
import hob.tools.swing.JProveAid;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Panel used to edit an RDVPN bookmark
 * 
 */
public class jp_rdvpn_bm
    extends JPanel
    implements inf_pnl_listener, ActionListener, ItemListener
{
    // @formatter:off
    static final ResourceBundle dsg_res;

    static {
        ResourceBundle rb = null;
        try {
            rb = CHM.getResourceBundle("hob.hlc.admin.rdvpn2.usersettings.res.res_gui_rdvpn");
        }//END try
        catch (MissingResourceException e) {
            Log.ds_log.m_log(null, 1000, "Error while loading resource bundle.", new Integer(1), e);//$NON-NLS-1$
        }//END catch
        finally {
            // The assignment sits in finally so the final field is set exactly once, holding null
            // when the lookup throws MissingResourceException.
            dsg_res = rb;
        }//END finally
    }//ENF static

    private final Gui_rdvpn2 main_frame;
    /**
     * Cleared while the panel fills its own widgets, so the listeners ignore the events that
     * setText and setSelectedItem raise; true at all other times.
     */
    private boolean bo_listener_enabled = true;
    /**
     * Record being edited, set by m_set_data; m_on_carry(true) reads it without a null check, so
     * m_set_data has to run first.
     */
    private sch_rdvpn_bm ds_sch_data;

    /**
     * Source lists for the second combo box, one per list subtype, filled once in the constructor;
     * resetSecondSelector copies the matching list into the combo model on each type change.
     */
    private final List<NameUrlContainer> dsr_userSettingsList;
    private final List<NameUrlContainer> dsr_jwtList;
    private final List<NameUrlContainer> dsr_webtermList;
    private final List<NameUrlContainer> dsr_pppTunnelList;

    // @formatter:on
    private final JTextField ds_jt_name;
    private final JComboBox<RDVPN_BookmarkTypeEnum> ds_cb_bookmark_type;
    private final JComboBox<NameUrlContainer> ds_cb_second_selector;
    private final JTextField ds_jt_url;
    private final jp_btn_up_down ds_jp_btn_up_down;
    private final JLabel ds_lbl_second_selector;
    private final JLabel ds_lbl_url;
    private JPanel ds_jp_panel;



    public jp_rdvpn_bm(Gui_rdvpn2 gui_rdvpn2)
    {
        // main_frame is assigned first because the list fillers below and
        // filterAwailiableBookmarks query it.
        main_frame = gui_rdvpn2;
        { // fill list with user settings options
            dsr_userSettingsList = new ArrayList<>();
            // Each RDVPN_BookmarkUserSettingsListEnum constant is itself a NameUrlContainer and
            // goes into the list in declaration order.
            for(RDVPN_BookmarkUserSettingsListEnum nuc : RDVPN_BookmarkUserSettingsListEnum.values()) {
                dsr_userSettingsList.add(nuc);
            }
        }

        { // fill list with jwt options
            dsr_jwtList = new ArrayList<>();
            m_fill_jwt_list();
        }

        { // fill list with webterm options
            dsr_webtermList = new ArrayList<>();
            // Both lists are created before the shared filler runs, since it writes to each; the
            // webterm list receives DOD entries first, then direct WebSocket entries.
            dsr_pppTunnelList = new ArrayList<>();
            m_fill_webterm_and_ppp_list();
        }

        setLayout(new GridBagLayout());
        int ins_top  = 10;
        int ins_bottom  = 10;
        int ins_left = 10;
        int ins_right = 10;
        // ins_left1 serves the label column of rows 1 to 3 and ins_right1 their field column,
        // adding the right margin; row 0 uses its own insets with a top gap of 7 (10 minus 3).
        Insets ins_left1 = new Insets(0, ins_left, ins_bottom, 0);
        Insets ins_right1 = new Insets(0, ins_left, ins_bottom, ins_right);
        ds_jp_panel = new JPanel(new GridBagLayout());
        TitledBorder border = BorderFactory.createTitledBorder("RDVPN Bookmark");
        ds_jp_panel.setBorder(border);

        // The titled form panel spans three columns in row 0 and grows only horizontally.
        add(ds_jp_panel,
            new GridBagConstraints(0, 0, 3, 1, 1, 0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(10, ins_left, 0, ins_right), 0, 0));


        JLabel ds_lbl_name = new JLabel(dsg_res.getString("\u0013") + ":");
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(ins_top - 3, ins_left, ins_bottom, 0);
        gbc.anchor = GridBagConstraints.WEST;
        ds_jp_panel.add(ds_lbl_name, gbc);

        ds_jt_name = new JTextField();
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.insets = new Insets(ins_top - 3, ins_left, ins_bottom, ins_right);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        ds_jp_panel.add(ds_jt_name, gbc);



        JLabel ds_lbl_type = new JLabel(dsg_res.getString("a"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = ins_left1;
        gbc.anchor = GridBagConstraints.WEST;
        ds_jp_panel.add(ds_lbl_type, gbc);

        // The array-based model selects its first entry at construction, before any listener is
        // attached, so no event fires here.
        ds_cb_bookmark_type = new JComboBox<>(filterAwailiableBookmarks(RDVPN_BookmarkTypeEnum.values()));
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.insets = ins_right1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        ds_jp_panel.add(ds_cb_bookmark_type, gbc);



        // The label text is set later by showHideElements according to the selected subtype.
        ds_lbl_second_selector = new JLabel("");
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.insets = ins_left1;
        gbc.anchor = GridBagConstraints.WEST;
        ds_jp_panel.add(ds_lbl_second_selector, gbc);

        ds_cb_second_selector = new JComboBox<>();
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.weightx = 1;
        gbc.insets = ins_right1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        ds_jp_panel.add(ds_cb_second_selector, gbc);



        ds_lbl_url = new JLabel(m_load("'"));
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.insets = ins_left1;
        gbc.anchor = GridBagConstraints.WEST;
        ds_jp_panel.add(ds_lbl_url, gbc);

        ds_jt_url = new JTextField();
        gbc = new GridBagConstraints();
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.weightx = 1;
        gbc.insets = ins_right1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        ds_jp_panel.add(ds_jt_url, gbc);



        // An empty label in row 1 with weighty 10 takes the spare vertical space, pushing the
        // button bar in row 2 to the bottom of the panel.
        add(new JLabel(), new GridBagConstraints(
            0, 1, 1, 1, 0, 10, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(30, ins_left, 0, 5), 0, 0));

        ds_jp_btn_up_down = new jp_btn_up_down(main_frame);
        add(ds_jp_btn_up_down,
            new GridBagConstraints(
                0, 2, 3, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Listeners are added only after every widget exists, so no handler runs against a
        // half-built panel.
        ds_cb_bookmark_type.addActionListener(this);
        ds_cb_bookmark_type.addItemListener(this);
        ds_cb_second_selector.addActionListener(this);
        ds_cb_second_selector.addItemListener(this);
        // Typing a name or URL marks the data changed, as choosing a type or target does.
        KeyAdapter dsl_key_listener = new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e)
            {
                if(bo_listener_enabled) main_frame.m_set_dirty(true);
            }
        };
        ds_jt_name.addKeyListener(dsl_key_listener);
        ds_jt_url.addKeyListener(dsl_key_listener);
    }



    /**
     * When the main frame reports the webterm edition, compared ignoring case, only types whose
     * own edition equals webterm exactly are offered; for any other edition all types come back
     * unchanged in enum order.
     */
    private RDVPN_BookmarkTypeEnum[] filterAwailiableBookmarks(RDVPN_BookmarkTypeEnum[] values)
    {
        if(main_frame.m_get_edition().equalsIgnoreCase("webterm")) {
            RDVPN_BookmarkTypeEnum[] webterms = Arrays.stream(values)
                .filter(d -> d.getEdition().equals("webterm"))
                .toArray(RDVPN_BookmarkTypeEnum[]::new);
            return webterms;
        }
        return values;
    }



    /**
     * Creates a document builder that does not resolve external entities or DTDs
     */
    private static DocumentBuilder m_new_document_builder() throws ParserConfigurationException
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        return dbf.newDocumentBuilder();
    }



    private void m_fill_webterm_and_ppp_list()
    {
        // Each array slot holds a list of user data entries; the deserialiser for hobrdvpndod is
        // fetched once and reused for every entry.
        List<userdata_ea>[] dod_ud_list = main_frame.m_get_dod_list();
        HOBXStream dsg_xs_dod = xstream_api36.m_get_xstream(hobrdvpndod.class);
        // Each entry's data is deserialised from UTF-8 XML; every workstation found adds a DOD
        // webterm link, with the name URL-encoded in the query.
        for (int i = 0; i < dod_ud_list.length; i++) {
            List<userdata_ea> llo_obj = dod_ud_list[i];
            for (userdata_ea uea : llo_obj) {
                if (uea != null) {
                    // Entries with null or empty data are skipped before deserialisation.
                    if ((uea.m_get_data() != null) && (uea.m_get_data().length > 0)) {
                        try {
                            hobrdvpndod dsl_dod = (hobrdvpndod) dsg_xs_dod.fromXML(
                                new String(uea.m_get_data(), 0, uea.m_get_data().length, "UTF8"));
                            ArrayList<workstation> dod_workstations = dsl_dod.m_get_workstations();

                            // Loop over all workstations and
                            // add them to the webterm list
                            for (workstation dod_w : dod_workstations) {
                                String name = dod_w.m_get_name();
                                dsr_webtermList.add(new DefaultNameUrlContainer(name, "/protected/portlets/webterm/rdp/dod.hsl?webterm_name="+URLEncoder.encode(name, "UTF8")));
                            }
                        }
                        catch (UnsupportedEncodingException e) {
                            // Only the encoding failure is caught here; it skips the remaining
                            // workstations of this entry.
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

        // PPP tunnel IDs count PPP entries across all server lists in document order, so the third
        // one found anywhere gets ID 2; the ID is this position, not a value from the XML.
        int inl_ppp_number = 0;
        InputStream is = main_frame.m_load_webterm_list();
        // Without the server-list stream the method returns early: DOD webterm entries already
        // added stay, and the PPP list remains empty.
        if (is == null) {
            System.out.println("Loading WSP.XML failed.");
            return;
        }

        try {
            DocumentBuilder db;
            db = m_new_document_builder();
            Document document = db.parse(is);
            ArrayList<Element> serverlist = Helper.m_get_all_elements("server-list", document.getDocumentElement());
            for (Element e : serverlist) {
                String name = Helper.m_get_elem_val(e, "name", "server-list", false);
                ArrayList<Element> entries = Helper.m_get_all_elements("server-entry", e);
                for (Element e1 : entries) {
                    name = Helper.m_get_elem_val(e1, "name", "server-entry", false);
                    String protocol = Helper.m_get_elem_val(e1, "protocol", "server-entry", true);
                    String function = Helper.m_get_elem_val(e1, "function", "server-entry", true);
                    // Each server entry is classified by its protocol, compared ignoring case: PPP
                    // tunnel entries become numbered tunnel choices, WebSocket entries with one of
                    // three functions become direct webterm links, and all others are ignored.
                    if ("HOB-PPP-T1".equalsIgnoreCase(protocol)) {
                        dsr_pppTunnelList.add(new DefaultNameUrlContainer(name, String.valueOf(inl_ppp_number)));
                        inl_ppp_number++;
                    }
                    if ("WebSocket".equalsIgnoreCase(protocol)) {
                        if (("DIRECT".equalsIgnoreCase(function) || 
                            ("VDI-WSP-GATE".equalsIgnoreCase(function)) || 
                            ("WTSGATE".equalsIgnoreCase(function)))) {
                                // The trimmed name is encoded, then padding '=' is removed, '+'
                                // turned into '-' and '/' into '_', so an encoded value 'a+b/c='
                                // becomes 'a-b_c'.
                                String b64name = Helper.m_mime_base64_encode(name.trim())
                                    .replaceAll("=", "").replaceAll("\\+", "-").replaceAll("/", "_");
                                dsr_webtermList.add(new DefaultNameUrlContainer(name, "/protected/portlets/webterm/rdp/direct.hsl?webterm_name="+b64name));
                        }
                    }
                }
            }

        }
        catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        catch (SAXException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }// m_fill_webterm_and_ppp_list(…)



    private void m_fill_jwt_list()
    {
        List<userdata_ea>[] userdata = main_frame.m_load_jwt_list();
        // A null or empty result leaves the JWT list empty.
        if ((userdata == null) || (userdata.length == 0)) {
            return;
        }

        for (List<userdata_ea> luea : userdata) {
            for (userdata_ea uea : luea) {
                try {
                    // A new builder is made per entry and failures are caught per entry, so one
                    // bad document only skips that entry.
                    DocumentBuilder docBuilder = m_new_document_builder();
                    byte[] data = uea.m_get_data();
                    if (data == null || data.length <= 0) {
                        continue;
                    }
                    Document document = docBuilder.parse(new ByteArrayInputStream(data));
                    // Only the first session-list element in the document is read.
                    Node sessions = document.getElementsByTagName("session-list").item(0);
                    if (sessions == null) {
                        continue;
                    }
                    // All child nodes are walked, including whitespace text nodes, which have no
                    // children and so add nothing.
                    NodeList sessionEntries = sessions.getChildNodes();
                    for (int i = 0; i < sessionEntries.getLength(); i++) {
                        // get session-entry children
                        Node sessionEntry = sessionEntries.item(i);
                        NodeList children = sessionEntry.getChildNodes();
                        for (int j = 0; j < children.getLength(); j++) {
                            Node child = children.item(j);
                            // Only the first name child of an entry counts; the break after it
                            // also runs when reading the value fails.
                            if (child.getNodeName().equals("name")) {
                                try {
                                    String name = child.getFirstChild().getNodeValue();
                                    // The session name is both the shown name and the value
                                    // generateUrl appends after jwtsa_config=, so a session Sales
                                    // yields the type URL plus ?jwtsa_config=Sales.
                                    dsr_jwtList.add(new DefaultNameUrlContainer(name, name));
                                }//END try
                                catch (Exception e) {
                                    Log.ds_log.m_log(null, 900, "Name not found. Loaded data may be corrupted.", new Integer(2), e);
                                }//END catch
                                break;
                            }
                        }
                    }
                }
                catch (ParserConfigurationException e) {
                    e.printStackTrace();
                }
                catch (SAXException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }// m_fill_jwt_list()

    /**
     * OVERWRITTEN
     */
    @Override
    public void m_set_data(DefaultMutableTreeNode treeNode)
    {
        // Only the record reference is taken here; the widgets change later in m_on_carry(true).
        bo_listener_enabled = false;
        ds_sch_data = (sch_rdvpn_bm) treeNode.getUserObject();
        bo_listener_enabled = true;
    }

    /**
     * OVERWRITTEN
     */
    @Override
    public void m_on_carry(boolean load)
    {
        if(load) {
            // The flag is off so the selections made below neither mark the frame dirty nor let
            // actionPerformed rebuild the second list and discard the choice restored from the
            // URL.
            bo_listener_enabled = false;
            ds_jt_name.setText(ds_sch_data.str_name);
            // Selectors are set from the URL before showHideElements, which reads the selected
            // type to decide visibility.
            setSelectorsFromUrl(ds_sch_data.str_url);
            // The stored URL goes into the text field for every type; it is visible only for the
            // text field subtype.
            ds_jt_url.setText(ds_sch_data.str_url);
            showHideElements();
            // Widgets are editable only when the record's in_state equals 2; otherwise the form is
            // read-only.
            enableComponents(ds_sch_data.in_state == 2);
            bo_listener_enabled = true;
        }//END if
        else {
            if(ds_sch_data != null) { // null if nothing was selected
                ds_sch_data.str_name = ds_jt_name.getText();
                // The URL is rebuilt from the widgets rather than taken from the text field, so
                // for list and constant types any text field content is dropped.
                ds_sch_data.str_url = generateUrl();
            }//END if
        }//END else
    }

    /**
     * Derives the URL from the selected type's subtype: a constant type returns its fixed URL, a
     * list type returns the chosen entry's URL on its own or appended to the type URL as a
     * jwtsa_config or ID parameter, and a text field type returns the typed address. An empty
     * string comes back when a list type has no selected entry.
     */
    private String generateUrl()
    {
        RDVPN_BookmarkTypeEnum type = (RDVPN_BookmarkTypeEnum) ds_cb_bookmark_type.getSelectedItem();
        RDVPN_BookmarkSubtypeEnum subType = type.getSubtype();

        NameUrlContainer nuc = (NameUrlContainer) ds_cb_second_selector.getSelectedItem();

        switch(subType) {
        case CONSTANT:
            return type.getUrl();

        case TEXTFIELD:
            String url = ds_jt_url.getText();
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            return url;

        case JWT_LIST:
            if(nuc != null) {
                return type.getUrl()+"?jwtsa_config="+nuc.getUrl();
            }
            break;

        case USER_SETTINGS_LIST:
        case WEBTERM_LIST:
            if(nuc != null) {
                return nuc.getUrl();
            }
            break;

        case PPP_TUNNEL_LIST:
            if(nuc != null) {
                // Tunnel entries carry their position as URL, so the second tunnel yields the type
                // URL followed by ?ID=1.
                return type.getUrl()+"?ID="+nuc.getUrl();
            }
            break;

        default:
            return "";

        }

        return "";
    }

    /**
     * Sets the enabled state of both combos, both text fields and the button bar together.
     */
    private void enableComponents(boolean enable)
    {
        ds_cb_bookmark_type.setEnabled(enable);
        ds_cb_second_selector.setEnabled(enable);
        ds_jt_name.setEnabled(enable);
        ds_jt_url.setEnabled(enable);
        ds_jp_btn_up_down.m_enable_comp(enable);
    }//enableComponents

    /**
     * OVERWRITTEN
     */
    @Override
    public boolean m_prove()
    {
        // A NONE type fails the check at once, with no message or focus change.
        if(ds_cb_bookmark_type.getSelectedItem() == RDVPN_BookmarkTypeEnum.NONE) {
           return false;
        }

        try {
            // Field checks run only for an editable record (in_state 2); other records pass once a
            // type other than NONE is selected.
            if(ds_sch_data.in_state == 2) {
                RDVPN_BookmarkTypeEnum type = (RDVPN_BookmarkTypeEnum) ds_cb_bookmark_type.getSelectedItem();
                // The name must be 1 to 60 characters as checked by JProveAid; any exception it
                // throws goes to the catch below.
                JProveAid.proveStrFld(ds_jt_name, 1, 60, false);
                if(type == RDVPN_BookmarkTypeEnum.WSG) {
                    // For the WSG type the raw URL text must be 1 to 1024 characters and parse as
                    // a java.net.URL, which needs a known scheme; a parse failure selects the text
                    // and reports the field as source.
                    JProveAid.proveStrFld(ds_jt_url, 1, 1024, false);
                    String url = ds_jt_url.getText();
                    try {
                        @SuppressWarnings("unused")
                        URL urlUrl = new URL(url);
                    }
                    catch (MalformedURLException e) {
                        ds_jt_url.selectAll();
                        throw new ProveException("Invalid URL: " + url, ds_jt_url);
                    }
                }
            }

            return true;
        }//END try
        catch(Exception e) {
            // Every exception is logged; a dialog appears only for a non-empty message, and focus
            // moves to the source field only for a ProveException.
            String str_msg = e.getMessage();
            Log.ds_log.m_log(null, 1000, "Exception", new Integer(1), e);
            if(str_msg != null && str_msg.length() > 0) {
                JOptionPane.showMessageDialog(main_frame, str_msg, main_frame.getTitle(), JOptionPane.ERROR_MESSAGE);
            }//END if
            if(e instanceof ProveException) {
                helper_gui.m_set_jcomp_focus((JComponent) ((ProveException) e).getSrc());
            }//END if
        }//END catch
        return false;
    }

    /**
     * OVERWRITTEN
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Events raised while the panel fills itself are ignored.
        if(bo_listener_enabled == false) return;
        Object source = e.getSource();
        if(source == ds_cb_bookmark_type) {
            firstSelectorAction();
        }

        if(source == ds_cb_second_selector) {
            secondSelectorAction();
        }

    }

    private void secondSelectorAction()
    {
    }

    private void firstSelectorAction()
    {
        // When the user picks another type the second list is refilled first, then visibility and
        // label follow the new subtype.
        resetSecondSelector();
        showHideElements();
    }

    /**
     * Selects items according to URL
     */
    private void setSelectorsFromUrl(String str_url)
    {
        // Selecting the type here does not reach firstSelectorAction, because m_on_carry has
        // cleared the listener flag, so the list is refilled below explicitly.
        RDVPN_BookmarkTypeEnum type = RDVPN_BookmarkTypeEnum.fromURL(str_url);
        ds_cb_bookmark_type.setSelectedItem(type);

        // Constant and text field types have no list; the second combo keeps its old contents and
        // showHideElements hides it.
        if(type.getSubtype() == RDVPN_BookmarkSubtypeEnum.CONSTANT ||
           type.getSubtype() == RDVPN_BookmarkSubtypeEnum.TEXTFIELD) return;

        resetSecondSelector();
        @SuppressWarnings("unchecked")
        DefaultComboBoxModel<NameUrlContainer> dcbm = (DefaultComboBoxModel<NameUrlContainer>) ds_cb_second_selector.getModel();

        NameUrlContainer best = null;
        for(int i=0; i<dcbm.getSize(); i++) {
            NameUrlContainer nuc = dcbm.getElementAt(i);
            // Matching is by URL suffix and the longest hit wins, so the session "Terminal" does not
            // take the place of "Lager-Terminal", nor tunnel 0 that of tunnel 10.
            if(str_url.endsWith(nuc.getUrl()) && (best == null || nuc.getUrl().length() > best.getUrl().length())) {
                best = nuc;
            }
        }
        // With no match the selection stays on the entry the refilled model chose, its first
        // element when the list is not empty.
        if(best != null) dcbm.setSelectedItem(best);
    }

    /**
     * Hides or shows GUI elements
     */
    private void showHideElements()
    {
        RDVPN_BookmarkTypeEnum type = (RDVPN_BookmarkTypeEnum) ds_cb_bookmark_type.getSelectedItem();
        RDVPN_BookmarkSubtypeEnum ste = type.getSubtype();

        boolean bol_ss = false; // show second selector
        boolean bol_tf = false; // show text field
        String str_lbl_ss = "";
        switch(ste) {
        // Constant types and any subtype not named below show neither the second selector nor the
        // URL field.
        case CONSTANT:
            // fall through
        default:
            break;

        case TEXTFIELD:
            bol_tf = true;
            break;

        case JWT_LIST:
            bol_ss = true;
            // Each list subtype shows the second selector with its own label text from the
            // resource bundle.
            str_lbl_ss = m_load("^");
            break;

        case USER_SETTINGS_LIST:
            bol_ss = true;
            str_lbl_ss = m_load("`");
            break;

        case WEBTERM_LIST:
            bol_ss = true;
            str_lbl_ss = m_load("_");
            break;

        case PPP_TUNNEL_LIST:
            bol_ss = true;
            str_lbl_ss = m_load("b");
            break;
        }
        // Label and combo share one visibility flag, as do the URL label and field, so each pair
        // appears or disappears together.
        ds_cb_second_selector.setVisible(bol_ss);
        ds_lbl_second_selector.setVisible(bol_ss);
        ds_lbl_second_selector.setText(str_lbl_ss);

        ds_jt_url.setVisible(bol_tf);
        ds_lbl_url.setVisible(bol_tf);
    }

    /**
     * Clears second combo box and fills it with the correct content according
     * to the first combo box
     */
    private void resetSecondSelector()
    {
        RDVPN_BookmarkTypeEnum type = (RDVPN_BookmarkTypeEnum) ds_cb_bookmark_type.getSelectedItem();
        RDVPN_BookmarkSubtypeEnum ste = type.getSubtype();
        // The return comes before the model is cleared, so these subtypes leave the combo contents
        // as they were.
        if(ste == RDVPN_BookmarkSubtypeEnum.CONSTANT || ste == RDVPN_BookmarkSubtypeEnum.TEXTFIELD) return;

        @SuppressWarnings("unchecked")
        DefaultComboBoxModel<NameUrlContainer> dcbm = (DefaultComboBoxModel<NameUrlContainer>) ds_cb_second_selector.getModel();
        // After clearing, the model has no selection, so the first entry added below becomes
        // selected.
        dcbm.removeAllElements();

        List<NameUrlContainer> urls = null;
        switch(ste) {
        case CONSTANT:
        // fall through
        case TEXTFIELD:
            // should not happen because of checks above
            return;

        case JWT_LIST:
            urls = dsr_jwtList;
            break;

        case USER_SETTINGS_LIST:
            urls = dsr_userSettingsList;
            break;

        case WEBTERM_LIST:
            urls = dsr_webtermList;
            break;

        case PPP_TUNNEL_LIST:
            urls = dsr_pppTunnelList;
            break;
        default:
            break;
        }

        // A subtype that reaches the default branch leaves urls null and ends here; an empty
        // source list instead leaves the combo empty, and generateUrl then returns an empty string
        // for this type.
        if(urls == null) throw new NullPointerException("List for "+type+" was not found.");
        for(NameUrlContainer nuc : urls) {
            // The combo holds the same entry objects as the source list; only the model's element
            // sequence is built fresh.
            dcbm.addElement(nuc);
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // A JComboBox sends separate deselect and select events, so one user change sets the dirty
        // flag twice with the same result.
        if(bo_listener_enabled) main_frame.m_set_dirty(true);
    }

    /**
     * Resolves a key against the shared bundle through CHM; the URL label and the second selector
     * labels come from here.
     */
    static String m_load(String str_ref)
    {
        return CHM.getResourceString(dsg_res, str_ref);
    }
}
