package com.cynedor;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.python.core.Py;

/**
 * Text helpers: script values as text, empty values, error texts.
 */
public class StringUtil {
	private StringUtil() {
	}

	/** Text of a script value; "" where the script left none (null or None). */
	public static String asString(Object value) {
		return value == null || value == Py.None ? "" : value.toString();
	}

	/** Text of a loaded page. */
	public static String fromBytes(byte[] bytes) {
		return new String(bytes);
	}

	/** Whether the value holds nothing: null, empty or only blanks. */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** The error with its stack trace, as text. */
	public static String getStackTrace(Throwable error) {
		StringWriter text = new StringWriter();
		error.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
