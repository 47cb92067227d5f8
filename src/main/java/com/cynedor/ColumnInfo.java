package com.cynedor;

/**
 * A search criterion as CatalogDatabase and LibraryDatabase read it: the columns, and
 * whether the value is quoted.
 */
public class ColumnInfo extends SearchElement {
	public String[] columns;
	public boolean quoted;
}
