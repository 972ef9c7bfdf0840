/*
 * Adapts a filter process for the Swing layer by wrapping its featurable process in a
 * FeaturableProcessAdapter, then reaching the attribute adapter through that wrapper.
 */
package org.welnoren.swing.geotools.model.process.filter;

import org.welnoren.geotools.model.process.filter.FilterProcess;
import org.welnoren.swing.geotools.model.AttributeAdapter;
import org.welnoren.swing.geotools.model.process.FeaturableProcessAdapter;

public class FilterProcessAdapter
        extends
        org.welnoren.swing.r.filter.FilterProcessAdapter<FilterProcess> {

    public FilterProcessAdapter(Object source, FilterProcess filterProcessModel)
            throws Exception {
        // The featurable process is taken from the same process model passed as the last argument,
        // so both adapters describe one process.
        super(source, new FeaturableProcessAdapter(
                filterProcessModel.getFeaturableProcess()), filterProcessModel);
    }

    /**
     * Through getFeaturableProcessAdapter, whose cast holds because the constructor always passes
     * a FeaturableProcessAdapter.
     */
    @Override
    public AttributeAdapter getAttributeAdapter() {
        return getFeaturableProcessAdapter().getAttributeAdapter();
    }

    @Override
    public FeaturableProcessAdapter getFeaturableProcessAdapter() {
        // Holds because the constructor passes a FeaturableProcessAdapter to the superclass.
        return (FeaturableProcessAdapter) super.getFeaturableProcessAdapter();
    }
}
