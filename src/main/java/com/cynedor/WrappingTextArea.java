/*
 * A text area whose document cuts each insertion short so the text never grows past the limit.
 */
package com.cynedor;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text area that takes no more than its limit of characters.
 */
public class WrappingTextArea extends JTextArea {
	private int limit = Integer.MAX_VALUE;

	public WrappingTextArea(int rows, int columns) {
		super(rows, columns);
		setDocument(new PlainDocument() {
			public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
				// With limit 10 and 8 characters present, inserting "abcd" keeps "ab"; Math.max
				// makes it insert nothing once the text is at or over the limit.
				if (text != null && getLength() + text.length() > limit)
					text = text.substring(0, Math.max(0, limit - getLength()));
				super.insertString(offset, text, attributes);
			}
		});
	}

	/**
	 * A lower limit does not shorten text already present.
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}
}
