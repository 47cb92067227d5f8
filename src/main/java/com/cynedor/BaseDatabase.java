package com.cynedor;

/**
 * The name under which the database kinds extend {@link Database}.
 */
public class BaseDatabase extends Database {
	public BaseDatabase(String path, int type, boolean local, String tableName) {
		super(path, type, local, tableName);
	}
}
