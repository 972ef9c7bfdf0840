/*
 * Adapts a SizeMerge bean to the Swing models a size panel needs. These are a value model for its
 * size property, a spinner model, and an integer formatter bounded by 1 and a maximum taken from
 * another model. A converter renders that maximum as a range. The constructor builds all of them
 * once through initializeSize, and release detaches the range converter and the bean adapter.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge.size;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.AbstractWrappedValueModel;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentListener;

import org.welnoren.model2.algorithm.zoning.merge.size.SizeMerge;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.text.NumberFormatterUtils;

public class DefaultSizeMergeAdapter implements SizeMergeAdapter {

    private final BeanAdapter<SizeMerge> sizeMergeAdapter;
    private ValueModel sizeModel;
    private SpinnerNumberModel sizeSpinnerModel;
    private final DocumentListener sizeDocumentListener;
    private JFormattedTextField.AbstractFormatter sizeFormatter;
    private AbstractWrappedValueModel rangeModel;

    public DefaultSizeMergeAdapter(SizeMerge sizeMerge, ValueModel maxSizeModel, DocumentListener sizeDocumentListener) {
        // Passing true makes the BeanAdapter observe the bean's property changes, so value models
        // refresh when SizeMerge changes outside the UI.
        sizeMergeAdapter = new BeanAdapter<SizeMerge>(sizeMerge, true);
        this.sizeDocumentListener = sizeDocumentListener;
        initializeSize(maxSizeModel);
    }

    private void initializeSize(ValueModel maxSizeModel) {
        // The current maximum must be a non-null Integer because it is unboxed to int. It only
        // seeds the initial bounds; later changes arrive through PropertySender.
        int maxSize = ValueModelUtils.getModelValue(maxSizeModel, Integer.class);
        sizeModel = sizeMergeAdapter.getValueModel("size");
        // The arguments are default 1, minimum 1, maximum maxSize and step 1. With a maximum of 20
        // the spinner allows 1 to 20 and shows 1 while size is null.
        sizeSpinnerModel = SpinnerAdapterFactory.createNumberAdapter(sizeModel, 1, 1, maxSize, 1);
        // The bounds are read back from the spinner model, so the formatter and the spinner start
        // with the same limits.
        sizeFormatter = NumberFormatterUtils.getUnsignedIntegerFormatter(Integer.class, sizeSpinnerModel.getMinimum(),
                sizeSpinnerModel.getMaximum());

        // El máximo del spinner y del formateador siguen al tamaño máximo
        PropertySender.connectAndUpdate(maxSizeModel, sizeSpinnerModel, "maximum");
        PropertySender.connectAndUpdate(maxSizeModel, sizeFormatter, "maximum");

        // The converter listens to the same maximum model, so the range text changes together with
        // the spinner and formatter limits.
        rangeModel = new SizeMergeRangeConverter(maxSizeModel);
    }

    @Override
    public void release() {
        // Detaches the range converter from the maximum model, then the bean adapter from
        // SizeMerge.
        rangeModel.release();
        sizeMergeAdapter.release();
    }

    @Override
    public ValueModel getSizeModel() {
        return sizeModel;
    }

    @Override
    public SpinnerNumberModel getSizeSpinnerModel() {
        return sizeSpinnerModel;
    }

    @Override
    public DocumentListener getSizeDocumentListener() {
        return sizeDocumentListener;
    }

    @Override
    public JFormattedTextField.AbstractFormatter getSizeFormatter() {
        return sizeFormatter;
    }

    @Override
    public AbstractWrappedValueModel getRangeModel() {
        return rangeModel;
    }
}
