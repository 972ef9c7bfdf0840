package org.welnoren.swing.model2.algorithm.zoning.merge.size;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import org.util.apache.commons.beanutils.ConverterUtils;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Implementa la clase {@link SizeMergeRangeConverter} que, a partir del número
 * máximo configurado de puntos para la unión de polígonos homogéneos, convierte
 * su estructura a un rango.
 *
 */
public class SizeMergeRangeConverter extends AbstractNewValueConverter {

    public SizeMergeRangeConverter(ValueModel maxSizeModel) {
        super(maxSizeModel);
    }

    private String convertFromMaxSize(int maxSize) {
        // The range starts at 1: a maximum of 50 gives [1, 50]; a maximum below 1 makes
        // Range.closed throw IllegalArgumentException.
        Range<Integer> sizeRange = Range.closed(1, maxSize);
        return (String) ConverterUtils.convertType(sizeRange, String.class);
    }

    @Override
    public String convertFromSubject(Object subjectValue) {
        // The subject must hold an Integer; a null value fails when unboxed.
        return convertFromMaxSize((Integer) subjectValue);
    }

    @Override
    public void setValue(Object newValue) {
        // Read-only, since the text is derived from the maximum size.
        throw new UnsupportedOperationException();
    }
}
