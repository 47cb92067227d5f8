/*
 * Nine named debug channels, each wrapping a java.util.logging Logger called "com.cynedor." plus
 * the channel name. debug picks the level per call: WARNING when a cause is given, otherwise INFO
 * while the cynedor.debug system property is true and FINE when it is not. Under the logging
 * defaults FINE is not printed, so plain messages stay hidden until debug is switched on.
 */
package com.cynedor;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Named debug channels of the program, written through java.util.logging.
 */
public class Log {
	public static final Log logger = new Log("logger");
	public static final Log debugLog = new Log("debug");
	public static final Log trace = new Log("trace");
	public static final Log general = new Log("general");
	public static final Log database = new Log("database");
	public static final Log errorLog = new Log("errorLog");
	public static final Log error = new Log("error");
	public static final Log updates = new Log("updates");
	public static final Log activity = new Log("activity");

	private final Logger channel;

	private Log(String name) {
		// The name prefix lets handlers attach by name; DatabaseTest listens on
		// "com.cynedor.database", the logger of the database channel.
		channel = Logger.getLogger("com.cynedor." + name);
	}

	/** Whether debug output is switched on (-Dcynedor.debug=true). */
	public static boolean isDebug() {
		return Boolean.getBoolean("cynedor.debug");
	}

	public void debug(Object message) {
		debug(message, null);
	}

	public void debug(Object message, Throwable cause) {
		// A cause always wins: an exception logs at WARNING even when debug is off.
		Level level = cause != null ? Level.WARNING : isDebug() ? Level.INFO : Level.FINE;
		// String.valueOf turns a null message into the text "null" rather than failing.
		channel.log(level, String.valueOf(message), cause);
	}
}
