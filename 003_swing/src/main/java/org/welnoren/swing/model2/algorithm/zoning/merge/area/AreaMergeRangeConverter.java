package org.welnoren.swing.model2.algorithm.zoning.merge.area;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.ValueModel;

import org.util.apache.commons.beanutils.ConverterUtils;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Implementa la clase {@link AreaMergeRangeConverter} que, a partir de la
 * configuración del área máxima para la unión o fusión de áreas homogéneas, se
 * convierte a su estructura de rango.
 *
 */
public class AreaMergeRangeConverter extends AbstractNewValueConverter {

    public AreaMergeRangeConverter(ValueModel maxAreaModel) {
        super(maxAreaModel);
    }

    /**
     * Guava's Range.closed throws IllegalArgumentException when maxArea is negative, because the
     * lower bound 0 would exceed it.
     */
    private String convertFromMaxArea(double maxArea) {
        // The range always starts at zero: a maximum of 250.0 gives the closed interval [0, 250].
        Range<Double> areaRange = Range.closed(0D, maxArea);
        return (String) ConverterUtils.convertType(areaRange, String.class);
    }

    @Override
    public String convertFromSubject(Object subjectValue) {
        // The subject must hold a Double; a null value fails when unboxed.
        return convertFromMaxArea((Double) subjectValue);
    }

    @Override
    public void setValue(Object newValue) {
        // Read-only, since the text is derived from the maximum area and cannot be written back.
        throw new UnsupportedOperationException();
    }
}
