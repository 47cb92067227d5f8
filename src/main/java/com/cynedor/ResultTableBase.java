package com.cynedor;

import java.awt.Cursor;
import java.util.Hashtable;

import javax.swing.JTable;

/**
 * The table of search results over its {@link RecordSource}, with flags per column.
 */
public class ResultTableBase extends JTable {
	protected Hashtable columnFlags = new Hashtable();
	private final RecordSource source;

	public ResultTableBase(RecordSource source) {
		super(source.getModel());
		this.source = source;
	}

	public RecordSource getRecordSource() {
		return source;
	}

	public void setColumnFlags(int column, long flags) {
		columnFlags.put(Integer.valueOf(column), Long.valueOf(flags));
	}

	/** Key of a shown row: its row in the model. */
	public Object getRowKey(int row) {
		return Integer.valueOf(convertRowIndexToModel(row));
	}

	public void setBusy(boolean busy) {
		setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	public void setLoading(boolean loading) {
		setEnabled(!loading);
	}
}
