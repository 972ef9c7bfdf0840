package org.welnoren.model.process.filter;

import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;

/**
 * A project (v1) layer of the features a filter process keeps.
 */
@SuppressWarnings("serial")
public abstract class FilterLayer extends FeaturableLayer {

	private final FilterProcessModel filterProcessModel;

	protected FilterLayer(FilterProcessModel filterProcessModel, String name, Style style) {
		super(name, style);
		this.filterProcessModel = filterProcessModel;
	}

	protected FilterProcessModel getFilterProcessModel() {
		return filterProcessModel;
	}
}
