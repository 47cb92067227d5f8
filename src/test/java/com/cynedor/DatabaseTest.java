/*
 * JUnit tests of Database against fresh temporary directories, and of the three kinds'
 * updateRecord and hasEntry, checked through the SQL they log on the database channel.
 */
package com.cynedor;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatabaseTest {
	@BeforeClass
	public static void dataDirectory() throws Exception {
		// Uses the same data directory setup as MainWindowTest.
		MainWindowTest.dataDirectory();
	}

	private static Database open() throws Exception {
		File dir = Files.createTempDirectory("db").toFile();
		// Each call opens a new database in a new temporary directory, so tests share no data.
		return new Database(dir + File.separator + "items", 0, true, "ITEMS");
	}

	@Test
	public void runsGivenSqlAndCountsWithoutMovingTheCursor() throws Exception {
		Database db = open();
		assertTrue(db.isConnected());
		// The second name goes through escape and then quote, and must read back unchanged below.
		db.executeAll(new String[] { "CREATE TABLE ITEMS (ID INT, NAME VARCHAR(20))",
				"INSERT INTO ITEMS VALUES (1, 'a')", "INSERT INTO ITEMS VALUES (2, " + db.quote(db.escape("O'Brien")) + ")" });
		ResultSet rs = db.query("SELECT ID, NAME FROM ITEMS ORDER BY ID");
		assertEquals(2, db.rowCount(rs));
		assertTrue(rs.next());
		// The same count after next shows that rowCount does not move the cursor.
		assertEquals(2, db.rowCount(rs));
		String[][] rows = db.readRows(rs);
		// Both rows come back even though the cursor already moved past the first.
		assertEquals(2, rows.length);
		assertEquals("O'Brien", rows[1][1]);
		assertEquals("ID", db.getKeyColumn());
		assertTrue(db.getDirectory().endsWith(File.separator));
	}

	@Test(expected = SQLException.class)
	public void blankStatementGivesTheDatabasesError() throws Exception {
		// An empty statement is passed on and fails with the database's own SQLException.
		open().execute("");
	}

	@Test
	public void connectsLaterWhereTheSettingGivesTheLocation() throws Exception {
		// The database stays unconnected until setOption gives it a JDBC location, here an
		// in-memory HSQLDB.
		Database db = new Database(Files.createTempDirectory("db") + File.separator, 1, false, "X");
		assertFalse(db.isConnected());
		db.setOption("jdbc:hsqldb:mem:later");
		assertTrue(db.isConnected());
	}

	/** The statements that a job hands to the database. */
	static List<String> statements(Runnable job) {
		Logger log = Logger.getLogger("com.cynedor.database");
		List<String> sql = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// Records that carry a throwable are error reports, not statements, so they are
				// left out.
				if (record.getThrown() == null)
					sql.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// ALL lets the FINE records through even when cynedor.debug is off; the level is left at
		// ALL afterwards.
		log.setLevel(Level.ALL);
		log.addHandler(handler);
		try {
			job.run();
		} finally {
			// The handler is removed even when the job throws, so it cannot catch statements from
			// later tests.
			log.removeHandler(handler);
		}
		return sql;
	}

	private static String path() throws Exception {
		return Files.createTempDirectory("kind") + File.separator + "db";
	}

	@Test
	public void savesKeepTheValuesOfColumnsWithoutWidth() throws Exception {
		CatalogDatabase catalogue = new CatalogDatabase(path());
		// Only the column under test is filled; the other entries stay null.
		String[] values = new String[97];
		values[84] = "kept";
		assertTrue(statements(() -> catalogue.updateRecord(values)).get(0).contains("'kept'"));

		LibraryDatabase library = new LibraryDatabase(path());
		String[] record = new String[59];
		record[2] = "";
		record[45] = "kept";
		assertTrue(statements(() -> library.updateRecord(record)).get(0).contains("'kept'"));
		// the duplicate check of a new record looks for the name as it is stored
		assertEquals(FileNameUtil.encode("O'Brien"), statements(() -> library.hasEntry("O'Brien")).get(0));

		KeyTable table = new KeyTable(path());
		String[] fields = new String[55];
		fields[46] = "kept";
		assertTrue(statements(() -> table.updateRecord(fields)).get(0).contains("'kept'"));
	}
}
