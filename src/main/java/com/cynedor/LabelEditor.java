package com.cynedor;

import javax.swing.JLabel;

/**
 * A column that is shown, not edited.
 */
public class LabelEditor extends JLabel {
	public LabelEditor(String name) {
		setName(name);
	}
}
