package com.cynedor;

import java.awt.Point;
import java.util.Vector;

/**
 * A search as the result table keeps it: its criteria, sorting and paging.
 */
public class CacheEntry {
	public Vector columns;
	public Object filter;
	public int[] sortColumns;
	public Point position;
	public int offset;
	public int pageSize;
	public int rowCount;

	/** A copy whose criteria can grow without changing this entry's. */
	public CacheEntry copy() {
		CacheEntry entry = new CacheEntry();
		entry.columns = new Vector(columns);
		entry.filter = filter;
		entry.sortColumns = sortColumns;
		entry.position = position;
		entry.offset = offset;
		entry.pageSize = pageSize;
		entry.rowCount = rowCount;
		return entry;
	}
}
