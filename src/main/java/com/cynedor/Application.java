package com.cynedor;

import java.io.File;

/**
 * The program's place on disk: the data directory (-Dcynedor.data, else the
 * setting-free default ~/.cynedor) that holds the settings, databases and scripts.
 */
public class Application {
	private static Application instance;
	private final File dataDirectory;

	protected Application(File dataDirectory) {
		this.dataDirectory = dataDirectory;
		dataDirectory.mkdirs();
	}

	public static synchronized Application getInstance() {
		if (instance == null) {
			String path = System.getProperty("cynedor.data",
					System.getProperty("user.home") + File.separator + ".cynedor");
			instance = new Application(new File(path));
		}
		return instance;
	}

	/** Data directory path, ending with a separator so that a file name can follow. */
	public String getDataDirectory() {
		return dataDirectory.getAbsolutePath() + File.separator;
	}

	/** Path prefix of the library database files. */
	public String getDatabaseName() {
		return getDataDirectory() + "library";
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return PreferenceStore.getBoolean(key, defaultValue);
	}
}
