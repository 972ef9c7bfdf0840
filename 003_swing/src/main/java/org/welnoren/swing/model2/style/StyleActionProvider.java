/*
 * Picks the style-editing action for a layer by double dispatch: visiting a feature layer creates
 * a feature brewer action, and visiting a raster layer creates a raster one.
 */
package org.welnoren.swing.model2.style;

import javax.swing.Action;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.layer.visitor.LayerAdapter;
import org.welnoren.swing.model2.style.brewer.action.feature.FeatureBrewerStyleAction;
import org.welnoren.swing.model2.style.brewer.action.raster.RasterBrewerStyleAction;

public class StyleActionProvider extends LayerAdapter {

	private Action styleAction;

	@Override
	public void visit(FeatureLayer featureLayer) {
		styleAction = new FeatureBrewerStyleAction(featureLayer);
	}

	@Override
	public void visit(RasterLayer rasterLayer) {
		styleAction = new RasterBrewerStyleAction(rasterLayer);
	}

	/**
	 * Returns the action from the latest of these two visits, or null if neither has run.
	 */
	public Action getStyleAction() {
		return styleAction;
	}

}
