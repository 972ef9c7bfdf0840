/*
 * Formatter that supplies an attribute-name document filter, passing along the Rejectable it was
 * given or a beeping one by default.
 */
package org.welnoren.swing.geotools.model2.attribute.name;

import javax.swing.text.DocumentFilter;

import org.util.swing.text.AbstractDefaultFormatter;
import org.util.swing.text.AbstractFilteredDocumentFilter;
import org.util.swing.text.BeepRejectable;

public class AttributeNameFormatter extends AbstractDefaultFormatter {

    private final AbstractFilteredDocumentFilter.Rejectable rejectable;

    public AttributeNameFormatter() {
        this(new BeepRejectable());
    }

    /**
     * Each call builds a new filter, but all of them share this formatter's rejectable.
     */
    @Override
    protected DocumentFilter createDocumentFilter() {
        return new AttributeNameDocumentFilter(rejectable);
    }

    public AttributeNameFormatter(AbstractFilteredDocumentFilter.Rejectable rejectable) {
        this.rejectable = rejectable;
    }
}
