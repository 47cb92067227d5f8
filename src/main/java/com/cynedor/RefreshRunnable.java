/*
 * Run when a SearchTask ends: clears its panel's running flag and redraws the result table so the
 * new rows appear.
 */
package com.cynedor;

/**
 * Shows the rows of a finished search.
 */
public class RefreshRunnable implements Runnable {
	private final SearchTask task;

	public RefreshRunnable(SearchTask task) {
		this.task = task;
	}

	public void run() {
		SearchPanel host = SearchTask.hostOf(task);
		SearchPanel.setRunning(host, false);
		SearchPanel.getResultTable(host).revalidate();
		SearchPanel.getResultTable(host).repaint();
	}
}
