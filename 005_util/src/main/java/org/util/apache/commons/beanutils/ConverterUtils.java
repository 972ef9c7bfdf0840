package org.util.apache.commons.beanutils;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;

import java.text.NumberFormat;

public final class ConverterUtils {

	private ConverterUtils() {
	}

	/**
	 * Converts a value to the given type. To String, numbers use the locale format and a Guava
	 * range reads as an interval: Range.closed(0d, 250d) gives "[0, 250]".
	 */
	public static Object convertType(Object value, Class<?> type) {
		if (value == null || type.isInstance(value) && type != String.class) {
			return value;
		}
		if (type == String.class) {
			return toString(value);
		}
		throw new IllegalArgumentException(
				String.format("Cannot convert %s to %s", value.getClass().getName(), type.getName()));
	}

	private static String toString(Object value) {
		if (value instanceof Number) {
			return NumberFormat.getInstance().format(value);
		}
		if (value instanceof Range) {
			Range<?> range = (Range<?>) value;
			return (range.hasLowerBound() && range.lowerBoundType() == BoundType.CLOSED ? "[" : "(")
					+ (range.hasLowerBound() ? toString(range.lowerEndpoint()) : "-\u221e") + ", "
					+ (range.hasUpperBound() ? toString(range.upperEndpoint()) : "+\u221e")
					+ (range.hasUpperBound() && range.upperBoundType() == BoundType.CLOSED ? "]" : ")");
		}
		return String.valueOf(value);
	}
}
