package com.cynedor;

import java.io.File;
import java.io.IOException;

/**
 * Files of the image folder: the names in it and the removal of stale ones.
 */
public class ExportWriter {
	/** Deletes the file where there is one. */
	public static void deleteFile(String path) {
		new File(path).delete();
	}

	/** Names of the files in the folder; an IOException where it can't be listed. */
	public static String[] listFileNames(String folder) throws IOException {
		String[] names = new File(folder).list();
		if (names == null)
			throw new IOException("Cannot list " + folder);
		return names;
	}
}
