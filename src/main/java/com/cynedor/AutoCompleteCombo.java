package com.cynedor;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * An editable lookup box: its first entry is the empty one (no value), the others are the given model's, else the lookup's
 * list from the database; a typed text that is no entry stands as a new value
 * unless the box is strict.
 */
public class AutoCompleteCombo extends JComboBox {
	private final int maxLength;
	private boolean strict;
	private boolean allowNewValues = true;

	public AutoCompleteCombo(Database database, String lookupId, ComboBoxModel model, int maxLength) {
		this.maxLength = maxLength;
		if (model.getSize() == 0 && database != null) {
			ComboLookup.loadItems(lookupId, database);
			model = ComboLookup.getModel();
		}
		DefaultComboBoxModel items = new DefaultComboBoxModel();
		items.addElement("");
		for (int i = 0; i < model.getSize(); i++)
			items.addElement(model.getElementAt(i));
		setModel(items);
		setEditable(true);
	}

	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	public void setAllowNewValues(boolean allowNewValues) {
		this.allowNewValues = allowNewValues;
	}

	/** The entry whose text is the given one, ignoring case, or null. */
	public Object findItem(String text) {
		for (int i = 0; i < getItemCount(); i++)
			if (getItemAt(i).toString().equalsIgnoreCase(text))
				return getItemAt(i);
		return null;
	}

	/** The entry whose key is the given one, or null. */
	public Object findItem(Object key) {
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			if (item instanceof ComboItem && ((ComboItem) item).getKey().equals(key))
				return item;
		}
		return null;
	}

	/** The entry with the key, else a new entry of that text. */
	public Object findOrCreate(Object key) {
		Object item = findItem(key);
		return item != null ? item : addEntry(String.valueOf(key));
	}

	/** Adds a new entry, cut to the box's length; returns it. */
	public Object addEntry(String text) {
		if (text.length() > maxLength)
			text = text.substring(0, maxLength);
		addItem(text);
		return text;
	}

	public void setSelectedItem(Object item) {
		if (item instanceof String && findItem((String) item) == null && (strict || !allowNewValues))
			item = null;
		super.setSelectedItem(item);
	}

	/** Key of the selected entry, the text itself for a new value; null where none. */
	public Object getSelectedId() {
		Object item = getSelectedItem();
		return item instanceof ComboItem ? ((ComboItem) item).getKey() : item;
	}
}
