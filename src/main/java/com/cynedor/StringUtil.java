package com.cynedor;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.python.core.Py;

/**
 * Text helpers: script values as text, empty values, error texts.
 */
public class StringUtil {
	protected StringUtil() {
	}

	/** Text of a script value; "" where the script left none (null or None). */
	public static String asString(Object value) {
		return value == null || value == Py.None ? "" : value.toString();
	}

	/** Text of a loaded page. */
	public static String fromBytes(byte[] bytes) {
		return new String(bytes);
	}

	public static String consume(byte[] bytes) {
		return fromBytes(bytes);
	}

	public static String validate(byte[] bytes) {
		return fromBytes(bytes);
	}

	/** Whether the value holds nothing: null, empty or only blanks. */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	public static boolean isBlank(String value) {
		return isEmpty(value);
	}

	/** Whether a search value stands for "no value". */
	public static boolean isNullMarker(String value) {
		return isEmpty(value);
	}

	/** Whether a lookup column still holds its default, i.e. no value. */
	public static boolean isDefault(String value) {
		return isEmpty(value);
	}

	public static boolean isNumeric(String value) {
		return isDefault(value);
	}

	public static boolean isYear(String value) {
		return isDefault(value);
	}

	/** The error with its stack trace, as text. */
	public static String getStackTrace(Throwable error) {
		StringWriter text = new StringWriter();
		error.printStackTrace(new PrintWriter(text));
		return text.toString();
	}

	public static String describe(Throwable error) {
		return getStackTrace(error);
	}
}
