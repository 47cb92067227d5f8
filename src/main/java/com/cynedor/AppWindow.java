package com.cynedor;

import javax.swing.JFrame;

/**
 * The running program as the importers and the search see it: the window
 * and the database that is open in it. {@link MainWindow} is the one kind.
 */
public abstract class AppWindow extends JFrame {
	private static AppWindow current;
	protected static Database database;

	protected AppWindow(String title) {
		super(title);
		current = this;
	}

	public static AppWindow current() {
		return current;
	}

	/** The database that is open, or null. */
	public static Database getDatabase() {
		return database;
	}

	/** Name of the search column with the given number. */
	public abstract String getString(int index);

	/** Show the database's current state again. */
	public abstract void refresh();
}
