package org.welnoren.swing.model2.algorithm.zoning.merge.area;

import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.event.DocumentListener;

/**
 * Declaración de la interface {@link AreaMergeAdapter} y sus métodos
 * correspondientes.
 *
 */
public interface AreaMergeAdapter {

    ValueModel getAreaModel();

    void release();

    DocumentListener getAreaDocumentListener();

    /**
     * Unit in which the area is expressed and shown beside the field.
     */
    Unit<?> getAreaUnit();

    ValueModel getRangeModel();
}
