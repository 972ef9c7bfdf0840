/*
 * Places the components of four child panels directly into one GridBagLayout grid instead of
 * adding the child panels themselves. Row 0 holds the attribute tables, row 1 the multidimensional
 * distance, row 2 the zone distance and row 3 the aggregation. The children are built lazily with
 * initialize false, and bindFusionAdapter later connects each one to the matching sub-adapter of a
 * FusionAdapter.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation.JPanelAggregation;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.JPanelFusionAttribute;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.JPanelMultidimensionalDistance;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone.JPanelZoneDistance;

public class JPanelFusion extends JPanel {

	private JPanelAggregation panelAggregation;
	private JPanelZoneDistance panelZoneDistance;
	private JPanelMultidimensionalDistance panelMultidimensionalDistance;
	private JPanelFusionAttribute panelFusionAttribute;

	/**
	 * Create the panel.
	 */
	public JPanelFusion() {
		super();
		initialize();
	}

	/**
	 * With false, no layout or components are set, so the panel stays empty.
	 */
	public JPanelFusion(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}
	
	/**
	 * The aggregation controls are always hidden. The multidimensional distance controls show only
	 * for more than one fusion attribute: 2 attributes show them, 1 hides them. With
	 * DefaultFusionAdapter, asking for the attribute size creates the attribute adapter first. The
	 * same cached adapter is then bound to both the multidimensional distance panel and the
	 * attribute panel.
	 */
	public void bindFusionAdapter(FusionAdapter adapter) {
		getPanelAggregation().setVisible(false);
		getPanelAggregation().bindAggregationAdapter(
				adapter.getAggregationAdapter());
		getPanelZoneDistance().bindZoneDistanceAdapter(
				adapter.getZoneDistanceAdapter());
		getPanelMultidimensionalDistance().setVisible(
				adapter.getFusionAttributeSize() > 1);
		getPanelMultidimensionalDistance()
				.bindMultidimensionalDistanceAdapter(
						adapter.getMultidimensionalDistanceAdapter());
		getPanelMultidimensionalDistance().bindFusionAttributeAdapter(
				adapter.getFusionAttributeAdapter());
		getPanelFusionAttribute()
				.bindFusionAttributeAdapter(adapter.getFusionAttributeAdapter());
	}

	public JPanelAggregation getPanelAggregation() {
		if (this.panelAggregation == null) {
			// This setVisible also hides the label and combo box, because those components sit in
			// this panel's grid, not in the child panel.
			this.panelAggregation = new JPanelAggregation(false) {

				@Override
				public void setVisible(boolean aFlag) {
					super.setVisible(aFlag);
					this.getLabelAggregation().setVisible(aFlag);
					this.getComboBoxAggregation().setVisible(aFlag);
				}

			};
		}
		return panelAggregation;
	}

	public JPanelFusionAttribute getPanelFusionAttribute() {
		if (this.panelFusionAttribute == null) {
			this.panelFusionAttribute = new JPanelFusionAttribute(false);
		}
		return this.panelFusionAttribute;
	}

	public JPanelMultidimensionalDistance getPanelMultidimensionalDistance() {
		if (this.panelMultidimensionalDistance == null) {
			// The same pattern: setVisible also toggles the label, combo box and Minkowski panel
			// that were placed in row 1.
			this.panelMultidimensionalDistance = new JPanelMultidimensionalDistance(
					false) {

				@Override
				public void setVisible(boolean aFlag) {
					super.setVisible(aFlag);
					this.getLabelMultidimensionalDistance().setVisible(aFlag);
					this.getComboBoxMultidimensionalDistance()
							.setVisible(aFlag);
					this.getPanelMinkowskiDistance().setVisible(aFlag);
				}

			};
		}
		return this.panelMultidimensionalDistance;
	}

	public JPanelZoneDistance getPanelZoneDistance() {
		if (this.panelZoneDistance == null) {
			this.panelZoneDistance = new JPanelZoneDistance(false);
		}
		return this.panelZoneDistance;
	}

	/**
	 * Each component's row comes from the gridy of its GridBagConstraints, not from the order of
	 * these calls.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		initializePanelFusionAttribute();
		initializePanelMultidimensionalDistance();
		initializePanelZoneDistance();
		initializePanelAggregation();
	}

	private void initializePanelAggregation() {
		this.add(getPanelAggregation().getLabelAggregation(),
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelAggregation().getComboBoxAggregation(),
				new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 5, 0, 0), 0, 0));
	}

	/**
	 * The attribute table sits in column 0. The distance table spans columns 1 and 2 with weightx
	 * 1, the only nonzero weight, so it takes all extra horizontal width.
	 */
	private void initializePanelFusionAttribute() {
		this.add(getPanelFusionAttribute().getScrollPaneAttribute(),
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		this.add(getPanelFusionAttribute().getScrollPaneAttributeDistance(),
				new GridBagConstraints(1, 0, 2, 1, 1, 0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Row 1 uses a 3-pixel top inset where rows 2 and 3 use 5. The Minkowski panel takes column 2
	 * with a 10-pixel left gap.
	 */
	private void initializePanelMultidimensionalDistance() {
		this.add(getPanelMultidimensionalDistance()
				.getLabelMultidimensionalDistance(), new GridBagConstraints(0,
				1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
		this.add(getPanelMultidimensionalDistance()
				.getComboBoxMultidimensionalDistance(),
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(3, 5, 0, 0), 0, 0));
		this.add(getPanelMultidimensionalDistance().getPanelMinkowskiDistance(),
				new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(3, 10, 0, 0), 0, 0));
	}

	/**
	 * Unlike the multidimensional combo on row 1, the zone distance combo fills its cell
	 * horizontally.
	 */
	private void initializePanelZoneDistance() {
		this.add(getPanelZoneDistance().getLabelZoneDistance(),
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelZoneDistance().getComboBoxZoneDistance(),
				new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 5, 0, 0), 0, 0));
	}

}
