package com.cynedor;

import javax.swing.JTextField;

/**
 * A date column's field.
 */
public class DateEditor extends JTextField {
	public DateEditor() {
		super(10);
	}
}
