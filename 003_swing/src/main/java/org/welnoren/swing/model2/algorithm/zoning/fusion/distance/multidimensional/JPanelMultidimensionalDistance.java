/*
 * Builds the multidimensional distance row: a label and a combo box of distances, then a sub-panel
 * holding the power label and field. bindMultidimensionalDistanceAdapter binds the combo to the
 * adapter's selection list and the field to the Minkowski power. It also ties the visibility of
 * the power label and field to isMinkowskiModel. bindFusionAttributeAdapter ties the visibility of
 * the whole panel to the multi-attribute model. Every component comes from a lazy getter, so with
 * the no-layout constructor a caller can place the public components elsewhere and still bind
 * them.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistance;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.text.NumberFormatterUtils;

/**
 * Label and combo box of the multidimensional distance, with the Minkowski power beside them.
 * Shown only while more than one attribute takes part in the fusion.
 */
public class JPanelMultidimensionalDistance extends JPanel {

	private JLabel labelMultidimensionalDistance;
	private JComboBox<MultidimensionalDistance> comboBoxMultidimensionalDistance;
	private JPanel panelMinkowskiDistance;
	private JLabel labelPower;
	private JFormattedTextField textFieldPower;

	public JPanelMultidimensionalDistance() {
		initialize();
	}

	/**
	 * With false, nothing is laid out here; the getters still build the components.
	 */
	public JPanelMultidimensionalDistance(boolean initialize) {
		if (initialize) {
			initialize();
		}
	}

	/**
	 * Binding reaches the components through the getters, so it works the same whether or not
	 * initialize has run. Only the power label and field follow isMinkowskiModel; the sub-panel
	 * holding them is not tied to it.
	 */
	public void bindMultidimensionalDistanceAdapter(MultidimensionalDistanceAdapter adapter) {
		Bindings.bind(getComboBoxMultidimensionalDistance(),
				adapter.getMultidimensionalDistanceSelectionInList());
		Bindings.bind(getTextFieldPower(), adapter.getMinkowskiDistanceAdapter().getPowerModel());
		PropertySender.connectAndUpdate(adapter.isMinkowskiModel(), getTextFieldPower(), "visible");
		PropertySender.connectAndUpdate(adapter.isMinkowskiModel(), getLabelPower(), "visible");
	}

	public void bindFusionAttributeAdapter(FusionAttributeAdapter fusionAttributeAdapter) {
		// The visible property of this panel itself follows the model, so all its children are
		// hidden or shown together.
		PropertySender.connectAndUpdate(fusionAttributeAdapter.isFusionMultiAttributeModel(), this, "visible");
	}

	public JLabel getLabelMultidimensionalDistance() {
		if (labelMultidimensionalDistance == null) {
			labelMultidimensionalDistance = new JLabel(
					WelnorenLocale.getWelnorenString("MultidimensionalDistance.text"));
		}
		return labelMultidimensionalDistance;
	}

	public JComboBox<MultidimensionalDistance> getComboBoxMultidimensionalDistance() {
		if (comboBoxMultidimensionalDistance == null) {
			comboBoxMultidimensionalDistance = new JComboBox<>();
			comboBoxMultidimensionalDistance.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxMultidimensionalDistance;
	}

	/**
	 * Lays out the power label and field with 5 pixels between them. It is public so the pair can
	 * be placed as one unit outside this panel.
	 */
	public JPanel getPanelMinkowskiDistance() {
		if (panelMinkowskiDistance == null) {
			panelMinkowskiDistance = new JPanel(new GridBagLayout());
			panelMinkowskiDistance.add(getLabelPower(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			panelMinkowskiDistance.add(getTextFieldPower(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		}
		return panelMinkowskiDistance;
	}

	private JLabel getLabelPower() {
		if (labelPower == null) {
			labelPower = new JLabel(WelnorenLocale.getWelnorenString("Power.text"));
		}
		return labelPower;
	}

	private JFormattedTextField getTextFieldPower() {
		if (textFieldPower == null) {
			textFieldPower = new JFormattedTextField(NumberFormatterUtils.getUnsignedDecimalFormatter());
			// Four columns set the preferred width. Copying that width to the minimum size stops
			// GridBagLayout from shrinking the field to its tiny default minimum when space is
			// short.
			textFieldPower.setColumns(4);
			textFieldPower.setMinimumSize(textFieldPower.getPreferredSize());
		}
		return textFieldPower;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// One row: the label is right-aligned in column 0, the combo sits 5 pixels after it, and
		// the Minkowski sub-panel is 10 pixels further on in column 2. With all weights at 0, the
		// row keeps its preferred width.
		add(getLabelMultidimensionalDistance(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getComboBoxMultidimensionalDistance(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		add(getPanelMinkowskiDistance(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
	}
}
