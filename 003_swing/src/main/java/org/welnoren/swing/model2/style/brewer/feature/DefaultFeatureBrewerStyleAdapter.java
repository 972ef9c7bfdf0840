/*
 * Adds a graphic adapter to the base brewer style adapter, built once in the constructor from the
 * style's own graphic. getGraphicAdapter returns that same instance so panels can bind the marker
 * and size controls. release tears down the graphic adapter before delegating to the inherited
 * release.
 */
package org.welnoren.swing.model2.style.brewer.feature;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyle;
import org.welnoren.swing.model2.style.brewer.DefaultBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.classification.feature.FeatureClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.feature.graphic.DefaultGraphicAdapter;
import org.welnoren.swing.model2.style.brewer.feature.graphic.GraphicAdapter;

public class DefaultFeatureBrewerStyleAdapter extends DefaultBrewerStyleAdapter
		implements FeatureBrewerStyleAdapter {

	private GraphicAdapter graphicAdapter;

	public DefaultFeatureBrewerStyleAdapter(FeatureBrewerStyle brewerStyle,
			FeatureClassificationAdapter brewerClassificationAdapter,
			FeatureSource layer) {
		super(brewerStyle, brewerClassificationAdapter, layer);
		initializeGraphicAdapter(brewerStyle);
	}

	private void initializeGraphicAdapter(FeatureBrewerStyle brewerStyle) {
		graphicAdapter = new DefaultGraphicAdapter(brewerStyle.getGraphic());
	}

	@Override
	public void release() {
		// The graphic adapter's bindings are released first, then the inherited state.
		graphicAdapter.release();
		super.release();
	}

	@Override
	public GraphicAdapter getGraphicAdapter() {
		return graphicAdapter;
	}

}
