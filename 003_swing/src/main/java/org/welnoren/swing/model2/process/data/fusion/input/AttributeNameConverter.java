/*
 * Supplies an input's name from the selected attribute. A name already in the name model is kept
 * unless it is blank or equals the name of one of the listed attributes; otherwise the attribute's
 * own name is used. The converter is read-only, and setValue always throws.
 */
package org.welnoren.swing.model2.process.data.fusion.input;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.welnoren.model2.attribute.Attribute;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.object.NamedUtils;

public final class AttributeNameConverter extends AbstractNewValueConverter {

    private final ValueModel nameModel;
    private final List<Attribute> attributes;

    public AttributeNameConverter(ValueModel AttributeModel,
	    ValueModel nameModel, List<Attribute> attributes) {
	super(AttributeModel);
	this.nameModel = nameModel;
	this.attributes = attributes;
    }

    // Keeps a user-typed name unless it is blank or matches an attribute name
    private String convertFromAttribute(Attribute attribute) {
	String name = ValueModelUtils
		.getModelValue(nameModel, String.class);
	return !StringUtils.isBlank(name)
		&& !Iterables.any(attributes, NamedUtils.isNamed(name)) ? name
		: attribute.getName();
    }

    @Override
    protected String convertFromNullableSubject(Object subjectValue) {
	// With no attribute selected, the current name passes through unchanged, even if null.
	// Example: with attributes "a" and "b" and "a" selected, the name "speed" stays "speed", while
	// the name "b" becomes "a".
	return subjectValue != null ? convertFromSubject(subjectValue)
		: ValueModelUtils.getModelValue(nameModel,
			String.class);
    }

    @Override
    public String convertFromSubject(Object subjectValue) {
	return convertFromAttribute((Attribute) subjectValue);
    }
    
    @Override
    public void setValue(Object newValue) {
	throw new UnsupportedOperationException();
    }

}
