/*
 * Visitor that builds an empty source of the same kind as the visited one, under a new name:
 * feature sources keep their geometry binding and coordinate system, raster sources keep their
 * coordinate system. Visit a source with it before reading getEmptySource, which returns null
 * until a visit has set it.
 */
package org.welnoren.r.process.plugin;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.empty.DefaultEmptyRasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;

public class EmptySourceProvider extends SourceAdapter {

	private final String sourceName;

	public Source getEmptySource() {
		return emptySource;
	}

	@Override
	public void visit(FeatureSource featureSource) {
		emptySource = new EmptyFeatureSource(sourceName, featureSource.getGeometryAttribute().getBinding(),
				featureSource.getCoordinateSystem());
	}

	@Override
	public void visit(RasterSource rasterSource) {
		emptySource = new DefaultEmptyRasterSource(sourceName, rasterSource.getCoordinateSystem());
	}

	public EmptySourceProvider(String sourceName) {
		this.sourceName = sourceName;
	}

	private Source emptySource;
}
