/*
 * Assembles one GeoTools map for a whole GeoVIT process from the layers of its sub-process
 * adapters, added in the order plot, canopy, yield, sampling. Canopy and yield each contribute
 * their own layer, then the trimmed and removed layers of their cleanup adapter and the layer of
 * their interpolation adapter, through shared helpers. Most layers go through MapContentUtils; the
 * plot border layer is first converted to a GeoTools FeatureLayer so a BorderMapLayerAdapter can
 * be attached, which refits the viewport to the border whenever that layer changes.
 */
package org.welnoren.swing.geotools.model2.process.geovit;

import org.welnoren.geotools.map.feature.GTFeatureLayerProvider;
import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.welnoren.swing.model2.process.geovit.GeoVITProcessAdapter;
import org.welnoren.swing.model2.process.geovit.canopy.CanopyProcessAdapter;
import org.welnoren.swing.model2.process.geovit.cleanup.CleanupProcessAdapter;
import org.welnoren.swing.model2.process.geovit.interpolation.InterpolationProcessAdapter;
import org.welnoren.swing.model2.process.geovit.plot.PlotProcessAdapter;
import org.welnoren.swing.model2.process.geovit.sampling.SamplingProcessAdapter;
import org.welnoren.swing.model2.process.geovit.yield.YieldProcessAdapter;
import org.geotools.map.FeatureLayer;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("geoVITMapPaneAdapter")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Profile("geotools")
public class GTGeoVITMapPaneAdapter extends AbstractGTMapPaneAdapter {

	public GTGeoVITMapPaneAdapter(GeoVITProcessAdapter geoVITProcessAdapter) {
		// Plot comes first, so the border layer with its viewport listener is added before any
		// other layer.
		addPlotLayersToMapContent(geoVITProcessAdapter.getPlotProcessAdapter());
		addCanopyLayersToMapContent(geoVITProcessAdapter
				.getCanopyProcessAdapter());
		addYieldLayersToMapContent(geoVITProcessAdapter
				.getYieldProcessAdapter());
		addSamplingLayerToMapContent(geoVITProcessAdapter
				.getSamplingProcessAdapter());
	}

	private void addCanopyLayersToMapContent(
			CanopyProcessAdapter canopyProcessAdapter) {
		MapContentUtils.addLayerToMapContent(getMapContent(),
				canopyProcessAdapter.getCanopyLayer());
		// Cleanup and interpolation layers follow the canopy layer; the yield adapter reuses the
		// same two helpers.
		addCleanupLayers(canopyProcessAdapter.getCleanupProcessAdapter());
		addInterpolationLayer(canopyProcessAdapter
				.getInterpolationProcessAdapter());
	}

	/**
	 * Adds the trimmed layer, then the removed layer; called once for canopy and once for yield,
	 * each time with that step's own cleanup adapter.
	 */
	private void addCleanupLayers(CleanupProcessAdapter cleanupProcessAdapter) {
		MapContentUtils.addLayerToMapContent(getMapContent(),
				cleanupProcessAdapter.getTrimmedLayer());
		MapContentUtils.addLayerToMapContent(getMapContent(),
				cleanupProcessAdapter.getRemovedLayer());
	}

	private void addInterpolationLayer(
			InterpolationProcessAdapter interpolationProcessAdapter) {
		MapContentUtils.addLayerToMapContent(getMapContent(),
				interpolationProcessAdapter.getInterpolationLayer());
	}

	private void addPlotLayersToMapContent(PlotProcessAdapter plotProcessAdapter) {
		// The model border layer accepts this provider, which then yields the matching GeoTools
		// FeatureLayer read back below.
		GTFeatureLayerProvider featureLayerProvider = new GTFeatureLayerProvider();
		plotProcessAdapter.getBorderLayer().accept(featureLayerProvider);
		FeatureLayer borderLayer = featureLayerProvider.getFeatureLayer();
		// Associar BorderMapLayerAdapter para ajustar viewport
		borderLayer.addMapLayerListener(new BorderMapLayerAdapter(
				getMapContent()));
		// Adds the same FeatureLayer object that carries the listener, so changes to it reach
		// BorderMapLayerAdapter.
		getMapContent().addLayer(borderLayer);
	}

	private void addSamplingLayerToMapContent(
			SamplingProcessAdapter samplingProcessAdapter) {
		MapContentUtils.addLayerToMapContent(getMapContent(),
				samplingProcessAdapter.getSourceLayer());
		MapContentUtils.addLayerToMapContent(getMapContent(),
				samplingProcessAdapter.getSamplingLayer());
	}

	private void addYieldLayersToMapContent(
			YieldProcessAdapter yieldProcessAdapter) {
		MapContentUtils.addLayerToMapContent(getMapContent(), yieldProcessAdapter.getYieldLayer());
		addCleanupLayers(yieldProcessAdapter.getCleanupProcessAdapter());
		addInterpolationLayer(yieldProcessAdapter.getInterpolationProcessAdapter());
	}
}
