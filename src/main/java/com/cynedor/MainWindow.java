/*
 * The main frame opens one database of the key-table, catalogue or library kind and builds a
 * search panel and a record form sized to that kind's columns. Clicking a search row loads the
 * form, and the buttons save, delete, count a copy or start a new record. The shared database
 * field is used by every action; each action casts it to its kind before calling that kind's own
 * methods. The import menu runs the kind's importer on a background thread with a progress dialog
 * and refreshes the status bar once the run ends. The last kind and file opened are written to the
 * settings and reopened by main.
 */
package com.cynedor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.DefaultListModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The main window: opens a database of one of the three kinds, searches it,
 * shows the clicked record in the record panel and saves or deletes it there.
 * The kind and file opened last are kept in the settings (database.kind, database.file).
 */
public class MainWindow extends AppWindow implements AppSettings, ExecFlags, SelectionListener {
	/**
	 * Kind codes passed to open and stored in the database.kind setting; open treats any code
	 * other than CATALOG or LIBRARY as a key table.
	 */
	public static final int KEY_TABLE = 21, CATALOG = 17, LIBRARY = 1;

	private final JLabel status = new JLabel(" ");
	private SearchPanel searchPanel;
	private FormPanel recordPanel;
	/**
	 * True while the form holds a new record, so that save inserts it; false after a row was
	 * clicked, so that save updates it.
	 */
	private boolean changed;
	private final JMenu importMenu = new JMenu("Import");

