package com.cynedor;

import java.util.EventObject;

/**
 * Progress of an import run: the row being worked on (counted from 1) of all rows.
 */
public class ProgressEvent extends EventObject {
	private int current;
	private int total;

	public ProgressEvent(Object source) {
		super(source);
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
