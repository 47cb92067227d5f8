package com.cynedor;

/**
 * The counter column: the database counts it, the form shows it.
 */
public class CounterEditor extends LabelEditor {
	public CounterEditor() {
		super("");
	}
}
