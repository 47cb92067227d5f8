package com.cynedor;

import javax.swing.table.DefaultTableModel;

/**
 * The window as the key-table importer sees it; {@link MainWindow} is the one kind.
 * The search keeps its criteria for the next search (useCache).
 */
public interface AppSettings {
	boolean useCache = true;

	void setChanged(boolean changed);

	/** The rows of the result list. */
	DefaultTableModel getRecordList();
}
