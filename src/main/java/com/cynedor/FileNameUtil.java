package com.cynedor;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Import keys (book codes) and the stored form of a key.
 */
public class FileNameUtil {
	/** The key without hyphens and blanks, in upper case; null where nothing is left. */
	public static String normalize(String key) {
		String s = key.replaceAll("[- ]", "").toUpperCase();
		return s.isEmpty() ? null : s;
	}

	/** The key as ISBN-10 where it is an ISBN-13 of the 978 range, else as it is. */
	public static String formatKey(String key) {
		if (key == null || !key.matches("978[0-9]{10}"))
			return key;
		String body = key.substring(3, 12);
		return body + CodeChecker.checkDigit10(body);
	}

	/** The key as ISBN-13 where it is an ISBN-10, else as it is. */
	public static String formatAlternateKey(String key) {
		if (key == null || !key.matches("[0-9]{9}[0-9X]"))
			return key;
		String body = "978" + key.substring(0, 9);
		return body + CodeChecker.checkDigit13(body);
	}

	/** The key as stored: URL-encoded. */
	public static String encode(String key) {
		return URLEncoder.encode(key, StandardCharsets.UTF_8);
	}

	/** The key of its stored form. */
	public static String decode(String stored) {
		return URLDecoder.decode(stored, StandardCharsets.UTF_8);
	}
}
