package com.cynedor;

/**
 * A search criterion as CatalogDatabase and LibraryDatabase read it.
 */
public class ColumnInfo extends SearchElement {
}
