/*
 * Collects attribute names paired with byte-array values, in the order m_add is called.
 * m_get_values and m_get_attributes return parallel arrays built from that one list, so index i in
 * both arrays comes from the same m_add call.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import java.util.ArrayList;

public class save_value_attribute 
{

class attr_val
{
byte[] byrl_value;
String strl_attribute;
}

/**
 * Holds each pair as m_add received it, nulls and duplicates included. Removal is not possible, so
 * both getters always return every pair added so far.
 */
private ArrayList<attr_val> Liste = new ArrayList<attr_val>();

public void m_add(byte[] byrp_value, String strp_attribute)
{
attr_val dsl_attr_val = new attr_val();
dsl_attr_val.byrl_value = byrp_value;
dsl_attr_val.strl_attribute = strp_attribute;
Liste.add(dsl_attr_val);
}

/**
 * Returns the value byte arrays; the arrays are shared, not copied.
 */
public byte[][] m_get_values()
{
byte[][] byrl_values = new byte[Liste.size()][];

for(int i=0; i < Liste.size(); i++)
	{
	byrl_values[i] = Liste.get(i).byrl_value;
	}
	
return byrl_values;
}

/**
 * Returns the attribute names, index-aligned with m_get_values.
 */
public String[] m_get_attributes()
{
String[] strl_attributes = new String[Liste.size()];

for(int i=0; i< Liste.size(); i++)
	{
	strl_attributes[i] = Liste.get(i).strl_attribute;
	}
	
return strl_attributes;
}

public boolean isEmpty()
{
	if(Liste.isEmpty()) return true;
	return false;
}

}
