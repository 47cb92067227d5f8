package com.cynedor;

import java.awt.Point;
import java.util.Vector;

import javax.swing.SwingUtilities;

class SearchTask extends BackgroundTask
{

	int attempts;

	private static final String[] lookupKeys;
	private final SearchPanel host;

	SearchTask(SearchPanel host)
	{
		this.host = host;
		attempts = 0;
	}

	public Object runInBackground()
	{
		try
		{

			//NOTE: when this method returns, we set the filter, sort columns, record count
			//	store this into the cache for the resultTable of this panel

			attempts = 0;
			CacheEntry entry = SearchPanel.getResultTable(host).getRecordSource().getEntry();
			newEntry:
			{
				if (entry == null)
				{
					//we have no entry to start from
					entry = new CacheEntry();
					entry.position = new Point(0, 0);
					entry.columns = new Vector();
					if (!AppSettings.useCache)
						break newEntry;
				}

				//create a new entry
				entry = entry.copy();
				entry.position = new Point(0, 0);
				entry.offset = 0;
			}

			//set the columns for the entry, then replace the entry into the cache

			entry.filter = SearchPanel.getFilter(host);
			entry.sortColumns = SearchPanel.getSortColumns(host);

			SearchElement column = new SearchElement();
			column.columns = SearchPanel.getColumnNames(host);
			column.value = SearchPanel.getValue(host);
			column.operator = SearchPanel.getOperator(host);

			if (column.columns[0].equals(AppWindow.current().getString(0))
					|| column.columns[0].equals(AppWindow.current().getString(1))
					|| column.columns[0].equals(AppWindow.current().getString(3))
					|| column.columns[0].equals(AppWindow.current().getString(35))
					|| column.columns[0].equals(AppWindow.current().getString(2))
					|| column.columns[0].equals(AppWindow.current().getString(36))
					|| column.columns[0].equals(AppWindow.current().getString(37))
					|| column.columns[0].equals(AppWindow.current().getString(38))
					|| column.columns[0].equals(AppWindow.current().getString(39))
					|| column.columns[0].equals(AppWindow.current().getString(40))
					|| column.columns[0].equals(AppWindow.current().getString(41))
					|| column.columns[0].equals(AppWindow.current().getString(42))
					|| column.columns[0].equals(AppWindow.current().getString(43))
					|| column.columns[0].equals(AppWindow.current().getString(44))
					|| column.columns[0].equals(AppWindow.current().getString(45))
					|| column.columns[0].equals(AppWindow.current().getString(26)))
			{
				column.partialMatch = true;
			}
			entry.columns.addElement(column);
			String[][] rows;

			Database database = AppWindow.getDatabase();
			rows = database instanceof CatalogDatabase
					? ((CatalogDatabase) database).queryRows(entry.columns, SearchPanel.getSortColumns(host))
					: database instanceof LibraryDatabase
							? ((LibraryDatabase) database).selectRows(entry.columns, SearchPanel.getSortColumns(host))
							: ((KeyTable) database).searchRecords(
									entry.columns, SearchPanel.getSortColumns(host));

			if (!isCancelled())
			{
				if (rows != null)
				{
					SearchPanel.setTotal(host, rows.length);
					SearchPanel.setResults(host, rows);
				}

				entry.pageSize = SearchPanel.getPageSize(host);

				//get the row count
				entry.rowCount = SearchPanel.getRowCount(host);

				SearchPanel.getResultTable(host).getRecordSource().setEntry(entry);
			}

		}
		catch (Exception ex)
		{
			Log.logger.debug(ex, ex);

		}

		return null;
	}

	public void onComplete()
	{

		if (isCancelled())
		{
			SearchPanel.getResultTable(host).setBusy(false);
			SearchPanel.getResultTable(host).setLoading(false);
			return;
		}

		Object[] arguments = new Object[1];
		arguments[0] = new Integer(SearchPanel.getRowCount(host));
		SearchPanel.getStatusBar(host).setStatus(lookupKeys[2], arguments);

		if (SearchPanel.getRowCount(host) == 0)
		{
			SearchPanel.getStatusBar(host).setStatus(lookupKeys[3]);
			if (!SearchPanel.isQuiet(host))
				MessageDialog.show(
					SearchPanel.getResultTable(host),
					SearchPanel.getStatusBar(host),
					SearchPanel.getMessages().getMessage(lookupKeys[1]),
					SearchPanel.getTitles().getMessage(lookupKeys[0]));

			if (SearchPanel.getLoader(host) == null)
			{
				SearchPanel.getResultTable(host).setBusy(false);
				SearchPanel.getResultTable(host).setLoading(false);
				return;
			}
			SearchPanel.getLoader(host).start();

			if (!AppSettings.useCache)
			{
				SearchPanel.getResultTable(host).setBusy(false);
				SearchPanel.getResultTable(host).setLoading(false);
				return;
			}
		}

		SearchPanel.setRunning(host, true);
		SwingUtilities.invokeLater(new RefreshRunnable(this));

		SearchPanel.getResultTable(host).setBusy(false);
		SearchPanel.getResultTable(host).setLoading(false);

	} // onComplete()

	static
	{
		// the keys are stored XOR-encoded
		String s[] = new String[4];
		s[0] = decode("");
		s[1] = decode("");
		s[2] = decode("");
		s[3] = decode("");
		lookupKeys = s;
	}

	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 127;
					break;
				case 1:
					key = 117;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 115;
					break;
				default:
					key = 119;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static SearchPanel hostOf(SearchTask task)
	{
		return task.host;
	}
}
