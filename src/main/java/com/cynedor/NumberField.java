package com.cynedor;

import javax.swing.JTextField;

/**
 * A field for a whole number of a column: at least the minimum, as many digits as the column holds.
 */
public class NumberField extends JTextField {
	private int minimum;

	public NumberField(int minimum, int size) {
		super(Math.max(1, Math.min(size, 20)));
		this.minimum = minimum;
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
	}

	/** The number typed, raised to the minimum; the text as it stands where it is no number. */
	public String getText() {
		String text = super.getText().trim();
		try {
			return String.valueOf(Math.max(minimum, Long.parseLong(text)));
		} catch (NumberFormatException e) {
			return text;
		}
	}
}
