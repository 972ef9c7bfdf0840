/*
 * Function that turns typed text into a valid attribute name and reports through the Rejectable
 * whenever that changes the text.
 */
package org.welnoren.swing.geotools.model2.attribute.name;

import com.google.common.base.Function;

import org.welnoren.geotools.model2.attribute.name.AttributeNameMatchingUtils;
import org.util.swing.text.AbstractFilteredDocumentFilter;

public class AttributeNameFilter implements Function<String, String> {

    private final int offset;
    private final AbstractFilteredDocumentFilter.Rejectable rejectable;

    @Override
    public String apply(String input) {
        // Offset 0 means the text begins the name and uses the full-name matcher; any other offset
        // uses the trailing-part matcher.
        String result = offset == 0 ? AttributeNameMatchingUtils.getMatchingAttributeName(input)
                : AttributeNameMatchingUtils.getMatchingTrailingAttributeName(input);
        // Any change counts as one rejection, yet the changed text is still returned for
        // insertion.
        if (!result.equals(input)) {
            rejectable.reject();
        }
        return result;
    }

    public AttributeNameFilter(int offset, AbstractFilteredDocumentFilter.Rejectable rejectable) {
        this.offset = offset;
        this.rejectable = rejectable;
    }
}
