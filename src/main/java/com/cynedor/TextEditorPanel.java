package com.cynedor;

import javax.swing.JTextField;

/**
 * A text column's field.
 */
public class TextEditorPanel extends JTextField {
	public TextEditorPanel() {
		super(25);
	}
}
