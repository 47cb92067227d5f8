package com.cynedor;

import java.io.File;

/**
 * Files of the image folder: the names in it and the removal of stale ones.
 */
public class ExportWriter {
	/** Deletes the file where there is one. */
	public static void deleteFile(String path) {
		new File(path).delete();
	}

	public static void writeLine(String path) {
		deleteFile(path);
	}

	/** Names of the files in the folder; none where there is no folder. */
	public static String[] listFileNames(String folder) {
		String[] names = new File(folder).list();
		return names == null ? new String[0] : names;
	}
}
