package com.cynedor;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JProgressBar;

/**
 * A list of a lookup's values, loaded from the open database by {@link ListLoadTask}.
 */
public class ListStore extends JList {
	/** Shows that the list is loading. */
	public static class Indicator extends JProgressBar {
		public void setActive(boolean active) {
			setIndeterminate(active);
			setVisible(active);
		}
	}

	final Indicator indicator = new Indicator();

	/** Loads the list of the lookup. */
	public void load(String lookupId) {
		indicator.setActive(true);
		new ListLoadTask(this).start(lookupId);
	}

	/** The lookup's values in the open database. */
	public DefaultListModel lookup(String lookupId) {
		ComboLookup.loadItems(lookupId, AppWindow.getDatabase());
		ComboBoxModel items = ComboLookup.getModel();
		DefaultListModel model = new DefaultListModel();
		for (int i = 0; i < items.getSize(); i++)
			model.addElement(items.getElementAt(i));
		return model;
	}
}
