// Stand-in for jga's net.sf.jga.fn.arithmetic.ArithmeticFactory: the Arithmetic of the boxed JDK number types.
package net.sf.jga.fn.arithmetic;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class ArithmeticFactory {

	private ArithmeticFactory() {
	}

	private static <T extends Number> Arithmetic<T> of(Function<Number, T> valueOf, BinaryOperator<T> plus,
			BinaryOperator<T> minus, BinaryOperator<T> times, BinaryOperator<T> div) {
		return new Arithmetic<T>() {
			public T zero() { return valueOf.apply(0); }
			public T one() { return valueOf.apply(1); }
			public T plus(T x, T y) { return plus.apply(x, y); }
			public T minus(T x, T y) { return minus.apply(x, y); }
			public T multiplies(T x, T y) { return times.apply(x, y); }
			public T divides(T x, T y) { return div.apply(x, y); }
			public T valueOf(Number value) { return valueOf.apply(value); }
		};
	}

	private static final Map<Class<?>, Arithmetic<?>> ARITHMETICS = Map.of(
			Integer.class, of(Number::intValue, Integer::sum, (x, y) -> x - y, (x, y) -> x * y, (x, y) -> x / y),
			Long.class, of(Number::longValue, Long::sum, (x, y) -> x - y, (x, y) -> x * y, (x, y) -> x / y),
			Short.class, of(Number::shortValue, (x, y) -> (short) (x + y), (x, y) -> (short) (x - y),
					(x, y) -> (short) (x * y), (x, y) -> (short) (x / y)),
			Byte.class, of(Number::byteValue, (x, y) -> (byte) (x + y), (x, y) -> (byte) (x - y),
					(x, y) -> (byte) (x * y), (x, y) -> (byte) (x / y)),
			Double.class, of(Number::doubleValue, Double::sum, (x, y) -> x - y, (x, y) -> x * y, (x, y) -> x / y),
			Float.class, of(Number::floatValue, Float::sum, (x, y) -> x - y, (x, y) -> x * y, (x, y) -> x / y),
			BigDecimal.class, of(n -> n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString()),
					BigDecimal::add, BigDecimal::subtract, BigDecimal::multiply,
					(x, y) -> x.divide(y, MathContext.DECIMAL64)));

	@SuppressWarnings("unchecked")
	public static <T extends Number> Arithmetic<T> getArithmetic(Class<T> type) {
		Arithmetic<T> arithmetic = (Arithmetic<T>) ARITHMETICS.get(type);
		if (arithmetic == null) {
			throw new IllegalArgumentException("No arithmetic for " + type);
		}
		return arithmetic;
	}
}
