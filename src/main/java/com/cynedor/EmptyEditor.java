package com.cynedor;

/**
 * A column with no editor of its own: its value is shown only.
 */
public class EmptyEditor extends LabelEditor {
	public EmptyEditor() {
		super("");
	}
}
