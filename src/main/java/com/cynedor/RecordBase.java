package com.cynedor;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A cursor over a list of labelled lines: rewind, then hasMore moves to each line in turn.
 */
public class RecordBase {
	private Vector labels = new Vector();
	private int index = -1;
	private boolean loaded;
	private final Vector listeners = new Vector();

	public void setLabels(Vector labels) {
		this.labels = labels;
		setLoaded(true);
	}

	public Vector getLabels() {
		return labels;
	}

	public void clearFields() {
		labels = new Vector();
		setLoaded(false);
	}

	public void rewind() {
		index = -1;
	}

	/** Moves to the next line; false after the last. */
	public boolean hasMore() {
		if (index + 1 >= labels.size())
			return false;
		index++;
		return true;
	}

	public int currentIndex() {
		return index;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void addChangeListener(ChangeListener listener) {
		listeners.addElement(listener);
	}

	public void notifyChanged() {
		for (int i = 0; i < listeners.size(); i++)
			((ChangeListener) listeners.elementAt(i)).stateChanged(new ChangeEvent(this));
	}
}
