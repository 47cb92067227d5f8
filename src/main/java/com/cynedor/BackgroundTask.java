package com.cynedor;

import javax.swing.SwingUtilities;

/**
 * A task whose background part runs on a worker thread, and whose completion
 * then runs on the Swing thread.
 */
public abstract class BackgroundTask {
	private Object argument;
	private Object result;
	private volatile boolean cancelled;

	public abstract Object runInBackground();

	public abstract void onComplete();

	public void start() {
		start(null);
	}

	public void start(Object argument) {
		this.argument = argument;
		Thread worker = new Thread(() -> {
			result = runInBackground();
			SwingUtilities.invokeLater(this::onComplete);
		});
		worker.setDaemon(true);
		worker.start();
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public Object getArgument() {
		return argument;
	}

	public Object getResult() {
		return result;
	}
}
