/*
 * Abstract v1 layer over features: subclasses supply the feature source and say which attribute
 * types, features and geometry types it has. A LayerVisitor gets the feature-specific visit; any
 * other visitor gets the generic one.
 */
package org.welnoren.model;

import net.sf.jga.fn.Visitor;

import org.locationtech.jts.geom.Geometry;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A project (v1) layer of features.
 */
@SuppressWarnings("serial")
public abstract class FeaturableLayer extends StylableLayer {

	protected FeaturableLayer(String name, Style style) {
		super(name, style);
	}

	@Override
	public void accept(Visitor visitor) {
		if (visitor instanceof LayerVisitor) {
			((LayerVisitor) visitor).visit(this);
		} else {
			super.accept(visitor);
		}
	}

	public abstract FeatureSource getFeatureSource();

	public abstract boolean hasAttribute(Class<?> binding);

	public abstract boolean hasDataAttribute();

	public abstract boolean hasFeature();

	public abstract boolean hasGeometry(Class<? extends Geometry> binding);
}
