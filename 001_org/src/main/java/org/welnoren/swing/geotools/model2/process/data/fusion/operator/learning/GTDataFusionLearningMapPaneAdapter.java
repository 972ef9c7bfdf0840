/*
 * Shows the single layer of a data fusion learning step in a GeoTools map by passing it to
 * MapContentUtils for the map content inherited from AbstractGTMapPaneAdapter.
 */
package org.welnoren.swing.geotools.model2.process.data.fusion.operator.learning;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Because the bean is prototype scoped, each lookup supplies its own layer argument and gets a new
 * adapter.
 */
@Component("dataFusionLearningMapPaneAdapter")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Profile("geotools")
public class GTDataFusionLearningMapPaneAdapter extends AbstractGTMapPaneAdapter {

	public GTDataFusionLearningMapPaneAdapter(Layer layer) {
		MapContentUtils.addLayerToMapContent(this.getMapContent(), layer);
	}

}
