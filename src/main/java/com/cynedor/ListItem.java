package com.cynedor;

/**
 * A row of the import list: the text shown and the row's status, before the
 * import the kind of key (5 or 6), after it the outcome (0 failed, 2 completed,
 * 3 added, 4 already there, 7 not loaded).
 */
public class ListItem {
	private String text;
	private int status;

	public ListItem(String text, int status) {
		this.text = text;
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
