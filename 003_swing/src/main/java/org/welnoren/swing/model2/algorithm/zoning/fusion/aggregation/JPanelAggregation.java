/*
 * Lays out a one-row panel with a localized label on the left and a combo box of Aggregation
 * choices on the right. Its components are created lazily by their getters, so a panel built
 * through the boolean constructor without initializing can still hand them out for another layout.
 * bindAggregationAdapter gives the combo the adapter's SelectionInList as its list and selection
 * source.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.zoning.fusion.aggregation.Aggregation;

public class JPanelAggregation extends JPanel {
	private JLabel labelAggregation;
	private JComboBox<Aggregation> comboBoxAggregation;

	public JPanelAggregation() {
		super();
		initialize();
	}
	
	/**
	 * 
	 * @param initialize Initialize the panel, default true;
	 */
	public JPanelAggregation(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}

	public void bindAggregationAdapter(AggregationAdapter aggregationAdapter) {
		Bindings.bind(getComboBoxAggregation(),
				aggregationAdapter.getAggregationSelectionInList());
	}

	public JComboBox<Aggregation> getComboBoxAggregation() {
		if (comboBoxAggregation == null) {
			comboBoxAggregation = new JComboBox<Aggregation>();
			comboBoxAggregation.setRenderer(new AggregationListCellRenderer());
		}
		return comboBoxAggregation;
	}

	public JLabel getLabelAggregation() {
		if (labelAggregation == null) {
			labelAggregation = new JLabel(
					WelnorenLocale
							.getWelnorenString("ZoneAggregation.text"));
		}
		return labelAggregation;
	}

	/**
	 * Reads the field, not the getter, so the label must already exist, as it does after
	 * initialize() or a call to getLabelAggregation().
	 */
	public int getLabelPreferredWidth() {
		return labelAggregation.getPreferredSize().width;
	}

	private void initialize() {
		GridBagLayout thisLayout = new GridBagLayout();
		setLayout(thisLayout);

		this.add(getLabelAggregation(), new GridBagConstraints(0, 0, 1, 1, 0,
				0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// The label is right-aligned in column 0; the combo fills column 1 horizontally with a
		// 5-pixel gap on its left.
		this.add(getComboBoxAggregation(), new GridBagConstraints(1, 0, 1, 1, 0,
				0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
	}

}