	public MainWindow() {
		super("Catalogue");
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu("Database");
		addOpenItem(file, "Open key table...", KEY_TABLE);
		addOpenItem(file, "Open catalogue...", CATALOG);
		addOpenItem(file, "Open library...", LIBRARY);
		bar.add(file);
		bar.add(importMenu);
		setJMenuBar(bar);
		getContentPane().add(status, BorderLayout.SOUTH);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1000, 700);
	}

	/**
	 * The chooser starts in the data directory, and the chosen path is opened as the kind bound to
	 * this item.
	 */
	private void addOpenItem(JMenu menu, String text, int kind) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> {
			JFileChooser chooser = new JFileChooser(Application.getInstance().getDataDirectory());
			if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
				open(kind, chooser.getSelectedFile().getPath());
		});
		menu.add(item);
	}

	/**
	 * With keys set, the user types keys, which are trimmed and split on runs of whitespace, so "
	 * a b\nc " gives a, b and c; a blank entry still gives one empty key. Cancel returns null and
	 * nothing runs. Without keys, null is passed, meaning the database's own records.
	 */
	private void addImportItem(String text, boolean keys) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(e -> {
			String typed = keys ? JOptionPane.showInputDialog(this, "Keys, separated by blanks or lines:") : "";
			if (typed != null)
				runImport(keys ? typed.trim().split("\\s+") : null);
		});
		importMenu.add(item);
	}

	/**
	 * Runs the open kind's importer in the background over the sources in the settings
	 * (lines source.0, source.1, ...): on the given keys, or on the database's own records where keys is null.
	 */
	public Thread runImport(String[] keys) {
		// Reads the source.0, source.1, ... lines of the settings that the importer works through.
		FieldRecord sources = new FieldRecord("source.");
		DefaultListModel<ListItem> rows = new DefaultListModel<>();
		for (int i = 0; keys != null && i < keys.length; i++)
			rows.addElement(new ListItem(keys[i], 5));
		ImportTable table = new ImportTable(rows);
		// The importer follows the open database's class; a key table falls through to
		// ScriptImporter.
		ImportBase importer = database instanceof CatalogDatabase ? new RecordImporter()
				: database instanceof LibraryDatabase ? new LibraryImporter() : new ScriptImporter();
		// The dialog's Cancel button calls cancel on this importer while the thread runs.
		ProgressDialog progress = new ProgressDialog(this, "Import", importer);
		progress.setVisible(true);
		// Each importer has one method for a list of keys and one for the database's own records;
		// the branch picks the method by importer and by whether keys is null.
		Thread run = new Thread(() -> {
			if (importer instanceof RecordImporter && keys != null)
				((RecordImporter) importer).runBatchImport(sources, table, true, false, progress);
			else if (importer instanceof RecordImporter)
				((RecordImporter) importer).runImportFromDatabase(sources, progress);
			else if (importer instanceof LibraryImporter && keys != null)
				((LibraryImporter) importer).importRecords(sources, table, false, false, progress);
			else if (importer instanceof LibraryImporter)
				((LibraryImporter) importer).importFileList(sources, progress);
			else if (keys != null)
				((ScriptImporter) importer).importAll(sources, table, true, true, progress);
			else
				((ScriptImporter) importer).importFromRecords(sources, progress);
			// Swing components must be touched on the event thread, so closing the dialog and
			// refreshing are handed back to it.
			SwingUtilities.invokeLater(() -> {
				progress.dispose();
				refresh();
			});
		});
		run.start();
		// The thread is returned so that a caller can wait for the run to finish.
		return run;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			MainWindow window = new MainWindow();
			// The kind defaults to KEY_TABLE when the setting is missing, and parseInt throws if
			// the stored text is not a number; a missing file setting passes null, so the kind's
			// default file opens.
			window.open(Integer.parseInt(PreferenceStore.get("database.kind", "" + KEY_TABLE)),
					PreferenceStore.getProperty("database.file"));
			window.setVisible(true);
		});
	}

	/** Opens the database of the kind at the path (null: the kind's default file) and shows it. */
	public void open(int kind, String path) {
		// The previous database is closed before the field is replaced.
		if (database != null)
			database.close();
		if (kind == CATALOG)
			database = path == null ? new CatalogDatabase() : new CatalogDatabase(path);
		else if (kind == LIBRARY)
			database = path == null ? new LibraryDatabase() : new LibraryDatabase(path);
		else
			database = path == null ? new KeyTable() : new KeyTable(path);
		PreferenceStore.set("database.kind", "" + kind);
		// A null path leaves the stored file setting as it was.
		if (path != null)
			PreferenceStore.set("database.file", path);
		// The number of form columns for each kind; names and editors are built for each index
		// below this.
		int columns = kind == CATALOG ? 97 : kind == LIBRARY ? 64 : 59;
		String[] names = new String[columns];
		JComponent[] editors = new JComponent[columns];
		for (int i = 0; i < columns; i++) {
			// getString reads the database field, so the new database must be assigned above
			// before this loop runs.
			names[i] = getString(i);
			editors[i] = kind == CATALOG ? ((CatalogDatabase) database).createComponent(i)
					: kind == LIBRARY ? ((LibraryDatabase) database).createEditor(i)
							: ((KeyTable) database).createEditor(i);
		}
		// Each open builds new panels, and the old ones are dropped with the old content pane.
		recordPanel = new FormPanel(names, editors);
		searchPanel = new SearchPanel(names, this);
		JButton save = new JButton("Save");
		JButton delete = new JButton("Delete");
		JButton clear = new JButton("New");
		JButton copy = new JButton("Add copy");
		copy.addActionListener(e -> addCopy());
		save.addActionListener(e -> save());
		delete.addActionListener(e -> delete());
		// An empty array marks the form as new (see showRecord), so the next save inserts.
		clear.addActionListener(e -> showRecord(new String[0]));
		JPanel buttons = new JPanel();
		buttons.add(clear);
		buttons.add(save);
		buttons.add(delete);
		buttons.add(copy);
		JPanel record = new JPanel(new BorderLayout());
		record.add(new JScrollPane(recordPanel), BorderLayout.CENTER);
		record.add(buttons, BorderLayout.SOUTH);
		JPanel content = new JPanel(new BorderLayout());
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, searchPanel, record);
		split.setResizeWeight(0.5);
		content.add(split, BorderLayout.CENTER);
		// A Swing component has one parent, so adding the status label here moves it off the
		// constructor's content pane.
		content.add(status, BorderLayout.SOUTH);
		setContentPane(content);
		// The import menu is rebuilt on each open so that items are not repeated and only the
		// library gets Convert script.
		importMenu.removeAll();
		addImportItem("Import keys...", true);
		addImportItem("Import from database", false);
		if (kind == LIBRARY) {
			JMenuItem convert = new JMenuItem("Convert script...");
			convert.addActionListener(e -> {
				JFileChooser in = new JFileChooser(Application.getInstance().getDataDirectory());
				JFileChooser out = new JFileChooser(Application.getInstance().getDataDirectory());
				if (in.showOpenDialog(this) == JFileChooser.APPROVE_OPTION
						&& out.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
					((LibraryDatabase) database).convertScript(in.getSelectedFile().getPath(), out.getSelectedFile().getPath());
			});
			importMenu.add(convert);
		}
		JMenuItem clearItem = new JMenuItem("Clear all records");
		clearItem.addActionListener(e -> clearAll());
		importMenu.add(clearItem);
		setTitle("Catalogue - " + database.getPath());
		revalidate();
		refresh();
	}

	public SearchPanel getSearchPanel() {
		return searchPanel;
	}

	public FormPanel getRecordPanel() {
		return recordPanel;
	}

	public FormPanel getRecordView() {
		return recordPanel;
	}

	public DefaultTableModel getRecordList() {
		return SearchPanel.getResultTable(searchPanel).getRecordSource().getModel();
	}

	private void showRecord(String[] values) {
		recordPanel.setValues(values);
		// Empty values mean a new form; any clicked record's values make the next save an update.
		changed = values.length == 0;
		recordPanel.focusLater();
	}

	public void onRecordSelected(Record record) {
		showRecord(record.getValues());
	}

	/** Inserts the form as a new record, or updates the record it shows. */
	public boolean save() {
		String[] values = recordPanel.getValues();
		boolean saved;
		// An insert that returns -1 counts as not saved.
		if (changed)
			saved = (database instanceof CatalogDatabase ? ((CatalogDatabase) database).insertRecord(values)
					: database instanceof LibraryDatabase ? ((LibraryDatabase) database).insertRecord(values)
							: ((KeyTable) database).insertRecord(values)) != -1;
		else
			saved = database instanceof CatalogDatabase ? ((CatalogDatabase) database).updateRecord(values)
					: database instanceof LibraryDatabase ? ((LibraryDatabase) database).updateRecord(values)
							: ((KeyTable) database).updateRecord(values);
		// Only a failed insert keeps changed true: a new form that saves becomes false, so a
		// second Save updates the row just inserted.
		changed = !saved && changed;
		status.setText(saved ? "Saved." : "Not saved.");
		return saved;
	}

	/** Deletes the record that the form shows. */
	public void delete() {
		String[] values = recordPanel.getValues();
		// Each kind deletes by the value of a different form column.
		if (database instanceof CatalogDatabase)
			((CatalogDatabase) database).deleteRecords(values[46]);
		else if (database instanceof LibraryDatabase)
			((LibraryDatabase) database).deleteByName(values[20]);
		else
			((KeyTable) database).removeRow(values[29]);
		// After the delete the form is emptied and marked new.
		showRecord(new String[0]);
		refresh();
	}

	/** Counts one more copy of the record that the form shows, by the key that the kind's importer counts or finds it by. */
	public boolean addCopy() {
		String[] values = recordPanel.getValues();
		// As with delete, each kind counts by a different form column.
		boolean counted = database instanceof CatalogDatabase ? ((CatalogDatabase) database).incrementCounter(values[18])
				: database instanceof LibraryDatabase ? ((LibraryDatabase) database).incrementCounter(values[2])
						: ((KeyTable) database).incrementCounter(values[10]);
		status.setText(counted ? "Counted." : "Not counted.");
		return counted;
	}

	/** Empties the open database: the kind's own clearAll, the key table's purge. */
	public void clearAll() {
		if (database instanceof CatalogDatabase)
			((CatalogDatabase) database).clearAll();
		else if (database instanceof LibraryDatabase)
			((LibraryDatabase) database).clearAll();
		else
			((KeyTable) database).purge();
		refresh();
	}

	/** Name of the open database's column with the given number. */
	public String getString(int index) {
		return database instanceof CatalogDatabase ? ((CatalogDatabase) database).columnName(index)
				: database instanceof LibraryDatabase ? ((LibraryDatabase) database).columnName(index)
						: ((KeyTable) database).getColumnName(index);
	}

	/** Shows the database's date of last change on the status bar. */
	public void refresh() {
		// Each kind asks for its date in its own way; when the date is null the status bar shows
		// only the path.
		Object date = database instanceof CatalogDatabase ? ((CatalogDatabase) database).getLastModified()
				: database instanceof LibraryDatabase ? ((LibraryDatabase) database).queryDate()
						: ((KeyTable) database).getLatestDate();
		status.setText(database.getPath() + (date == null ? "" : " - " + date));
		repaint();
	}

	public void setBusy(boolean busy) {
		setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setReadOnly(boolean readOnly) {
		// A read-only state disables the whole record form.
		recordPanel.setEnabled(!readOnly);
	}
}
