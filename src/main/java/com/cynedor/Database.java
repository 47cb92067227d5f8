package com.cynedor;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * JDBC base of the database kinds: an embedded HSQLDB file database, or the
 * JDBC URL that a setting names, with one statement whose result sets can be
 * counted and read again.
 */
public class Database {
	protected Connection connection;
	protected Statement statement;
	protected DatabaseMetaData metaData;
	protected ResultSet results;
	protected ResultSet resultSet;
	protected final int type;
	protected final String tableName;
	private String path;

	/**
	 * @param path  file path of the database; a path that ends with a separator gets a file named after the type
	 * @param type  kind of the database
	 * @param local true to open the file now, false when a setting gives the location later
	 * @param tableName name of the main table
	 */
	public Database(String path, int type, boolean local, String tableName) {
		this.type = type;
		this.tableName = tableName;
		if (path.endsWith(File.separator))
			path += "db" + type;
		this.path = path;
		if (local)
			setOption(path);
	}

	/** Connect to a JDBC URL, or to the HSQLDB file database at a path. */
	public void setOption(String location) {
		close();
		String url = location;
		if (!location.startsWith("jdbc:")) {
			path = new File(location).getAbsolutePath();
			url = "jdbc:hsqldb:file:" + path + ";shutdown=true";
		}
		try {
			connection = DriverManager.getConnection(url, "SA", "");
			statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			metaData = connection.getMetaData();
		} catch (SQLException e) {
			Log.database.debug(e, e);
			connection = null;
		}
	}

	public void close() {
		try {
			if (connection != null)
				connection.close();
		} catch (SQLException e) {
			Log.database.debug(e, e);
		}
		connection = null;
	}

	public boolean isConnected() {
		return connection != null;
	}

	public boolean isReadOnly() {
		try {
			return connection.isReadOnly();
		} catch (SQLException e) {
			Log.database.debug(e, e);
			return true;
		}
	}

	public String getPath() {
		return path;
	}

	/** Directory of the database file, ending with a separator. */
	public String getDirectory() {
		return new File(path).getAbsoluteFile().getParent() + File.separator;
	}

	public ResultSet query(String sql) throws SQLException {
		Log.database.debug(sql);
		statement.execute(sql);
		return statement.getResultSet();
	}

	public boolean execute(String sql) throws SQLException {
		Log.database.debug(sql);
		return statement.execute(sql);
	}

	public void executeAll(String[] sql) throws SQLException {
		for (int i = 0; i < sql.length; i++)
			execute(sql[i]);
	}

	/** Columns of a table, as DatabaseMetaData.getColumns gives them. */
	public ResultSet getColumns(String table) {
		try {
			return metaData.getColumns(null, null, table, null);
		} catch (SQLException e) {
			Log.database.debug(e, e);
			return null;
		}
	}

	/** Name of the main table's first column. */
	public String getKeyColumn() {
		try {
			ResultSet rs = getColumns(tableName);
			return rs.next() ? rs.getString("COLUMN_NAME") : "";
		} catch (SQLException e) {
			Log.database.debug(e, e);
			return "";
		}
	}

	/** Number of rows in the result set; the cursor stays where it was. */
	public int rowCount(ResultSet rs) throws SQLException {
		int row = rs.getRow();
		int count = rs.last() ? rs.getRow() : 0;
		if (row == 0)
			rs.beforeFirst();
		else
			rs.absolute(row);
		return count;
	}

	/** The rows from the cursor's row to the last one, each column as a string. */
	public String[][] readRows(ResultSet rs) throws SQLException {
		Vector rows = new Vector();
		if (rs.getRow() == 0 && !rs.next())
			return new String[0][];
		ResultSetMetaData md = rs.getMetaData();
		int columns = md.getColumnCount();
		do {
			String[] row = new String[columns];
			for (int i = 0; i < columns; i++)
				row[i] = rs.getString(i + 1);
			rows.addElement(row);
		} while (rs.next());
		String[][] table = new String[rows.size()][];
		rows.copyInto(table);
		return table;
	}

	/** The rows of the last count or search, from its first row. */
	public String[][] getRows() {
		try {
			return readRows(results);
		} catch (SQLException e) {
			Log.database.debug(e, e);
			return new String[0][];
		}
	}

	/** Double the single quotes so that the value can stand in a SQL string. */
	public String escape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String quote(String value) {
		return value == null ? "NULL" : "'" + value + "'";
	}

	/** Base check of a new entry's name: it is not blank. */
	public boolean checkEntry(String name) {
		return name != null && name.trim().length() > 0;
	}

	/** A name holds no control characters. */
	public boolean checkName(String name) {
		for (int i = 0; i < name.length(); i++)
			if (Character.isISOControl(name.charAt(i)))
				return false;
		return true;
	}
}
