/*
 * Spring document filter that checks typed attribute names by creating an AttributeNameFilter for
 * each edit.
 */
package org.welnoren.swing.geotools.model2.attribute.name;

import com.google.common.base.Function;

import javax.swing.text.Document;

import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.swing.text.AbstractFilteredDocumentFilter;
import org.util.swing.text.BeepRejectable;

/**
 * Prototype scope gives each injection its own filter, and the bean exists only under the geotools
 * profile.
 */
@Component("attributeNameDocumentFilter")
@Profile("geotools")
@Scope(value = "prototype")
public class AttributeNameDocumentFilter extends AbstractFilteredDocumentFilter {

    private final Rejectable rejectable;

    /**
     * By default a rejected edit is reported with a beep.
     */
    public AttributeNameDocumentFilter() {
        this(new BeepRejectable());
    }

    /**
     * The edit offset goes to the filter, so text entered at the start of the field is checked
     * differently from text entered later.
     */
    @Override
    public Function<String, String> createFilter(Document document, int offset) {
        return new AttributeNameFilter(offset, rejectable);
    }

    public AttributeNameDocumentFilter(Rejectable rejectable) {
        this.rejectable = rejectable;
    }
}
