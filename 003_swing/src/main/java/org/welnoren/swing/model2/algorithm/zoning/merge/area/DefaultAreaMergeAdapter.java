package org.welnoren.swing.model2.algorithm.zoning.merge.area;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.AbstractWrappedValueModel;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.event.DocumentListener;

import org.welnoren.model2.algorithm.zoning.merge.area.AreaMerge;

/**
 * Implementación de la interface {@link AreaMergeAdapter} y sus métodos
 * correspondientes.
 *
 */
public class DefaultAreaMergeAdapter implements AreaMergeAdapter {

    /**
     * Instancia del adaptador al objeto de dominio
     * {@link AreaMerge}
     */
    private final BeanAdapter<AreaMerge> areaMergeAdapter;
    /**
     * Escucha de los cambios en el documento del área en la configuración
     * para la unión de áreas homogéneas.
     */
    private final DocumentListener areaDocumentListener;
    /**
     * Objeto para trabajar la unidad de medida del área en la configuración
     * para la unión de áreas homogéneas
     */
    private final Unit<?> areaUnit;
    /**
     * Objeto para convertir a la estructura de rango el valor el área máxima
     * para la unión de áreas homogéneas.
     */
    private final AbstractWrappedValueModel rangeModel;

    public DefaultAreaMergeAdapter(AreaMerge areaMerge, Unit<?> unit, ValueModel maxAreaModel, DocumentListener areaDocumentListener) {
        // Passing true makes the adapter observe bound property changes, so the field follows
        // changes made on the AreaMerge elsewhere.
        areaMergeAdapter = new BeanAdapter<AreaMerge>(areaMerge, true);
        this.areaDocumentListener = areaDocumentListener;
        // Area is the square of the given length unit, so metres become square metres.
        areaUnit = unit.multiply(unit);

        // The range label follows maxAreaModel, not the area the user types.
        rangeModel = new AreaMergeRangeConverter(maxAreaModel);
    }

    @Override
    public ValueModel getAreaModel() {
        return areaMergeAdapter.getValueModel("area");
    }

    @Override
    public void release() {
        // Both wrapped models are released so they stop listening to maxAreaModel and to the
        // AreaMerge bean.
        rangeModel.release();
        areaMergeAdapter.release();
    }

    @Override
    public DocumentListener getAreaDocumentListener() {
        return areaDocumentListener;
    }

    @Override
    public Unit<?> getAreaUnit() {
        return areaUnit;
    }

    /**
     * Returns the narrower type, so callers here can reach release() without a cast.
     */
    @Override
    public AbstractWrappedValueModel getRangeModel() {
        return rangeModel;
    }
}
