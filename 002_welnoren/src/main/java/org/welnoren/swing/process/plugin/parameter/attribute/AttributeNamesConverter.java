/*
 * Presents a layer value model as a read-only list of that layer's attribute names, computed from
 * the layer on each conversion. A null layer gives an empty list, and writing through the
 * converter throws UnsupportedOperationException.
 */
package org.welnoren.swing.process.plugin.parameter.attribute;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.annotation.Nullable;

import org.welnoren.model2.layer.Layer;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class AttributeNamesConverter extends AbstractNewValueConverter {

    public AttributeNamesConverter(ValueModel layerModel) {
        super(layerModel);
    }

    @Override
    protected List<String> convertFromNullableSubject(@Nullable Object subjectValue) {
        return subjectValue != null ? convertFromSubject(subjectValue) : ImmutableList.of();
    }

    @Override
    public List<String> convertFromSubject(Object subjectValue) {
        // The subject must be a Layer or the cast throws ClassCastException; the returned list
        // starts with a null entry (see AttributeNamesUtils).
        return AttributeNamesUtils.getAttributeNames((Layer) subjectValue);
    }

    @Override
    public void setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
