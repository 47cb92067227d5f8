package com.cynedor;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * The source box's model: the library's source names (its listValues) where a library is open;
 * empty otherwise, so the box loads its lookup instead.
 */
public class SourceOptions extends AuthorModelFactory {
	public static DefaultComboBoxModel create() {
		Database database = AppWindow.getDatabase();
		return new DefaultComboBoxModel(database instanceof LibraryDatabase ? ((LibraryDatabase) database).listValues() : new Vector());
	}
}
