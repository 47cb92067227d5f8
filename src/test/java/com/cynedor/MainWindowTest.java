/*
 * Drives MainWindow through opening each database kind, clicks and keys on the result table,
 * background search, save, delete, a lookup list, script conversion and the catalog's category box
 * and copy counter. The opened database is held statically in AppWindow, so each open replaces it.
 * Several tests then assign AppWindow.database directly to anonymous subclasses whose overridden
 * methods report back through the static fields counted and searched. Swing work runs through
 * invokeAndWait, and background results are awaited by polling with short sleeps.
 */
package com.cynedor;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JComboBox;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainWindowTest {
	@BeforeClass
	public static void dataDirectory() throws Exception {
		// Setting the property only when it is absent lets a value given from outside win, and
		// lets every test class share one directory.
		if (System.getProperty("cynedor.data") == null)
			System.setProperty("cynedor.data", Files.createTempDirectory("cynedor").toString());
	}

	static MainWindow open(int kind) throws Exception {
		// Each call gets a new temporary directory, so windows never share database files.
		String path = Files.createTempDirectory("kind") + File.separator + "db";
		MainWindow[] window = new MainWindow[1];
		// The window is built and opened on the Swing thread; invokeAndWait returns only once open
		// has finished, and the one-element array carries the window out of the lambda.
		SwingUtilities.invokeAndWait(() -> {
			window[0] = new MainWindow();
			window[0].open(kind, path);
		});
		return window[0];
	}

	@Test
	public void opensEachKind() throws Exception {
		assertTrue(open(MainWindow.CATALOG).getDatabase() instanceof CatalogDatabase);
		assertTrue(open(MainWindow.LIBRARY).getDatabase() instanceof LibraryDatabase);
		MainWindow window = open(MainWindow.KEY_TABLE);
		// getDatabase is read statically here, which works because the most recent open sets it.
		assertTrue(AppWindow.getDatabase() instanceof KeyTable);
		assertTrue(AppWindow.getDatabase().isConnected());
		assertSame(window, AppWindow.current());
	}

	@Test
	public void clickedResultRowShowsInTheRecordPanel() throws Exception {
		MainWindow window = open(MainWindow.KEY_TABLE);
		SearchPanel search = window.getSearchPanel();
		// Rows are 59 wide, but only the key at index 0 and the title at index 9 are filled.
		String[] row = new String[59], other = new String[59];
		row[0] = "7";
		row[9] = "Title";
		other[0] = "8";
		other[9] = "Other";
		SearchPanel.setResults(search, new String[][] { row, other });
		ClickableResultTable table = SearchPanel.getResultTable(search);
		SwingUtilities.invokeAndWait(() -> {
			// The table needs a size before getCellRect yields a cell that a click can land in.
			table.setSize(800, 400);
			java.awt.Rectangle cell = table.getCellRect(0, 0, true);
			// A single release one pixel inside cell (0,0) stands for a click on the first row.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, cell.x + 1, cell.y + 1, 1, false));
		});
		assertEquals("Title", window.getRecordPanel().getValues()[9]);
		// Space on a selected cell opens its row too
		SwingUtilities.invokeAndWait(() -> {
			// Selects the second row so that the Space release acts on "Other" rather than on the
			// row already shown.
			table.changeSelection(1, 0, false, false);
			table.processKeyEvent(new KeyEvent(table, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
		});
		assertEquals("Other", window.getRecordPanel().getValues()[9]);
	}

	@Test
	public void searchRunsInTheBackgroundAndEnds() throws Exception {
		MainWindow window = open(MainWindow.KEY_TABLE);
		SearchPanel search = window.getSearchPanel();
		SwingUtilities.invokeAndWait(() -> {
			search.getValueField().setText("x");
			search.search();
		});
		ClickableResultTable table = SearchPanel.getResultTable(search);
		// Polls for up to 100 × 50 ms = 5 seconds for the table to be re-enabled, which marks the
		// end of the search.
		for (int i = 0; i < 100 && !table.isEnabled(); i++)
			Thread.sleep(50);
		assertTrue(table.isEnabled());
		// A freshly created database has no records, so the search returns zero rows.
		assertEquals(0, SearchPanel.getRowCount(search));
	}

	@Test
	public void saveGoesToTheDatabase() throws Exception {
		MainWindow window = open(MainWindow.LIBRARY);
		boolean[] saved = new boolean[1];
		SwingUtilities.invokeAndWait(() -> saved[0] = window.save());
		// the kind's insert statement is one of the blank hidden strings: the database refuses it
		assertFalse(saved[0]);
	}

	@Test
	public void deleteClearsTheRecordPanel() throws Exception {
		MainWindow window = open(MainWindow.CATALOG);
		SwingUtilities.invokeAndWait(() -> {
			// Fills a one-value record so that delete has something to clear in field 0.
			window.getRecordPanel().setValues(new String[] { "1" });
			window.delete();
		});
		assertEquals("", window.getRecordPanel().getValues()[0]);
	}

	@Test
	public void lookupListLoadsAndFormTakesTheFocus() throws Exception {
		MainWindow window = open(MainWindow.KEY_TABLE);
		ListStore list = new ListStore();
		SwingUtilities.invokeAndWait(() -> {
			window.setVisible(true);
			list.load("X");
			window.getRecordPanel().focusLater();
		});
		// Polls for up to 40 × 50 ms = 2 seconds for the loading indicator to hide.
		for (int i = 0; i < 40 && list.indicator.isVisible(); i++)
			Thread.sleep(50);
		assertFalse(list.indicator.isVisible());
		assertTrue(list.getModel() instanceof javax.swing.DefaultListModel);
		Thread.sleep(1000);
		// An empty invokeAndWait after the pause lets events queued earlier run, including the
		// focus request from focusLater, before focus is checked.
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(window.getRecordPanel().inputField.isFocusOwner());
		// Disposes the window, which this test alone made visible.
		window.dispose();
	}

	@Test
	public void convertScriptWritesTheOutputFile() throws Exception {
		MainWindow window = open(MainWindow.LIBRARY);
		File in = File.createTempFile("script", ".py");
		Files.write(in.toPath(), "x = 1\n".getBytes());
		File out = new File(in.getPath() + ".out");
		// Pre-filling the output with "old" lets the assertion show that convertScript overwrote
		// the file.
		Files.write(out.toPath(), "old".getBytes());
		((LibraryDatabase) AppWindow.getDatabase()).convertScript(in.getPath(), out.getPath());
		assertFalse(new String(Files.readAllBytes(out.toPath())).equals("old"));
	}

	/**
	 * Holds the name last passed to the overridden incrementCounter.
	 */
	private static String[] counted = new String[1];

	/**
	 * A catalog whose category list is always just "Poetry" and whose counter only records the
	 * name and reports success.
	 */
	private static CatalogDatabase countingCatalogWithCategory() throws Exception {
		return new CatalogDatabase(Files.createTempDirectory("kind") + File.separator + "db") {
			public Vector listValues() {
				Vector categories = new Vector();
				categories.add("Poetry");
				return categories;
			}

			public boolean incrementCounter(String name) {
				counted[0] = name;
				return true;
			}
		};
	}

	@Test
	public void categoryBoxOffersTheCataloguesCategories() throws Exception {
		AppWindow.database = countingCatalogWithCategory();
		JComboBox box = (JComboBox) ((CatalogDatabase) AppWindow.database).createComponent(35);
		// "Poetry" sits at index 1, so the box puts one entry ahead of the listed categories.
		assertEquals("Poetry", box.getItemAt(1));
	}

	@Test
	public void addCopyCountsTheShownRecordByItsImportKey() throws Exception {
		MainWindow window = open(MainWindow.CATALOG);
		// Replacing the database after open makes addCopy call the counting catalog.
		AppWindow.database = countingCatalogWithCategory();
		// Only index 18 is set, and addCopy is expected to pass it on as the import key.
		String[] values = new String[97];
		values[18] = "K7";
		window.getRecordPanel().setValues(values);
		assertTrue(window.addCopy());
		assertEquals("K7", counted[0]);
	}

	/**
	 * Set by the overridden query methods on the search thread and polled by searchFor.
	 */
	private static SearchElement searched;

	private static void searchFor(MainWindow window, Database kind) throws Exception {
		AppWindow.database = kind;
		SearchPanel search = window.getSearchPanel();
		searched = null;
		SwingUtilities.invokeAndWait(() -> {
			search.getValueField().setText("Dune");
			// Picks column 9; the criterion must carry that column's label as its first column.
			search.getColumnBox().setSelectedIndex(9);
			search.search();
		});
		for (int i = 0; i < 100 && searched == null; i++)
			Thread.sleep(50);
		assertEquals("Dune", searched.value);
		assertEquals(search.getColumnBox().getItemAt(9), searched.columns[0]);
	}

	@Test
	public void searchRunsTheOpenKindsOwnSearch() throws Exception {
		String path = Files.createTempDirectory("kind") + File.separator + "db";
		// The catalog searches through queryRows and the library through selectRows; each override
		// captures the last criterion and returns no rows.
		searchFor(open(MainWindow.CATALOG), new CatalogDatabase(path) {
			public String[][] queryRows(Vector fields, int[] indices) {
				searched = (SearchElement) fields.lastElement();
				return null;
			}
		});
		searchFor(open(MainWindow.LIBRARY), new LibraryDatabase(path) {
			public String[][] selectRows(Vector criteria, int[] sortCriteria) {
				searched = (SearchElement) criteria.lastElement();
				return null;
			}
		});
	}
}
