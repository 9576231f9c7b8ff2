/*
 * Table model for a three-column portlet list where only the third column is editable and a row
 * can move one step up or down by swapping cell values with its neighbour.
 */
package hob.hlc.admin.rdvpn2.usersettings;

import javax.swing.table.DefaultTableModel;

class TblMdlPortlets extends DefaultTableModel
{

	/**
	 * The column type comes from the value in row 0, so the table needs at least one row with a
	 * non-null value in that column when this is asked.
	 */
	public Class getColumnClass(int c)
	{
		return getValueAt(0, c).getClass();
	}

	public boolean isCellEditable(int in_row, int in_col)
	{
		if (in_col == 2) // only the third column is editable
			return true;
		else
			return false;
	}

	/**
	 * Swaps columns 0 to 2 of the given row with the row above and returns true; row 0 or a
	 * negative index returns false and changes nothing. For example, row 3 trades values with row
	 * 2.
	 */
	public boolean m_one_row_up(int in_sel_row)
	{
		if (in_sel_row <= 0)
			return false;
	
		Object dsl_o_up0 = getValueAt(in_sel_row, 0);
		Object dsl_o_up1 = getValueAt(in_sel_row, 1);
		Object dsl_o_up2 = getValueAt(in_sel_row, 2);
		Object dsl_o_down0 = getValueAt(in_sel_row - 1, 0);
		Object dsl_o_down1 = getValueAt(in_sel_row - 1, 1);
		Object dsl_o_down2 = getValueAt(in_sel_row - 1, 2);
		setValueAt(dsl_o_up0, in_sel_row -1, 0);
		setValueAt(dsl_o_up1, in_sel_row -1, 1);
		setValueAt(dsl_o_up2, in_sel_row -1, 2);
		setValueAt(dsl_o_down0, in_sel_row, 0);
		setValueAt(dsl_o_down1, in_sel_row, 1);
		setValueAt(dsl_o_down2, in_sel_row, 2);
		
		return true;
	}

	/**
	 * Mirror of m_one_row_up that swaps with the row below, refusing a negative index or the last
	 * row; with 5 rows, index 4 returns false.
	 */
	public boolean m_one_row_down(int in_sel_row)
	{
		if (in_sel_row < 0)
			return false;
		if (in_sel_row == getRowCount()-1)
			return false;
	
		
		Object dsl_o_down0 = getValueAt(in_sel_row, 0);
		Object dsl_o_down1 = getValueAt(in_sel_row, 1);
		Object dsl_o_down2 = getValueAt(in_sel_row, 2);
		Object dsl_o_up0 = getValueAt(in_sel_row + 1, 0);
		Object dsl_o_up1 = getValueAt(in_sel_row + 1, 1);
		Object dsl_o_up2 = getValueAt(in_sel_row + 1, 2);
		setValueAt(dsl_o_up0, in_sel_row, 0);
		setValueAt(dsl_o_up1, in_sel_row, 1);
		setValueAt(dsl_o_up2, in_sel_row, 2);
		setValueAt(dsl_o_down0, in_sel_row + 1, 0);
		setValueAt(dsl_o_down1, in_sel_row + 1, 1);
		setValueAt(dsl_o_down2, in_sel_row + 1, 2);
		
		return true;
	}
}
