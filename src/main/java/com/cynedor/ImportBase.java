package com.cynedor;

import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.python.util.PythonInterpreter;

/**
 * What the importers share: the sources (a {@link FieldRecord}) whose scripts
 * they run, the lookup boxes the values go through, the counters of a run and
 * the cancel flag. Each importer uses the members under its own names.
 */
public abstract class ImportBase {
	/** Sources of the run: a cursor over the sites, each with its URLs and script. */
	protected FieldRecord sources;

	/** Lookup boxes that turn script values into the keys of their columns. */
	protected AutoCompleteCombo titleBox, authorBox, editionBox, sourceBox, categoryBox, publisherBox;
	protected AutoCompleteCombo titleCombo, authorCombo, formatCombo, languageOptionsCombo, sourceCombo,
			categoryCombo, publisherCombo, subjectCombo, isbnCombo;

	/** Counters of a run: rows, rows already there, rows completed or with image, rows added, rows failed, pending. */
	protected int total, duplicates, downloaded, inserted, failed;
	protected int savedExistingRecordCount, savedImageCount, savedRecordCount, errorCount, duplicateIndex;
	protected int failedCount, savedCount, insertedCount, skippedCount, pendingCount;

	/** The rows that failed, and the lists of rows still to do. */
	protected Vector<String> messages, deleteList, queue, pending, modifyList;

	/** When the last page was asked for, for the pause between requests. */
	protected long lastRequestTime;

	/** The page handed to the current script. */
	protected byte[] content;

	/** Progress as last sent to the listener. */
	protected ProgressEvent progress;

	/** Whether the last completing of a record from all sources changed it. */
	protected boolean overridesApplied;

	private volatile boolean cancelled;

	/** The interpreter, new or given, with the script variables preset for the source of the given name. */
	protected abstract PythonInterpreter createInterpreter(PythonInterpreter interpreter, String name);

	/** Stops the run at its next check. */
	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** Clears an earlier cancel before the rows are run. */
	protected void reset() {
		cancelled = false;
	}

	/** Moves the sources of the run to the next site; false after the last. */
	protected boolean nextSource() {
		return sources.hasMore();
	}

	/** The URL as given, or a file URL where it is a local path without a scheme. */
	protected String resolveUrl(String url) {
		return url.indexOf(':') > 1 ? url : new File(url).toURI().toString();
	}

	/** Ends a run: the window shows the database as the run left it. */
	protected void finish() {
		AppWindow window = AppWindow.current();
		if (window != null)
			SwingUtilities.invokeLater(window::refresh);
	}

	/**
	 * Runs the script of every source for the key and fills the records of the key
	 * with what each found (see {@link #applyFieldOverrides}); sets the flags where one changed.
	 */
	protected void applyOverrides(FieldRecord sources, String key, Hashtable fields) {
		boolean changed = false;
		PythonInterpreter interpreter = null;
		sources.rewind();
		while (sources.hasMore() && !isCancelled()) {
			try {
				String url = sources.formatUrl(key);
				if (url.equals(""))
					continue;
				Downloader.resetReferer();
				Downloader.blockForLoad();
				content = Downloader.load(new URL(resolveUrl(url)));
				interpreter = createInterpreter(interpreter, sources.getSourceName());
				interpreter.execfile(sources.getScriptFile());
				changed |= applyFieldOverrides(key, fields, interpreter);
			} catch (Exception e) {
				Log.debugLog.debug(e, e);
			}
		}
		overridesApplied = changed;
	}

	/**
	 * Puts the script values of the named fields into the records of the key (an empty
	 * field value: only where the record has none); true where a record changed.
	 * Each importer overrides this.
	 */
	protected boolean applyFieldOverrides(String key, Hashtable fields, PythonInterpreter interpreter) {
		return false;
	}
}
