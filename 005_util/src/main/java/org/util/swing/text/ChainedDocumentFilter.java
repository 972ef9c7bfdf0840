/*
 * Combines several document filters into one. An edit enters the first filter with a bypass that,
 * instead of changing the document, hands the filter's output to the next filter. Only the bypass
 * given after the last filter edits the document, so a filter that never calls its bypass stops
 * the edit there.
 */
package org.util.swing.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Passes each edit through the filters in turn, the first one seeing it first.
 */
public class ChainedDocumentFilter extends DocumentFilter {

	private final DocumentFilter[] documentFilters;

	public ChainedDocumentFilter(DocumentFilter... documentFilters) {
		this.documentFilters = documentFilters;
	}

	/**
	 * The bypass that hands an edit to the filter at the index, then to the real document.
	 */
	private FilterBypass chain(final FilterBypass bypass, final int index) {
		// Past the last filter the caller's bypass is returned, so the end of the chain writes to
		// the document; with no filters, each edit goes straight through.
		if (index == documentFilters.length) {
			return bypass;
		}
		final DocumentFilter documentFilter = documentFilters[index];
		return new FilterBypass() {

			@Override
			public Document getDocument() {
				// Every link reports the same document, so each filter reads the text as it
				// currently stands.
				return bypass.getDocument();
			}

			@Override
			public void remove(int offset, int length) throws BadLocationException {
				// The next link is built anew on each call rather than kept, so a filter that
				// calls its bypass several times sends each call through the rest of the chain.
				documentFilter.remove(chain(bypass, index + 1), offset, length);
			}

			@Override
			public void insertString(int offset, String string, AttributeSet attr) throws BadLocationException {
				documentFilter.insertString(chain(bypass, index + 1), offset, string, attr);
			}

			@Override
			public void replace(int offset, int length, String text, AttributeSet attrs)
					throws BadLocationException {
				documentFilter.replace(chain(bypass, index + 1), offset, length, text, attrs);
			}
		};
	}

	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		chain(fb, 0).remove(offset, length);
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
			throws BadLocationException {
		chain(fb, 0).insertString(offset, string, attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		chain(fb, 0).replace(offset, length, text, attrs);
	}
}
