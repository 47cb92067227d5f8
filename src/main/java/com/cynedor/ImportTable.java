package com.cynedor;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * The list of keys to import, one {@link ListItem} a row.
 */
public class ImportTable extends JList<ListItem> {
	public ImportTable(ListModel<ListItem> rows) {
		super(rows);
	}

	/** Sets the status of the row and shows the row again. */
	public void setRowStatus(int row, int status) {
		getModel().getElementAt(row).setStatus(status);
		repaint();
	}
}
