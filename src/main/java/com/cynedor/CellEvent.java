package com.cynedor;

import java.util.EventObject;

/**
 * A click, or the enter key, on a cell of the result table.
 */
public class CellEvent extends EventObject {
	private final int row;
	private final int column;
	private final int clickCount;

	public CellEvent(ClickableResultTable table, int row, int column) {
		this(table, row, column, 1);
	}

	public CellEvent(ClickableResultTable table, int row, int column, int clickCount) {
		super(table);
		this.row = row;
		this.column = column;
		this.clickCount = clickCount;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public int getClickCount() {
		return clickCount;
	}
}
