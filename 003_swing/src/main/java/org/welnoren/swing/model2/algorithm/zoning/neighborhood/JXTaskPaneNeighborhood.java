/*
 * A collapsible task pane, titled with the localized "Neighborhood.text" string, that holds a
 * single JPanelNeighborhood. Components and the neighborhood adapter passed to the pane are
 * forwarded to that inner panel. The lazy getter creates the panel once, so initialize and the
 * forwarding methods share it.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood;

import java.awt.Component;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

public class JXTaskPaneNeighborhood extends JXTaskPane {

	private JPanelNeighborhood panelNeighborhood;

	public JXTaskPaneNeighborhood() {
		super(WelnorenLocale.getWelnorenString("Neighborhood.text"));
		initialize();
	}

	public void addInNeighborhood(Component comp, Object constraints) {
		getPanelNeighborhood().add(comp, constraints);
	}

	public void bindNeighborhoodAdapter(
			NeighborhoodAdapter neighborhoodAdapter) {
		getPanelNeighborhood().bindNeighborhoodAdapter(neighborhoodAdapter);
	}

	private JPanelNeighborhood getPanelNeighborhood() {
		if (panelNeighborhood == null) {
			panelNeighborhood = new JPanelNeighborhood();
		}
		return panelNeighborhood;
	}

	private void initialize() {
		add(getPanelNeighborhood());
	}

}
