package com.cynedor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Loads pages and files for the importers, one load at a time, sending the
 * referer that was set for the next loads.
 */
public class Downloader {
	private static String referer;

	/** Sends the referer with the next loads. */
	public static void setReferer(String value) {
		referer = value;
	}

	/** Sends no referer with the next loads. */
	public static void resetReferer() {
		referer = null;
	}

	/** Waits until a load that runs in another thread has ended. */
	public static synchronized void blockForLoad() {
	}

	/** Content of the URL. */
	public static synchronized byte[] load(URL url) throws IOException {
		try (InputStream in = open(url, null).getInputStream()) {
			return in.readAllBytes();
		}
	}

	/** Content the URL answers to the data posted to it; a referer given here goes before the one set. */
	public static synchronized byte[] loadWithData(URL url, String from, String data) throws IOException {
		URLConnection connection = open(url, from);
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(data.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}

	/** Saves the content of the URL in the file. */
	public static synchronized void saveToFile(URL url, String file) throws IOException {
		try (InputStream in = open(url, null).getInputStream()) {
			Files.copy(in, Paths.get(file), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private static URLConnection open(URL url, String from) throws IOException {
		URLConnection connection = url.openConnection();
		String sent = StringUtil.isEmpty(from) ? referer : from;
		if (!StringUtil.isEmpty(sent))
			connection.setRequestProperty("Referer", sent);
		return connection;
	}
}
