package org.welnoren.model2.feature.source.algorithm.geometry.bbox;

import org.locationtech.jts.geom.Envelope;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;

/**
 * Gives the bounding box of the visited source: of its features' geometries, or its raster
 * envelope. A null (empty) envelope until a source with data is visited.
 */
@Component("boundingBoxVisitor")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class BoundingBoxVisitor extends SourceAdapter {

	private Envelope boundingBox = new Envelope();

	@Override
	public void visit(FeatureSource featureSource) {
		boundingBox = new Envelope();
		for (Feature feature : featureSource.getFeatures()) {
			boundingBox.expandToInclude(feature.getGeometry().getEnvelopeInternal());
		}
	}

	@Override
	public void visit(RasterSource rasterSource) {
		boundingBox = new Envelope(rasterSource.getEnvelope());
	}

	public Envelope getBoundingBox() {
		return boundingBox;
	}
}
