package hob.tools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * Stand-in for the maker's resource bundle that its subclasses fill in getContents with put.
 */
public abstract class HashtableResourceBundle extends ResourceBundle {
  private Hashtable<String, Object> ds_table;

  protected abstract void getContents();

  protected void put(String str_key, Object ds_value) {
    ds_table.put(str_key, ds_value);
  }

  private synchronized Hashtable<String, Object> m_table() {
    if (ds_table == null) {
      ds_table = new Hashtable<String, Object>();
      getContents();
    }
    return ds_table;
  }

  protected Object handleGetObject(String str_key) {
    return m_table().get(str_key);
  }

  public Enumeration<String> getKeys() {
    return m_table().keys();
  }
}
