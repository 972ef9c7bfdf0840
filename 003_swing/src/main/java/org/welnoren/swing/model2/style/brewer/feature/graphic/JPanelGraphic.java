/*
 * Swing panel that shows a mark combo box and a size spinner, each with a localized label, in one
 * row. The components are created lazily by getters. bindGraphicAdapter connects them to an
 * adapter's models, and until it is called they carry no model. initialize places every component
 * through add(Component, Object), so a subclass that overrides that method decides where they end
 * up.
 */
package org.welnoren.swing.model2.style.brewer.feature.graphic;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.mark.Mark;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.spinner.SpinnerBindingUtils;

public class JPanelGraphic extends JPanel {

	private JLabel labelMark;
	private JComboBox<Mark> comboBoxMark;
	private JLabel labelSize;
	private JSpinner spinnerSize;

	public JPanelGraphic() {
		super();
		initialize();
	}

	public void bindGraphicAdapter(GraphicAdapter graphicAdapter) {
		// Bindings.bind keeps the combo's items and its selected item in step with the selection
		// list in both directions.
		Bindings.bind(getComboBoxMark(),
				graphicAdapter.getMarkerSelectionInList());
		// The spinner gets the adapter's model and formatter together, so the typed text is
		// limited to the formatter's range.
		SpinnerBindingUtils.bindSpinner(getSpinnerSize(),
				graphicAdapter.getSizeSpinnerModel(),
				graphicAdapter.getSizeFormatter());
	}

	private JComboBox<Mark> getComboBoxMark() {
		if (comboBoxMark == null) {
			comboBoxMark = new JComboBox<>();
			comboBoxMark.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxMark;
	}

	private JLabel getLabelMark() {
		if (labelMark == null) {
			labelMark = new JLabel(WelnorenLocale.getWelnorenString("Symbol.text"));
		}
		return labelMark;
	}

	private JLabel getLabelSize() {
		if (labelSize == null) {
			labelSize = new JLabel(WelnorenLocale.getWelnorenString("Size.text"));
		}
		return labelSize;
	}

	private JSpinner getSpinnerSize() {
		if (spinnerSize == null) {
			spinnerSize = new JSpinner();
		}
		return spinnerSize;
	}

	private void initialize() {
		GridBagLayout gbl = new GridBagLayout();
		this.setLayout(gbl);
		// With both gridx and gridy RELATIVE, each component goes right after the previous one in
		// the same row: label, combo, label, spinner. The labels get no weight and no fill.
		this.add(getLabelMark(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Weight 1.0 with horizontal fill makes the combo and the spinner share any extra width.
		this.add(getComboBoxMark(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		// The 5-pixel left inset separates the size label from the mark combo; the first label has
		// no inset.
		this.add(getLabelSize(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		this.add(getSpinnerSize(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}

}
