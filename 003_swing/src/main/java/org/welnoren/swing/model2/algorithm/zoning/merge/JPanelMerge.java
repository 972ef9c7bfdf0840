/*
 * Shows a label and two radio buttons, size and area, each followed by its limit panel in a
 * two-row grid, and wires them to a MergeAdapter. Binding gives each button the adapter's button
 * model and passes the matching sub-adapter to its panel. It also connects each panel's enabled
 * property to the adapter's matching is-merge model. The getters create components lazily.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.algorithm.zoning.merge.area.JPanelAreaMerge;
import org.welnoren.swing.model2.algorithm.zoning.merge.size.JPanelSizeMerge;
import org.util.jgoodies.binding.beans.PropertySender;

public class JPanelMerge extends JPanel {

	private JLabel labelMerge;
	private JRadioButton radioButtonSizeMerge;
	private JRadioButton radioButtonAreaMerge;
	private JPanelSizeMerge panelSizeMerge;
	private JPanelAreaMerge panelAreaMerge;

	/**
	 * This is the default constructor
	 */
	public JPanelMerge() {
		super();
		initialize();
	}

	/**
	 * Passing false skips the layout and leaves an empty panel; the getters still create the
	 * components so they can be placed elsewhere.
	 */
	public JPanelMerge(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}

	private void bindAreaMerge(MergeAdapter mergeAdapter) {
		getRadioButtonAreaMerge().setModel(
				mergeAdapter.getAreaMergeButtonModel());
		getPanelAreaMerge().bindAreaMergeAdapter(
				mergeAdapter.getAreaMergeAdapter());
		PropertySender.connectAndUpdate(mergeAdapter.isAreaMergeModel(), getPanelAreaMerge(),
				"enabled");
	}

	/**
	 * The getters create any missing component, so this also works on a panel built without
	 * layout.
	 */
	public void bindMergeAdapter(MergeAdapter mergeAdapter) {
		bindSizeMerge(mergeAdapter);
		bindAreaMerge(mergeAdapter);
	}

	private void bindSizeMerge(MergeAdapter mergeAdapter) {
		getRadioButtonSizeMerge().setModel(
				mergeAdapter.getSizeMergeButtonModel());
		getPanelSizeMerge().bindSizeMergeAdapter(
				mergeAdapter.getSizeMergeAdapter());
		PropertySender.connectAndUpdate(mergeAdapter.isSizeMergeModel(), getPanelSizeMerge(),
				"enabled");
	}

	/**
	 * This method initializes labelMerge
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLabelMerge() {
		if (labelMerge == null) {
			labelMerge = new JLabel(
					WelnorenLocale.getWelnorenString("SmallestZoneSize.text"));
		}
		return labelMerge;
	}

	/**
	 * This method initializes panelAreaMerge
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanelAreaMerge getPanelAreaMerge() {
		if (panelAreaMerge == null) {
			panelAreaMerge = new JPanelAreaMerge();
		}
		return panelAreaMerge;
	}

	/**
	 * This method initializes panelSizeMerge
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanelSizeMerge getPanelSizeMerge() {
		if (panelSizeMerge == null) {
			panelSizeMerge = new JPanelSizeMerge();
		}
		return panelSizeMerge;
	}

	/**
	 * This method initializes radioButtonAreaMerge
	 * 
	 * @return javax.swing.JRadioButton
	 */
	public JRadioButton getRadioButtonAreaMerge() {
		if (radioButtonAreaMerge == null) {
			// The text is the localized word lowercased with " >=" appended; for example, a string
			// "Area" yields "area >=".
			radioButtonAreaMerge = new JRadioButton(String.format("%s >=",
					WelnorenLocale.getWelnorenString("Area.text").toLowerCase()));
		}
		return radioButtonAreaMerge;
	}

	/**
	 * This method initializes radioButtonSizeMerge
	 * 
	 * @return javax.swing.JRadioButton
	 */
	public JRadioButton getRadioButtonSizeMerge() {
		if (radioButtonSizeMerge == null) {
			radioButtonSizeMerge = new JRadioButton(
					String.format(
							"%s >=",
							WelnorenLocale.getWelnorenString("NumberOfPoints.text")
									.toLowerCase()));
		}
		return radioButtonSizeMerge;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// The label is at column 0, row 0. The size button and its panel fill columns 1 and 2 of
		// row 0, and the area button and its panel fill columns 1 and 2 of row 1, leaving column 0
		// empty under the label. The buttons get a 5-pixel left inset.
		add(getLabelMerge(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		add(getRadioButtonSizeMerge(), new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getPanelSizeMerge(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		add(getRadioButtonAreaMerge(), new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getPanelAreaMerge(), new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
	}

}
