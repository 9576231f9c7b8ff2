package hob.hlc.admin.rdvpn2.helper;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Schnittstellenspezifikation der Kommunikationsklasen der Wertingpanels und der correspondierenden
 * Konfigurationspanels.
 */
public interface inf_pnl_listener {
  /**
   * Übertragung der Daten vom Wertingpanel in das Konfigurationspanel.
   *
   * @param ds_tree_node der Referenznodeknoten der Konfiguration des Wertingpanels
   */
  void m_set_data (DefaultMutableTreeNode ds_tree_node);

  /**
   * Übertragung der Daten vom Konfigurationspanel in das Wertingpanel bzw. vom Wertingpanel in das
   * Konfigurationspanel.
   *
   * @param bo_load Flag ob Daten verladen oder entladen werden sollen <i>true</i>=entladen;
   * <i>false</i>=verladen
   */
  void m_on_carry (boolean bo_load);

  /**
   * Ueberprueft die Validitaet der eingetragenen Werte des Konfigurationspanels.
   *
   * @return Validitaet der eingetragenen Werte: <i>true</i>=alle Daten valide; <i>false</i> sonst
   */
  boolean m_prove ();
}
