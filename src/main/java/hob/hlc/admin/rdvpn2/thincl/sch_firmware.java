/*
 * Holds one firmware entry's name, description, version, path and checksum; both constructors set
 * in_type to 57.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.scheme;

/**
 * Scheme for firmware entries of THINCL gui.
 */
public final class sch_firmware extends scheme implements Cloneable {
    public String str_description;

    public String str_version;
    public String str_path;
    public String str_checksum;

    public sch_firmware() {
        m_on_default();
    }

    public sch_firmware(String strp_name, String strp_description, String strp_version, String strp_path, String strp_checksum) {
        in_type = 57;
        str_name = strp_name;
        str_description = strp_description;
        str_version = strp_version;
        str_path = strp_path;
        str_checksum = strp_checksum;
    }

    /**
     * Resets every field: the name gets a placeholder and the others become empty strings, never
     * null.
     */
    public void m_on_default() {
        in_type = 57;
        str_name = "New firmware entry";
        str_description = "";
        str_version = "";
        str_path = "";
        str_checksum = "";
    }

    /**
     * Copies through super.clone, so copy and source share their immutable String values. If
     * cloning is refused, a fresh default entry is returned and the source's values are lost.
     */
    public Object clone() {
        sch_firmware dsl_cloned;

        dsl_cloned = null;
        try {
            dsl_cloned = (sch_firmware)super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
            dsl_cloned = new sch_firmware();
            dsl_cloned.m_on_default();
        }

        return dsl_cloned;
    }

}
