package org.welnoren.model2.feature.source;

import java.util.List;

import net.sf.jga.fn.Visitor;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.visitor.SourceVisitor;

/**
 * Features sharing one geometry attribute (its binding is one of the model2 geometry classes
 * Point, MultiPoint, Polygon, MultiPolygon) and the same data attributes; each feature holds one
 * value per data attribute, in the same order.
 */
public interface FeatureSource extends Source {

	Attribute getGeometryAttribute();

	List<Attribute> getDataAttributes();

	List<Feature> getFeatures();

	@Override
	default void accept(Visitor visitor) {
		if (visitor instanceof SourceVisitor) {
			((SourceVisitor) visitor).visit(this);
		} else {
			visitor.visit(this);
		}
	}
}
