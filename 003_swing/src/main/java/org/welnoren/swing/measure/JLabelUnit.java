/*
 * Label whose text is a measurement unit's toString. setUnit is the intended way to change it.
 */
package org.welnoren.swing.measure;

import javax.measure.Unit;
import javax.swing.JLabel;

public class JLabelUnit extends JLabel {

	public static final String PROPERTY_UNIT = "unit";

	public JLabelUnit() {
	}

	public JLabelUnit(Unit<?> unit) {
		super(unit.toString());
	}

	/**
	 * Use #setUnit instead
	 */
	@Deprecated
	@Override
	public void setText(String text) {
		super.setText(text);
	}

	/**
	 * The unit must not be null, because toString is called on it directly.
	 */
	public void setUnit(Unit<?> unit) {
		super.setText(unit.toString());
	}

}
