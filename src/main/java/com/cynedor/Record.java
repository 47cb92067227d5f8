package com.cynedor;

/**
 * A row of the result table that the user selected: its column values.
 */
public class Record {
	private final String[] values;

	public Record(String[] values) {
		this.values = values;
	}

	public String[] getValues() {
		return values;
	}
}
