package com.cynedor;

import java.text.MessageFormat;

/**
 * The settings as the importers read them: texts, numbers and message patterns.
 */
public class Config extends PreferenceStore {
	/** The setting, or the default where it is not set. */
	public static String getValue(String key, String defaultValue) {
		return get(key, defaultValue);
	}

	public static String lookup(String key, String defaultValue) {
		return getValue(key, defaultValue);
	}

	/** Whole-number setting, or the default where it is not set. */
	public static int getInt(String key, int defaultValue) {
		String value = getProperty(key);
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}

	/** The message pattern of the key (the key itself where none is set) with the arguments filled in. */
	public static String format(String key, Object[] args) {
		return MessageFormat.format(get(key, key), args);
	}
}
