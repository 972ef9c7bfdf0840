/*
 * Shows an opportunity analysis in one GeoTools map: the constructor takes the four layers exposed
 * by an OpportunityMapPaneAdapter (rotated source, rotated contour, machine, opportunity) and
 * passes each, in that order, through MapContentUtils to the inherited map content.
 */
package org.welnoren.swing.geotools.model2.process.opportunity;

import org.welnoren.swing.geotools.MapContentUtils;
import org.welnoren.swing.geotools.model2.map_pane.AbstractGTMapPaneAdapter;
import org.welnoren.swing.model2.process.opportunity.map_pane.OpportunityMapPaneAdapter;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Registered under the "geotools" profile; prototype scope means each lookup gets a new map built
 * from the adapter passed in.
 */
@Component("opportunityMapPaneAdapter")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Profile("geotools")
public class GTOpportunityMapPaneAdapter extends AbstractGTMapPaneAdapter {

	public GTOpportunityMapPaneAdapter(
			OpportunityMapPaneAdapter opportunityMapPaneAdapter) {
		MapContentUtils.addLayerToMapContent(
				this.getMapContent(),
				opportunityMapPaneAdapter.getRotateSourceLayer());
		MapContentUtils.addLayerToMapContent(
				this.getMapContent(),
				opportunityMapPaneAdapter.getRotateContourLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				opportunityMapPaneAdapter.getMachineLayer());
		MapContentUtils.addLayerToMapContent(this.getMapContent(),
				opportunityMapPaneAdapter.getOpportunityLayer());
	}

}
