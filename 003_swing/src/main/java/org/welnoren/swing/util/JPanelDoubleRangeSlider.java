/*
 * Edits a BoundedRange of doubles with a two-thumb RangeSlider above a row of label, minimum
 * field, label and maximum field. bind points the slider at a BoundedRangeModelAdapter over the
 * range, and points the fields at the range's min and max through a BeanAdapter that listens to
 * the range. release drops that BeanAdapter. The labels start empty and the fields have no set
 * width, so callers set both through the setters. Each child is created lazily by its getter, and
 * initialize builds them all in the constructor.
 */
package org.welnoren.swing.util;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jidesoft.swing.RangeSlider;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.sf.jga.fn.arithmetic.ArithmeticFactory;

import org.welnoren.util.BoundedRange;

/**
 * A two-thumb slider over a range of doubles inside its bounds, with a field for each end.
 */
@SuppressWarnings("serial")
public class JPanelDoubleRangeSlider extends JPanel {

	private RangeSlider rangeSlider;
	private JLabel labelMinimum;
	private JFormattedTextField formattedTextFieldMinimum;
	private JLabel labelMaximum;
	private JFormattedTextField formattedTextFieldMaximum;
	/**
	 * Set by bind and cleared by release; null while the panel is unbound.
	 */
	private BeanAdapter<BoundedRange<Double>> adapter;

	public JPanelDoubleRangeSlider() {
		super();
		initialize();
	}

	/**
	 * The slider moves in hundredths of the bounds; the fields edit the ends themselves.
	 */
	public void bind(BoundedRange<Double> boundedRange) {
		// The previous range's adapter is released first, so that range no longer notifies the
		// panel through it.
		release();
		// true makes the adapter observe the range's property changes, so edits made elsewhere
		// show in the fields.
		adapter = new BeanAdapter<BoundedRange<Double>>(boundedRange, true);
		// The slider reaches the range through its own converter and double arithmetic, not
		// through the BeanAdapter, so the slider and the fields update the range by separate
		// paths.
		getRangeSlider().setModel(new BoundedRangeModelAdapter(new BoundedRangeModelAdapter.Converter<Double>(
				boundedRange, ArithmeticFactory.getArithmetic(Double.class))));
		Bindings.bind(getFormattedTextFieldMinimum(), adapter.getValueModel(BoundedRange.PROPERTY_MIN));
		Bindings.bind(getFormattedTextFieldMaximum(), adapter.getValueModel(BoundedRange.PROPERTY_MAX));
	}

	private JFormattedTextField getFormattedTextFieldMaximum() {
		if (formattedTextFieldMaximum == null) {
			formattedTextFieldMaximum = new JFormattedTextField();
		}
		return formattedTextFieldMaximum;
	}

	private JFormattedTextField getFormattedTextFieldMinimum() {
		if (formattedTextFieldMinimum == null) {
			formattedTextFieldMinimum = new JFormattedTextField();
		}
		return formattedTextFieldMinimum;
	}

	private JLabel getLabelMaximum() {
		if (labelMaximum == null) {
			labelMaximum = new JLabel();
		}
		return labelMaximum;
	}

	private JLabel getLabelMinimum() {
		if (labelMinimum == null) {
			labelMinimum = new JLabel();
		}
		return labelMinimum;
	}

	private RangeSlider getRangeSlider() {
		if (rangeSlider == null) {
			rangeSlider = new RangeSlider();
		}
		return rangeSlider;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// The slider spans all four columns of row 0 and stretches horizontally. Row 1 holds a
		// label and a field for each end.
		add(getRangeSlider(), new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelMinimum(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		// The minimum field has weightx 0.5 but fill NONE, so its column takes extra width as
		// empty space. That pushes the maximum pair to the right, where it is anchored EAST.
		add(getFormattedTextFieldMinimum(), new GridBagConstraints(1, 1, 1, 1, 0.5, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		add(getLabelMaximum(), new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		add(getFormattedTextFieldMaximum(), new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Does nothing when unbound, so it can be called repeatedly. The slider model and the fields'
	 * bindings stay in place.
	 */
	public void release() {
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}

	/**
	 * With fill NONE the field keeps its preferred size, so this column count sets its visible
	 * width.
	 */
	public void setMaximumColumns(int columns) {
		getFormattedTextFieldMaximum().setColumns(columns);
	}

	public void setMaximumLabel(String text) {
		getLabelMaximum().setText(text);
	}

	public void setMinimumColumns(int columns) {
		getFormattedTextFieldMinimum().setColumns(columns);
	}

	public void setMinimumLabel(String text) {
		getLabelMinimum().setText(text);
	}
}
