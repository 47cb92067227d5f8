package com.cynedor;

import javax.swing.DefaultComboBoxModel;

/**
 * The model of a lookup box. It starts empty, so that the box loads the lookup's list
 * from the open database; the other option and model factories are this one under their names.
 */
public class AuthorModelFactory {
	public static DefaultComboBoxModel create() {
		return new DefaultComboBoxModel();
	}
}
