package com.cynedor;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * The category box's model: the open database's categories (the catalogue's listValues,
 * the key table's listKeys); empty otherwise, so the box loads its lookup instead.
 */
public class CategoryOptions extends AuthorModelFactory {
	public static DefaultComboBoxModel create() {
		Database database = AppWindow.getDatabase();
		return new DefaultComboBoxModel(database instanceof CatalogDatabase ? ((CatalogDatabase) database).listValues()
				: database instanceof KeyTable ? ((KeyTable) database).listKeys() : new Vector());
	}
}
