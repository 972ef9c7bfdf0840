package org.util.swing.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

import com.google.common.base.Function;

/**
 * A document filter passing inserted text through a filter made for the place of insertion.
 */
public abstract class AbstractFilteredDocumentFilter extends DocumentFilter {

	/**
	 * Told when typed text is rejected (changed by the filter).
	 */
	public interface Rejectable {

		void reject();
	}

	public abstract Function<String, String> createFilter(Document document, int offset);

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
			throws BadLocationException {
		super.insertString(fb, offset, createFilter(fb.getDocument(), offset).apply(string), attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		super.replace(fb, offset, length,
				text == null || text.isEmpty() ? text : createFilter(fb.getDocument(), offset).apply(text), attrs);
	}
}
