/*
 * Lays out one row per column, a label and its editor, and moves a record's values as strings into
 * and out of those editors. setValues and getValues both look inside a scroll pane to the
 * component it holds and pick the action by editor kind, so index i means the same column in
 * labels, editors and the value arrays. The first text editor found becomes the field that
 * focusLater focuses.
 */
package com.cynedor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.JTextComponent;

/**
 * The record panel: a labelled editor for each column of a record.
 */
public class FormPanel extends JPanel {
	private final JComponent[] editors;
	/** The editor that gets the focus when the form is shown. */
	JComponent inputField;

	/**
	 * labels needs at least as many entries as editors, or labels[i] throws.
	 */
	public FormPanel(String[] labels, JComponent[] editors) {
		super(new GridBagLayout());
		this.editors = editors;
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 4, 2, 4);
		c.anchor = GridBagConstraints.WEST;
		for (int i = 0; i < editors.length; i++) {
			c.gridy = i;
			c.gridx = 0;
			c.fill = GridBagConstraints.NONE;
			add(new JLabel(labels[i]), c);
			c.gridx = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			add(editors[i], c);
			// Only the first text editor is kept; a combo at row 0 and a scrolled text area at row
			// 1 makes the text area the input field.
			if (inputField == null && field(editors[i]) instanceof JTextComponent)
				inputField = field(editors[i]);
		}
	}

	private static JComponent field(JComponent editor) {
		return editor instanceof JScrollPane ? (JComponent) ((JScrollPane) editor).getViewport().getView() : editor;
	}

	/** Shows a record's values, one a column; a missing value clears its editor. */
	public void setValues(String[] values) {
		for (int i = 0; i < editors.length; i++) {
			// A values array shorter than editors clears the remaining editors with "".
			String value = i < values.length && values[i] != null ? values[i] : "";
			JComponent editor = field(editors[i]);
			if (editor instanceof AutoCompleteCombo) {
				// The Object cast picks the key lookup, not the text lookup; without a match the
				// text is selected, which a strict box turns to null.
				Object item = ((AutoCompleteCombo) editor).findItem((Object) value);
				((AutoCompleteCombo) editor).setSelectedItem(item != null ? item : value);
			} else if (editor instanceof JComboBox)
				((JComboBox) editor).setSelectedItem(value);
			else if (editor instanceof AbstractButton)
				((AbstractButton) editor).setSelected(value.equals("1") || value.equalsIgnoreCase("true"));
			else if (editor instanceof JTextComponent)
				((JTextComponent) editor).setText(value);
			else if (editor instanceof JLabel)
				((JLabel) editor).setText(value);
		}
	}

	/** The values of the editors, one a column. */
	public String[] getValues() {
		String[] values = new String[editors.length];
		for (int i = 0; i < editors.length; i++) {
			JComponent editor = field(editors[i]);
			Object value = null;
			if (editor instanceof AutoCompleteCombo)
				value = ((AutoCompleteCombo) editor).getSelectedId();
			else if (editor instanceof JComboBox)
				value = ((JComboBox) editor).getSelectedItem();
			else if (editor instanceof AbstractButton)
				value = ((AbstractButton) editor).isSelected() ? "1" : "0";
			else if (editor instanceof JTextComponent)
				value = ((JTextComponent) editor).getText();
			else if (editor instanceof JLabel)
				value = ((JLabel) editor).getText();
			// A null selection becomes "", so no element is null; boxes give "1" or "0", which
			// setValues reads back.
			values[i] = value == null ? "" : value.toString();
		}
		return values;
	}

	/** Puts the focus into the input field once the form is shown. */
	public void focusLater() {
		if (inputField != null)
			new DelayedFocusTask(this).start();
	}
}
