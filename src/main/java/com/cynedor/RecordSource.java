package com.cynedor;

import javax.swing.table.DefaultTableModel;

/**
 * The rows that the result table shows, and the search that found them.
 */
public class RecordSource {
	private final DefaultTableModel model = new DefaultTableModel() {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private CacheEntry entry;

	public DefaultTableModel getModel() {
		return model;
	}

	public void setRows(String[][] rows, String[] header) {
		model.setDataVector(rows, header);
	}

	/** The record id (first column) of the row with the given key (its model row). */
	public Object lookupId(Object key) {
		return model.getValueAt(((Integer) key).intValue(), 0);
	}

	public CacheEntry getEntry() {
		return entry;
	}

	public void setEntry(CacheEntry entry) {
		this.entry = entry;
	}
}
