/*
 * Checks the static key-building helpers of KeyTable, the column sizes and maximum lengths it
 * reports, and that searchRecords builds and runs its query for three kinds of search value
 * without throwing.
 */
package com.cynedor;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class KeyTableTest {
	@BeforeClass
	public static void dataDirectory() throws Exception {
		MainWindowTest.dataDirectory();
	}

	@Test
	public void keysJoinTableAndIndex() {
		assertEquals("12-BOOK", KeyTable.makeKey(12, "BOOK"));
		assertEquals("5-7", KeyTable.makeKey(5, 7));
		assertEquals("BOOK-3", KeyTable.makeIndexedKey("BOOK", 3));
		// The index part "007" comes back as "7", so leading zeros are dropped when keys are
		// joined.
		assertEquals("T-7", KeyTable.joinKey("T", "007"));
	}

	@Test
	public void columnSizesComeFromTheirTables() {
		KeyTable table = new KeyTable();
		assertEquals(128, table.getColumnSize(1));
		assertEquals(75, table.getColumnSize(2));
		// Maximum lengths are looked up by their own column numbers, separately from
		// getColumnSize.
		assertEquals(256, table.getMaxLength(0));
		assertEquals(32, table.getMaxLength(6));
		assertEquals(75, table.getMaxLength(7));
	}

	/**
	 * Makes a partial-match criterion on the single column "X" with the given value and operator.
	 */
	private static SearchElement element(String value, String operator) {
		SearchElement e = new SearchElement();
		e.columns = new String[] { "X" };
		e.value = value;
		e.operator = operator;
		e.partialMatch = true;
		return e;
	}

	@Test
	public void searchBranchesBuildTheirSqlWithoutThrowing() {
		KeyTable table = new KeyTable();
		// A lone wildcard, a comma-separated list and an embedded wildcard each take a different
		// branch; the list is paired with an empty operator.
		String[] values = { "*", "a, b", "a*b" };
		for (int i = 0; i < values.length; i++) {
			Vector search = new Vector();
			search.addElement(element(values[i], i == 1 ? "" : "="));
			String[][] rows = table.searchRecords(search, new int[] { 1 });
			// This passes for null or for any array, so the test only proves that no exception was
			// thrown.
			assertTrue(rows == null || rows.length >= 0);
		}
	}
}
