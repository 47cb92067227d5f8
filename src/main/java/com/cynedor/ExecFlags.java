package com.cynedor;

/**
 * The window as the library importer sees it, with the importers' run flags:
 * both are false on the normal path.
 */
public interface ExecFlags {
	boolean active = false;
	boolean keepGoing = false;

	void setReadOnly(boolean readOnly);

	FormPanel getRecordView();
}
