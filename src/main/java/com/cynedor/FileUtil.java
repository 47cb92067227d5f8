package com.cynedor;

/**
 * Other name under which KeyTable lists a folder's files; see {@link ExportWriter#listFileNames}.
 */
public class FileUtil {
	public static String[] listFiles(String folder) {
		return ExportWriter.listFileNames(folder);
	}
}
