package org.util.swing.text;

import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

/**
 * A default (String) formatter whose edits go through the document filter of the subclass.
 */
public abstract class AbstractDefaultFormatter extends DefaultFormatter {

	private DocumentFilter documentFilter;

	protected AbstractDefaultFormatter() {
		setOverwriteMode(false);
	}

	protected abstract DocumentFilter createDocumentFilter();

	@Override
	protected DocumentFilter getDocumentFilter() {
		return documentFilter != null ? documentFilter : (documentFilter = createDocumentFilter());
	}
}
