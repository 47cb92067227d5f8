/*
 * The search panel: a value field, a column box, a list of lookup values for the chosen column,
 * and a result table. Search starts a SearchTask, which reads the value, column and paging through
 * the static accessors and hands rows back through setResults. A click on a result row passes that
 * row's values, wrapped in a Record, to the listener.
 */
package com.cynedor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The search: a value, the column to look in, the lookup values of that column,
 * and the result table whose rows open in the record panel when clicked.
 * {@link SearchTask} reads and sets it through the static members.
 */
public class SearchPanel extends JPanel {
	/** The line under the results. */
	public static class StatusBar extends JLabel {
		/**
		 * The key is looked up in Config, and the key itself is shown when no text is found.
		 */
		public void setStatus(String key) {
			setText(Config.getValue(key, key));
		}

		public void setStatus(String key, Object[] arguments) {
			setText(Config.format(key, arguments));
		}
	}

	/** The texts of the search's messages, from the settings. */
	public static class Messages {
		public String getMessage(String key) {
			return Config.getValue(key, key);
		}
	}

	private final String[] header;
	private final JComboBox columnBox;
	private final JTextField valueField = new JTextField(20);
	private final ListStore valueList = new ListStore();
	private final ClickableResultTable resultTable = new ClickableResultTable(new RecordSource());
	private final StatusBar statusBar = new StatusBar();
	private final int pageSize = 50;
	private BackgroundTask loader;
	/**
	 * The rows last set by setResults; a click indexes into this array, so it must match what the
	 * table shows.
	 */
	private String[][] rows = new String[0][];
	private int total;
	private boolean running;

	public SearchPanel(String[] header, SelectionListener listener) {
		super(new BorderLayout());
		this.header = header;
		columnBox = new JComboBox(header);
		JButton searchButton = new JButton("Search");
		JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fields.add(valueField);
		fields.add(columnBox);
		fields.add(searchButton);
		fields.add(valueList.indicator);
		// The lookup list's indicator starts inactive.
		valueList.indicator.setActive(false);
		add(fields, BorderLayout.NORTH);
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(valueList), new JScrollPane(resultTable)),
				BorderLayout.CENTER);
		add(statusBar, BorderLayout.SOUTH);
		searchButton.addActionListener(e -> search());
		valueField.addActionListener(e -> search());
		// Choosing a column loads that column's lookup values into the list.
		columnBox.addActionListener(e -> valueList.load((String) columnBox.getSelectedItem()));
		// The guard skips the null selection that a cleared list reports.
		valueList.addListSelectionListener(e -> {
			if (valueList.getSelectedValue() != null)
				valueField.setText(valueList.getSelectedValue().toString());
		});
		resultTable.addClickListener(e -> listener.onRecordSelected(new Record(rows[e.getRow()])));
	}

	/** Runs the search in the background; the rows show when it ends. */
	public void search() {
		// The table is marked busy and disabled before the task starts.
		resultTable.setBusy(true);
		resultTable.setLoading(true);
		new SearchTask(this).start();
	}

	public JTextField getValueField() {
		return valueField;
	}

	public JComboBox getColumnBox() {
		return columnBox;
	}

	static ClickableResultTable getResultTable(SearchPanel panel) {
		return panel.resultTable;
	}

	static StatusBar getStatusBar(SearchPanel panel) {
		return panel.statusBar;
	}

	/**
	 * The search looks in one column, the one chosen in the box.
	 */
	static String[] getColumnNames(SearchPanel panel) {
		return new String[] { String.valueOf(panel.columnBox.getSelectedItem()) };
	}

	static String getValue(SearchPanel panel) {
		return panel.valueField.getText();
	}

	static String getOperator(SearchPanel panel) {
		return "=";
	}

	static Object getFilter(SearchPanel panel) {
		return panel.valueField.getText();
	}

	/**
	 * Null gives no sort columns.
	 */
	static int[] getSortColumns(SearchPanel panel) {
		return null;
	}

	static int getPageSize(SearchPanel panel) {
		return panel.pageSize;
	}

	static int getRowCount(SearchPanel panel) {
		return panel.rows.length;
	}

	static void setTotal(SearchPanel panel, int total) {
		panel.total = total;
	}

	static boolean isQuiet(SearchPanel panel) {
		return false;
	}

	static BackgroundTask getLoader(SearchPanel panel) {
		return panel.loader;
	}

	static void setRunning(SearchPanel panel, boolean running) {
		panel.running = running;
	}

	static Messages getMessages() {
		return new Messages();
	}

	static Messages getTitles() {
		return new Messages();
	}

	/** Shows the rows found, each column under its name. */
	static void setResults(SearchPanel panel, String[][] rows) {
		// Rows are stored at once so click lookups see them, while the table model is changed
		// later on the event thread.
		panel.rows = rows;
		// The width of the first row sets the column count, and with no rows the header's width is
		// used, so an empty result still shows the headings; with 59 names and 3-column rows, 3
		// names are used, and columns beyond the header get "".
		int columns = rows.length > 0 ? rows[0].length : panel.header.length;
		String[] names = new String[columns];
		for (int i = 0; i < columns; i++)
			names[i] = i < panel.header.length ? panel.header[i] : "";
		SwingUtilities.invokeLater(() -> {
			panel.resultTable.getRecordSource().setRows(rows, names);
			// Every shown column is made selectable again after the model is rebuilt.
			for (int i = 0; i < columns; i++)
				panel.resultTable.addSelectableColumn(i);
		});
	}
}
