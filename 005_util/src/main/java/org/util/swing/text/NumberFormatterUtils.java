/*
 * Builds number formatters on two formats, an integer format and a decimal format, both without
 * grouping separators. Every factory returns a NullableNumberFormatter, whose value class sets the
 * number type returned. The unsigned and bounded variants add a minimum and a maximum.
 */
package org.util.swing.text;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.NumberFormatter;

/**
 * Number formatters for formatted text fields and spinners. Empty text stands for a null value.
 */
public class NumberFormatterUtils {

	/**
	 * A number formatter that maps empty text to null.
	 */
	public static class NullableNumberFormatter extends NumberFormatter {

		public NullableNumberFormatter(NumberFormat format, Class<?> valueClass) {
			super(format);
			setValueClass(valueClass);
		}

		@Override
		public Object stringToValue(String text) throws ParseException {
			// Blank text, including text of spaces only, gives null rather than being handed to
			// the number format, so a field can be cleared.
			return text == null || text.trim().isEmpty() ? null : super.stringToValue(text);
		}
	}

	/**
	 * Integer formatter that takes no negative values; its maximum can follow a model.
	 */
	public static class UnsignedIntegerFormatter extends NullableNumberFormatter {

		public UnsignedIntegerFormatter(Class<?> valueClass, Comparable<?> minimum,
				Comparable<?> maximum) {
			// Either bound may be null for no limit; the no-argument factory passes 0 as the
			// minimum and null as the maximum.
			super(integerFormat(), valueClass);
			setMinimum(minimum);
			setMaximum(maximum);
		}
	}

	private NumberFormatterUtils() {
	}

	private static NumberFormat integerFormat() {
		NumberFormat format = NumberFormat.getIntegerInstance();
		// Without grouping, 1234 is shown and read with no separator.
		format.setGroupingUsed(false);
		// Parsing reads only the integer part, so fractional input is not read as a fraction.
		format.setParseIntegerOnly(true);
		return format;
	}

	private static NumberFormat decimalFormat() {
		DecimalFormat format = new DecimalFormat();
		format.setGroupingUsed(false);
		// Up to 10 fraction digits are shown, for example 0.3333333333 for one third in a locale
		// with a decimal point, where the default pattern would show 3 digits.
		format.setMaximumFractionDigits(10);
		return format;
	}

	public static NullableNumberFormatter getDecimalFormatter() {
		return getDecimalFormatter(decimalFormat());
	}

	public static NullableNumberFormatter getDecimalFormatter(NumberFormat format) {
		return new NullableNumberFormatter(format, Double.class);
	}

	public static NullableNumberFormatter getUnsignedDecimalFormatter() {
		return getUnsignedDecimalFormatter(decimalFormat());
	}

	public static NullableNumberFormatter getUnsignedDecimalFormatter(NumberFormat format) {
		NullableNumberFormatter formatter = getDecimalFormatter(format);
		// Only a minimum of 0 is set; it is a Double so it compares with the Double values this
		// formatter produces.
		formatter.setMinimum(Double.valueOf(0));
		return formatter;
	}

	public static NullableNumberFormatter getIntegerFormatter() {
		// No bounds, and values come back as Integer.
		return new NullableNumberFormatter(integerFormat(), Integer.class);
	}

	public static NullableNumberFormatter getIntegerFormatter(Class<?> valueClass,
			Comparable<?> minimum, Comparable<?> maximum) {
		NullableNumberFormatter formatter = new NullableNumberFormatter(integerFormat(), valueClass);
		formatter.setMinimum(minimum);
		formatter.setMaximum(maximum);
		return formatter;
	}

	public static UnsignedIntegerFormatter getUnsignedIntegerFormatter() {
		return getUnsignedIntegerFormatter(Integer.class, 0, null);
	}

	public static UnsignedIntegerFormatter getUnsignedIntegerFormatter(Class<?> valueClass,
			Comparable<?> minimum, Comparable<?> maximum) {
		return new UnsignedIntegerFormatter(valueClass, minimum, maximum);
	}
}
