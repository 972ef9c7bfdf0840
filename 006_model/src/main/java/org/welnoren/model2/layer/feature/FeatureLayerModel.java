/*
 * Stores the feature source of a feature layer and, when visited, hands itself to a layer
 * visitor's feature visit so callers can tell feature layers from raster ones; plain visitors get
 * the generic visit.
 */
package org.welnoren.model2.layer.feature;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.AbstractLayerModel;
import org.welnoren.model2.layer.visitor.LayerVisitor;

/**
 * A layer showing a feature source, named after it.
 */
@SuppressWarnings("serial")
public class FeatureLayerModel extends AbstractLayerModel implements FeatureLayer {

	private FeatureSource featureSource;

	public FeatureLayerModel(FeatureSource featureSource) {
		// The name is taken once, so renaming the source later does not rename the layer.
		super(featureSource == null ? null : featureSource.getName());
		this.featureSource = featureSource;
	}

	@Override
	public FeatureSource getFeatureSource() {
		return featureSource;
	}

	protected void setFeatureSource(FeatureSource featureSource) {
		FeatureSource oldFeatureSource = this.featureSource;
		this.featureSource = featureSource;
		firePropertyChange("featureSource", oldFeatureSource, featureSource);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof LayerVisitor) {
			((LayerVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
