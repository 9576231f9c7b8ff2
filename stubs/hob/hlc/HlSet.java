package hob.hlc;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Stand-in for the host program's connection to its directory server, kept in a folder: an
 * object is a folder named by its DN, an attribute a file of bytes in it. The parent of
 * cn=a,ou=b,dc=c is ou=b,dc=c.
 */
public class HlSet {
  private final File ds_root;

  public HlSet(File dsp_root) {
    ds_root = dsp_root;
  }

  static String m_parent_dn(String str_dn) {
    int in_pos = str_dn.indexOf(',');
    return in_pos < 0 ? null : str_dn.substring(in_pos + 1);
  }

  private byte[] m_read(String str_dn, String str_name) throws IOException {
    File ds_file = new File(new File(ds_root, str_dn), str_name);
    return ds_file.isFile() ? Files.readAllBytes(ds_file.toPath()) : null;
  }

  private userdata_ea m_entry(String str_dn, byte[] byr_data) {
    int in_pos = str_dn.indexOf(',');
    return in_pos < 0 ? new userdata_ea(str_dn, null, byr_data) : new userdata_ea(str_dn.substring(0, in_pos), str_dn.substring(in_pos + 1), byr_data);
  }

  /**
   * One list per name. Mode 0: the object itself only; mode 2: the object itself, then each
   * ancestor holding the attribute, nearest first; mode 1: those ancestors only.
   */
  public ArrayList<userdata_ea>[] m_getfiles_ex(String str_dn, String[] rstr_names, int[] rin_modes) throws IOException {
    ArrayList<userdata_ea>[] dsr_lists = new ArrayList[rstr_names.length];
    for (int i = 0; i < rstr_names.length; i++) {
      ArrayList<userdata_ea> dsl_list = new ArrayList<userdata_ea>();
      if (rin_modes[i] != 1) {
        dsl_list.add(m_entry(str_dn, m_read(str_dn, rstr_names[i])));
      }
      if (rin_modes[i] != 0) {
        for (String str_anc = m_parent_dn(str_dn); str_anc != null; str_anc = m_parent_dn(str_anc)) {
          byte[] byr_data = m_read(str_anc, rstr_names[i]);
          if (byr_data != null) {
            dsl_list.add(m_entry(str_anc, byr_data));
          }
        }
      }
      dsr_lists[i] = dsl_list;
    }
    return dsr_lists;
  }

  /**
   * One Vector per name: DN, name and, where the object holds the attribute, its bytes.
   */
  public Vector[] getfiles(String str_dn, String[] rstr_names, int[] rin_modes) throws IOException {
    Vector[] dsr_vectors = new Vector[rstr_names.length];
    for (int i = 0; i < rstr_names.length; i++) {
      dsr_vectors[i] = new Vector();
      dsr_vectors[i].add(str_dn);
      dsr_vectors[i].add(rstr_names[i]);
      byte[] byr_data = m_read(str_dn, rstr_names[i]);
      if (byr_data != null) {
        dsr_vectors[i].add(byr_data);
      }
    }
    return dsr_vectors;
  }

  /**
   * Writes each attribute of the object; a null entry deletes it.
   */
  public void putfiles(String str_dn, String[] rstr_names, byte[][] rrby_data) throws IOException {
    File ds_dir = new File(ds_root, str_dn);
    for (int i = 0; i < rstr_names.length; i++) {
      File ds_file = new File(ds_dir, rstr_names[i]);
      if (rrby_data[i] == null) {
        Files.deleteIfExists(ds_file.toPath());
      } else {
        ds_dir.mkdirs();
        Files.write(ds_file.toPath(), rrby_data[i]);
      }
    }
  }
}
