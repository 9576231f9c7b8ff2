package hob.hlc.admin.rdvpn2.usersettings;

import java.util.ArrayList;

/**
 * Keeps attribute/value pairs in insertion order; the two getters return parallel arrays with
 * equal length and index.
 */
public class save_value_attribute 
{

class attr_val
{
byte[] byrl_attribute;
String strl_value;
}

private ArrayList<attr_val> Liste = new ArrayList<attr_val>();

/**
 * Neither argument is checked or copied; null and duplicates are stored as given.
 */
public void m_add(byte[] byrp_attr, String byrp_value)
{
attr_val dsl_attr_val = new attr_val();
dsl_attr_val.byrl_attribute = byrp_attr;
dsl_attr_val.strl_value = byrp_value;
Liste.add(dsl_attr_val);
}

/**
 * Returns the attribute byte arrays despite the name; the arrays are shared, not copied.
 */
public byte[][] m_get_values()
{
byte[][] byrl_attributes = new byte[Liste.size()][];

for(int i=0; i < Liste.size(); i++)
	{
	byrl_attributes[i] = Liste.get(i).byrl_attribute;
	}
	
return byrl_attributes;
}

/**
 * Returns the string values despite the name, index-aligned with m_get_values.
 */
public String[] m_get_attributes()
{
String[] strl_values = new String[Liste.size()];

for(int i=0; i< Liste.size(); i++)
	{
	strl_values[i] = Liste.get(i).strl_value;
	}
	
return strl_values;
}

public boolean isEmpty()
{
	if(Liste.isEmpty()) return true;
	return false;
}

}
