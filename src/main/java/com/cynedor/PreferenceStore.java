/*
 * Settings held in a Properties object that is loaded once from settings.properties in the data
 * directory, the first time any getter or set asks for it. The getters differ only in the default
 * they pass, and set writes the whole file after each change.
 */
package com.cynedor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The settings store: a properties file, settings.properties, in the data directory.
 */
public class PreferenceStore {
	private static Properties properties;

	protected PreferenceStore() {
	}

	private static File file() {
		return new File(Application.getInstance().getDataDirectory(), "settings.properties");
	}

	/**
	 * This is synchronized so that only one load happens; a missing file leaves the store empty,
	 * and a read error is logged and the store keeps whatever was loaded.
	 */
	private static synchronized Properties properties() {
		if (properties == null) {
			properties = new Properties();
			File file = file();
			if (file.exists()) {
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
				} catch (IOException e) {
					Log.logger.debug(e, e);
				}
			}
		}
		return properties;
	}

	public static String get(String key, String defaultValue) {
		// The default is used only when the key is absent; a key stored with an empty value
		// returns "".
		return properties().getProperty(key, defaultValue);
	}

	public static String getProperty(String key) {
		return get(key, null);
	}

	public static String getString(String key) {
		return get(key, "");
	}

	public static String getString(String key, String defaultValue) {
		return get(key, defaultValue);
	}

	public static boolean isSet(String key) {
		return getProperty(key) != null;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		String value = getProperty(key);
		// The value is trimmed first, and only "true" in any letter case gives true.
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public static boolean isEnabled(String key) {
		return getBoolean(key, false);
	}

	/** Store a setting and write the file. */
	public static synchronized void set(String key, String value) {
		// Properties rejects a null value with a NullPointerException. A write error is only
		// logged, so the value stays in memory but not in the file.
		properties().setProperty(key, value);
		try (OutputStream out = new FileOutputStream(file())) {
			properties.store(out, null);
		} catch (IOException e) {
			Log.logger.debug(e, e);
		}
	}
}
