/*
 * Holds one application entry's name, description, path and checksum, tagged with in_type 59 by
 * both constructors.
 */
package hob.hlc.admin.rdvpn2.thincl;

import hob.hlc.admin.rdvpn2.helper.scheme;

/**
 * Scheme for application entries of THINCL gui.
 */
public final class sch_application extends scheme implements Cloneable {
    public String str_description;

    public String str_path;

    public String str_checksum;

    public sch_application() {
        m_on_default();
    }

    public sch_application(String strp_name, String strp_description, String strp_path, String strp_checksum) {
        in_type = 59;
        str_name = strp_name;
        str_description = strp_description;
        str_path = strp_path;
        str_checksum = strp_checksum;
    }

    public void m_on_default() {
        in_type = 59;
        str_name = "New application entry";
        str_description = "";
        str_path = "";
        str_checksum = "";
    }

    /**
     * Copies through super.clone, so the copy shares the same String objects, which is harmless as
     * strings are immutable. If cloning is refused, a fresh default entry is returned instead and
     * the source's values are lost.
     */
    public Object clone() {
        sch_application dsl_cloned;

        dsl_cloned = null;
        try {
            dsl_cloned = (sch_application)super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
            dsl_cloned = new sch_application();
            dsl_cloned.m_on_default();
        }

        return dsl_cloned;
    }

}
