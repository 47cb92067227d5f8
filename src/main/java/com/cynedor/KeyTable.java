package com.cynedor;
import java.util.Date;

public class KeyTable extends BaseDatabase {
	private static String databaseName;
	private static String baseTableSql[];
	private static String columnNames[];
	private static String catalogTableSql[];
	private static String columnLabels[];
	private static String hashKeys[];
	private static String folderTableSql[];
	private static String keywordTableSql[];
	private static String indexSql[];
	private static String partTableSql[];
	private static String authorTableSql[];
	private static String linkTableSql[];
	private static String bookTableSql[];
	private static String tagTableSql[];
	private static String messages[];
	private static String dateStamps[];
	private static String extras[];
	private static final String sources[];

	static {
		String[] station = new String[110];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		sources = station;
		databaseName = new String(sources[109]);

		station = new String[3];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		baseTableSql = station;

		// entries 10 and 29 are shared with the main table
		station = new String[55];
		for (int i = 0; i < station.length; i++) {
			if (i == 10) {
				station[i] = sources[1];
			} else if (i == 29) {
				station[i] = sources[25];
			} else {
				station[i] = xorDecode(prepareChars(""));
			}
		}
		columnNames = station;

		station = new String[2];
		station[0] = xorDecode(prepareChars(""));
		// number appended after each entry of columnNames; 0 means none
		int[] numbers = {
				256, 128, 75, 128, 32, 32, 32, 12, 32, 6,
				25, 13, 16, 32, 32, 0, 0, 0, 0, 0,
				0, 0, 256, 1, 1, 1, 4096, 0, 64, 0,
				1, 1, 0, 128, 256, 128, 256, 256, 256, 256,
				256, 256, 256, 256, 256, 256, 256, 256, 256, 256,
				256, 256, 256, 256, 256 };
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < columnNames.length; i++) {
			buffer.append(xorDecode(prepareChars(""))).append(columnNames[i]);
			if (numbers[i] != 0) {
				buffer.append(xorDecode(prepareChars(""))).append(numbers[i]);
			}
		}
		station[1] = buffer.append(xorDecode(prepareChars(""))).append("").toString();
		catalogTableSql = station;

		// the last entry is shared with the main table
		station = new String[122];
		for (int i = 0; i < station.length; i++) {
			if (i == 121) {
				station[i] = sources[25];
			} else {
				station[i] = xorDecode(prepareChars(""));
			}
		}
		columnLabels = station;

		station = new String[2];
		station[0] = xorDecode(prepareChars(""));
		// numbers between the entries of columnLabels repeat in this order; the last one is 32
		int[] pattern = { 256, 128, 32, 75 };
		buffer = new StringBuffer();
		for (int i = 0; i < columnLabels.length; i++) {
			buffer.append(xorDecode(prepareChars(""))).append(columnLabels[i]);
			if (i < columnLabels.length - 1) {
				buffer.append(xorDecode(prepareChars(""))).append(
						i == columnLabels.length - 2 ? 32 : pattern[i % 4]);
			}
		}
		station[1] = buffer.append(xorDecode(prepareChars(""))).append("").toString();
		hashKeys = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		folderTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		keywordTableSql = station;

		station = new String[3];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		indexSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		partTableSql = station;

		station = new String[9];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		authorTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		linkTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		bookTableSql = station;

		station = new String[4];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		tagTableSql = station;

		station = new String[2];
		for (int i = 0; i < station.length; i++) {
			station[i] = xorDecode(prepareChars(""));
		}
		messages = station;

		// the last entry carries the current time
		station = new String[3];
		station[0] = xorDecode(prepareChars(""));
		station[1] = xorDecode(prepareChars(""));
		buffer = new StringBuffer();
		station[2] = buffer.append(xorDecode(prepareChars(""))).append(new Date().getTime()).append("").toString();
		dateStamps = station;

		// entries 10 and 12 are shared with the main table
		station = new String[14];
		for (int i = 0; i < station.length; i++) {
			if (i == 10) {
				station[i] = sources[18];
			} else if (i == 12) {
				station[i] = sources[20];
			} else {
				station[i] = xorDecode(prepareChars(""));
			}
		}
		extras = station;
	}
}
