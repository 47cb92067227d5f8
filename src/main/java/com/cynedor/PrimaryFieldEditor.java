package com.cynedor;

/**
 * The field of a record's first column.
 */
public class PrimaryFieldEditor extends TextEditorPanel {
}
