package com.cynedor;

/**
 * Other name under which LibraryDatabase lists a folder's files; see {@link ExportWriter#listFileNames}.
 */
public class FileLister {
	public static String[] list(String folder) throws java.io.IOException {
		return ExportWriter.listFileNames(folder);
	}
}
