package hob.rdvpn.configuration;

import hob.tools.logging.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reading of the server configuration XML.
 */
public class Helper {
  /**
   * All elements named <code>str_name</code> below <code>ds_parent</code>, in document order.
   */
  public static ArrayList<Element> m_get_all_elements (String str_name, Element ds_parent) {
    ArrayList<Element> dsl_list=new ArrayList<Element>();
    // This matches at any depth below the parent, not only direct children.
    NodeList dsl_nodes=ds_parent.getElementsByTagName(str_name);
    for (int i=0; i < dsl_nodes.getLength(); i++) {
      // The cast holds, since getElementsByTagName yields only elements.
      dsl_list.add((Element)dsl_nodes.item(i));
    }
    return dsl_list;
  }

  /**
   * The text of the first child element <code>str_name</code> of <code>ds_elem</code>; null where
   * there is none, which is logged unless the value is optional.
   */
  public static String m_get_elem_val (Element ds_elem, String str_name, String str_parent_name, boolean bo_optional) {
    // Looks only at direct children, and the first match wins.
    for (Node dsl_node=ds_elem.getFirstChild(); dsl_node != null; dsl_node=dsl_node.getNextSibling()) {
      if (dsl_node.getNodeType() == Node.ELEMENT_NODE && dsl_node.getNodeName().equals(str_name)) {
        // This is the text of all descendants, joined. An empty element gives "", not null.
        return dsl_node.getTextContent();
      }
    }
    if (!bo_optional) {
      Log.ds_log.m_log(null, 900, "Element <" + str_name + "> missing in <" + str_parent_name + ">.", new Integer(0), null);
    }
    return null;
  }

  /**
   * MIME base64 of the UTF-8 bytes of the text.
   */
  public static String m_mime_base64_encode (String str) {
    // A null text throws. Lines break every 76 characters, and "ab" gives "YWI=".
    return Base64.getMimeEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
  }
}
