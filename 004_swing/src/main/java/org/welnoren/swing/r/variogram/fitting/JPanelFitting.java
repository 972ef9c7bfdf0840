/*
 * Shows a fitting's method, nugget, sill and range as four read-only formatted fields, one label
 * and field per row. The fields are built at construction. bind later connects each field to the
 * property of the same name on whatever Fitting the given value model holds. The static addRow
 * places one label and field pair into any GridBagLayout panel.
 */
package org.welnoren.swing.r.variogram.fitting;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.variogram.Fitting;

/**
 * The values of a fitting (model, nugget, partial sill, range), not editable.
 */
@SuppressWarnings("serial")
public class JPanelFitting extends JPanel {

	/**
	 * The two arrays are parallel: entry i of PROPERTIES is bound to the field labelled by entry i
	 * of LABELS. They must keep the same length and order.
	 */
	private static final String[] PROPERTIES = { "method", "nugget", "sill", "range" };
	private static final String[] LABELS = { "Model.text", "Nugget.text", "PartialSill.text", "Range.variogram.text" };

	private final JFormattedTextField[] fields = new JFormattedTextField[PROPERTIES.length];

	public JPanelFitting() {
		initialize();
	}

	public void bind(ValueModel fittingModel) {
		BeanAdapter<Fitting> fittingAdapter = new BeanAdapter<Fitting>(fittingModel, true);
		for (int i = 0; i < PROPERTIES.length; i++) {
			Bindings.bind(fields[i], fittingAdapter.getValueModel(PROPERTIES[i]));
		}
	}

	public static void addRow(JPanel panel, int row, String labelKey, JComponent field) {
		// Every row after the first gets a top inset of 5 pixels, so row 0 sits flush and row 1 is
		// spaced 5 pixels below it. Only the field column takes extra width (weightx 1).
		panel.add(new JLabel(WelnorenLocale.getWelnorenString(labelKey)), new GridBagConstraints(0, row, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(row == 0 ? 0 : 5, 0, 0, 0), 0, 0));
		panel.add(field, new GridBagConstraints(1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(row == 0 ? 0 : 5, 5, 0, 0), 0, 0));
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		for (int i = 0; i < PROPERTIES.length; i++) {
			fields[i] = new JFormattedTextField();
			fields[i].setColumns(13);
			fields[i].setEditable(false);
			fields[i].setFocusable(false);
			addRow(this, i, LABELS[i], fields[i]);
		}
	}
}
