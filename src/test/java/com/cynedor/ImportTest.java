/*
 * Checks that the three importers and the window's own import thread finish against an empty
 * source, and how a source record behaves when nothing is configured for it. One shared data
 * directory is set before any test, and every window comes from MainWindowTest.open on its own
 * fresh temporary database.
 */
package com.cynedor;

import static org.junit.Assert.*;

import javax.swing.DefaultListModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImportTest {
	@BeforeClass
	public static void dataDirectory() throws Exception {
		MainWindowTest.dataDirectory();
	}

	private static MainWindow open(int kind) throws Exception {
		return MainWindowTest.open(kind);
	}

	/**
	 * Builds a one-row table holding key "K1" with status 5, so a test can tell whether an import
	 * rewrote the row's status.
	 */
	private static ImportTable keys() {
		DefaultListModel<ListItem> rows = new DefaultListModel<>();
		rows.addElement(new ListItem("K1", 5));
		return new ImportTable(rows);
	}

	@Test
	public void batchImportsMarkTheKeysThatNoSourceGivesAsFailed() throws Exception {
		FieldRecord sources = new FieldRecord("source.");
		// Each importer gets its own table, so one importer's result cannot hide another's.
		ImportTable[] tables = { keys(), keys(), keys() };
		MainWindow window = open(MainWindow.CATALOG);
		// The three importers are called with different pairs of boolean flags, each on a window
		// of the matching kind.
		new RecordImporter().runBatchImport(sources, tables[0], true, false, new ProgressDialog(window, "", null));
		window = open(MainWindow.KEY_TABLE);
		new ScriptImporter().importAll(sources, tables[1], true, true, new ProgressDialog(window, "", null));
		window = open(MainWindow.LIBRARY);
		new LibraryImporter().importRecords(sources, tables[2], false, false, new ProgressDialog(window, "", null));
		// Every row started at status 5, so reading 0 here shows that each importer rewrote its
		// key's status.
		for (int i = 0; i < tables.length; i++)
			assertEquals(0, tables[i].getModel().getElementAt(0).getStatus());
	}

	@Test
	public void importsFromTheDatabaseEndFromTheWindow() throws Exception {
		int[] kinds = { MainWindow.CATALOG, MainWindow.KEY_TABLE, MainWindow.LIBRARY };
		for (int i = 0; i < kinds.length; i++) {
			Thread run = open(kinds[i]).runImport(null);
			// The wait is capped at 20 seconds so that an import that hangs fails the test instead
			// of blocking it; isAlive then shows whether the thread ended.
			run.join(20000);
			assertFalse(run.isAlive());
		}
	}

	@Test
	public void sourceRecordReloadsAndOffersNoLineWithoutSettings() {
		FieldRecord sources = new FieldRecord("none.");
		int[] changes = new int[1];
		sources.addChangeListener(e -> changes[0]++);
		sources.reload();
		sources.rewind();
		// Reload and rewind together must fire exactly one change event.
		assertEquals(1, changes[0]);
		assertFalse(sources.hasMore());
		assertEquals("", sources.formatField(0, "v"));
		assertEquals("", sources.toString());
	}
}
