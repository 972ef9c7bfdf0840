/*
 * Visitor that builds a mutable layer for an output source. Feature sources get a feature layer
 * model and raster sources a raster layer model. In either case the output source value model is
 * connected to the layer's matching property, so later source changes reach the layer.
 * getOutputLayer stays null unless one of these two visits ran.
 */
package org.welnoren.swing.process.plugin;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.layer.raster.mutable.MutableRasterLayerModel;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.util.jgoodies.binding.beans.PropertySender;

public class OutputLayerProvider extends SourceAdapter {

	private final ValueModel outputSourceModel;
	private Layer outputLayer;

	@Override
	public void visit(FeatureSource featureSource) {
		outputLayer = new MutableFeatureLayerModel(featureSource);
		PropertySender.connectAndUpdate(outputSourceModel, outputLayer,
				"featureSource");
	}

	@Override
	public void visit(RasterSource rasterSource) {
		outputLayer = new MutableRasterLayerModel(rasterSource);
		PropertySender.connectAndUpdate(outputSourceModel, outputLayer,
				"rasterSource");
	}

	public OutputLayerProvider(ValueModel outputSourceModel) {
		this.outputSourceModel = outputSourceModel;
	}

	public Layer getOutputLayer() {
		return outputLayer;
	}

}
