package com.cynedor;

/**
 * Other name under which KeyTable lists a folder's files; see {@link ExportWriter#listFileNames}.
 */
public class FileUtil {
	public static String[] listFiles(String folder) throws java.io.IOException {
		return ExportWriter.listFileNames(folder);
	}
}
