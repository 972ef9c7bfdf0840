package org.util.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Decimal format of the current locale that always reads a Double (DecimalFormat gives a Long
 * for "2").
 */
public class DoubleFormat extends DecimalFormat {

	private static final long serialVersionUID = 1L;

	public DoubleFormat() {
		super(((DecimalFormat) NumberFormat.getInstance()).toPattern(), DecimalFormatSymbols.getInstance());
	}

	@Override
	public Number parse(String text, ParsePosition pos) {
		Number number = super.parse(text, pos);
		return number == null ? null : Double.valueOf(number.doubleValue());
	}
}
