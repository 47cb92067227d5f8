package com.cynedor;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class DatabaseTest {
	private static BaseDatabase open() throws Exception {
		File dir = Files.createTempDirectory("db").toFile();
		return new BaseDatabase(dir + File.separator + "items", 0, true, "ITEMS");
	}

	@Test
	public void runsGivenSqlAndCountsWithoutMovingTheCursor() throws Exception {
		BaseDatabase db = open();
		assertTrue(db.isConnected());
		db.executeAll(new String[] { "CREATE TABLE ITEMS (ID INT, NAME VARCHAR(20))",
				"INSERT INTO ITEMS VALUES (1, 'a')", "INSERT INTO ITEMS VALUES (2, " + db.quote(db.escape("O'Brien")) + ")" });
		ResultSet rs = db.query("SELECT ID, NAME FROM ITEMS ORDER BY ID");
		assertEquals(2, db.rowCount(rs));
		assertTrue(rs.next());
		assertEquals(2, db.count(rs));
		String[][] rows = db.readRows(rs);
		assertEquals(2, rows.length);
		assertEquals("O'Brien", rows[1][1]);
		assertEquals("ID", db.getKeyColumn());
		assertTrue(db.getDirectory().endsWith(File.separator));
	}

	@Test(expected = SQLException.class)
	public void blankStatementGivesTheDatabasesError() throws Exception {
		open().execute("");
	}

	@Test
	public void connectsLaterWhereTheSettingGivesTheLocation() throws Exception {
		BaseDatabase db = new BaseDatabase(Files.createTempDirectory("db") + File.separator, 1, false, "X");
		assertFalse(db.isConnected());
		db.setOption("jdbc:hsqldb:mem:later");
		assertTrue(db.isConnected());
	}
}
