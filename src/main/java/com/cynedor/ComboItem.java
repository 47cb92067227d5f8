package com.cynedor;

/**
 * An entry of a lookup box: the text shown and its key in the database.
 */
public class ComboItem {
	private final String label;
	private final String key;

	public ComboItem(String label, String key) {
		this.label = label;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String toString() {
		return label;
	}
}
