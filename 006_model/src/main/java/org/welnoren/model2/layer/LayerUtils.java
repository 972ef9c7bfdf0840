package org.welnoren.model2.layer;

import java.util.ArrayList;
import java.util.List;

import net.sf.jga.fn.Visitable;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.feature.FeatureLayerModel;
import org.welnoren.model2.layer.raster.RasterLayerModel;
import org.welnoren.model2.layer.visitor.SourceProvider;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;

public class LayerUtils {

	private LayerUtils() {
	}

	/**
	 * A new layer on the source: a feature layer for a feature source, a raster layer for a raster
	 * source.
	 */
	public static Layer getLayer(Source source) {
		final Layer[] layer = new Layer[1];
		source.accept(new SourceAdapter() {
			@Override
			public void visit(FeatureSource featureSource) {
				layer[0] = new FeatureLayerModel(featureSource);
			}

			@Override
			public void visit(RasterSource rasterSource) {
				layer[0] = new RasterLayerModel(rasterSource);
			}
		});
		return layer[0];
	}

	/**
	 * The source of a layer (model2, or a project layer that passes a LayerVisitor to its model2
	 * layer); null for a layer without source.
	 */
	public static Source getSource(Visitable layer) {
		SourceProvider sourceProvider = new SourceProvider();
		layer.accept(sourceProvider);
		return sourceProvider.getSource();
	}

	public static List<Source> getSources(List<? extends Visitable> layers) {
		List<Source> sources = new ArrayList<Source>(layers.size());
		for (Visitable layer : layers) {
			sources.add(getSource(layer));
		}
		return sources;
	}
}
