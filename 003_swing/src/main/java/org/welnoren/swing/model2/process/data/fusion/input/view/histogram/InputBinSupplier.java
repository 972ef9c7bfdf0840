package org.welnoren.swing.model2.process.data.fusion.input.view.histogram;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplierDecorator;
import org.welnoren.swing.model2.algorithm.histogram.bin.supplier.DefaultBinSupplier;

/**
 * Restricts the bin choices for an input to Sturges and equal width, both taken from a default
 * supplier.
 */
public class InputBinSupplier extends BinSupplierDecorator {

    /**
     * Construct object.
     *
     */
    public InputBinSupplier() {
        super(new DefaultBinSupplier());
    }

    /**
     * Get the bins suitable for an input: Sturges and equal width.
     *
     * @return {@link List} of suitable {@link Bin}.
     */
    @Override
    public List<Bin> getBins() {
        // Sturges comes first. The list is immutable, so callers cannot add or remove choices.
        return ImmutableList.of(getBinSupplier().getSturges(), getBinSupplier()
                .getEqualWidth());
    }
}
