/*
 * Lays out a localized label and a combo box in one row and binds the combo box to a
 * ZoneDistanceAdapter's selection list, so choosing an entry updates the adapter's zone distance
 * model. The getters create components lazily, so binding works whether or not the layout was
 * built.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;

public class JPanelZoneDistance extends JPanel {

	private JLabel labelZoneDistance;
	private JComboBox<ZoneDistance> comboBoxZoneDistance;

	/**
	 * This is the default constructor
	 */
	public JPanelZoneDistance() {
		super();
		initialize();
	}

	/**
	 * Passing false skips the layout and leaves an empty panel; the getters still create the
	 * components so they can be placed elsewhere.
	 */
	public JPanelZoneDistance(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}

	/**
	 * Replaces the combo box model with one backed by the adapter's list, so the items and the
	 * selection follow the adapter.
	 */
	public void bindZoneDistanceAdapter(ZoneDistanceAdapter adapter) {
		Bindings.bind(getComboBoxZoneDistance(),
				adapter.getZoneDistanceSelectionInList());
	}

	/**
	 * This method initializes comboBoxZoneDistance
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox<ZoneDistance> getComboBoxZoneDistance() {
		if (comboBoxZoneDistance == null) {
			comboBoxZoneDistance = new JComboBox<>();
			comboBoxZoneDistance
					.setRenderer(new ZoneDistanceListCellRenderer());
		}
		return comboBoxZoneDistance;
	}

	/**
	 * This method initializes labelZoneDistance
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLabelZoneDistance() {
		if (labelZoneDistance == null) {
			labelZoneDistance = new JLabel(
					WelnorenLocale.getWelnorenString("ZoneDistance.text"));
		}
		return labelZoneDistance;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// The label is right-aligned in column 0, and the combo box sits in column 1 with a
		// 5-pixel left gap; zero weights mean neither takes spare width.
		add(getLabelZoneDistance(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getComboBoxZoneDistance(), new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
	}

}
