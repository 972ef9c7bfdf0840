/*
 * Stacks the all-neighbours panel above the edge-length panel and binds each one to its part of a
 * NeighborhoodAdapter. The edge-length panel's visibility follows the negation of the
 * all-neighbours model, so it shows only while that model is false. Both sub-panels are lazily
 * built by getters, so layout and binding share the same instances.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood;

import com.jgoodies.binding.value.ConverterFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.zoning.neighborhood.all.JPanelAllNeighbors;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.edge_length.JPanelEdgeLengthNeighborhood;
import org.util.jgoodies.binding.beans.PropertySender;

/**
 * The all neighbours check box above the minimum edge length, which shows only while the check
 * box is off. Components added later stack below them.
 */
public class JPanelNeighborhood extends JPanel {

	private JPanelAllNeighbors panelAllNeighbors;
	private JPanelEdgeLengthNeighborhood panelEdgeLengthNeighborhood;

	public JPanelNeighborhood() {
		initialize();
	}

	public void bindNeighborhoodAdapter(NeighborhoodAdapter neighborhoodAdapter) {
		getPanelAllNeighbors().bindAllNeighborsAdapter(neighborhoodAdapter.getAllNeighborsAdapter());
		getPanelEdgeLengthNeighborhood().bindEdgeLengthNeighborhoodAdapter(
				neighborhoodAdapter.getEdgeLengthNeighborhoodAdapter());
		// createBooleanNegator maps true to false and false to true: checking all neighbours hides
		// the edge-length panel, and unchecking it shows the panel again.
		PropertySender.connectAndUpdate(ConverterFactory.createBooleanNegator(neighborhoodAdapter
				.getAllNeighborsAdapter().isAllNeighborsModel()), getPanelEdgeLengthNeighborhood(), "visible");
	}

	private JPanelAllNeighbors getPanelAllNeighbors() {
		if (panelAllNeighbors == null) {
			panelAllNeighbors = new JPanelAllNeighbors();
		}
		return panelAllNeighbors;
	}

	private JPanelEdgeLengthNeighborhood getPanelEdgeLengthNeighborhood() {
		if (panelEdgeLengthNeighborhood == null) {
			panelEdgeLengthNeighborhood = new JPanelEdgeLengthNeighborhood();
		}
		return panelEdgeLengthNeighborhood;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// RELATIVE coordinates with a gridwidth of 0 (REMAINDER) end the row after each component,
		// so every add lands on a new row below the previous one. Later additions therefore stack
		// below these two.
		add(getPanelAllNeighbors(), new GridBagConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// HORIZONTAL fill stretches the edge-length panel across the full width, and the 5-pixel
		// top inset separates it from the panel above.
		add(getPanelEdgeLengthNeighborhood(), new GridBagConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}
}
