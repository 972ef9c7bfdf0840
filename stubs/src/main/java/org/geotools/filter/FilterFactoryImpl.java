// Stand-in for GeoTools' org.geotools.filter.FilterFactoryImpl: logical and comparison filters on
// attribute values. Numbers compare by value, other values by their natural order, else by text;
// a null on either side fails every comparison.
package org.geotools.filter;

import java.util.Objects;
import java.util.function.IntPredicate;

import org.opengis.feature.simple.SimpleFeature;
import org.opengis.filter.Filter;
import org.opengis.filter.FilterFactory2;
import org.opengis.filter.expression.Expression;
import org.opengis.filter.expression.Literal;
import org.opengis.filter.expression.PropertyName;

public class FilterFactoryImpl implements FilterFactory2 {

	@Override
	public Filter and(Filter f, Filter g) {
		// Returns a bare lambda, where GeoTools returns an And filter that exposes its child
		// filters, so nothing can inspect the operands; or and not below do the same.
		return o -> f.evaluate(o) && g.evaluate(o);
	}

	@Override
	public Filter or(Filter f, Filter g) {
		return o -> f.evaluate(o) || g.evaluate(o);
	}

	@Override
	public Filter not(Filter f) {
		return o -> !f.evaluate(o);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Integer compare(Object a, Object b) {
		if (a == null || b == null) {
			return null;
		}
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		if (a instanceof Number || b instanceof Number) {
			try {
				return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
			} catch (NumberFormatException e) {
				return a.toString().compareTo(b.toString());
			}
		}
		if (a instanceof Comparable && a.getClass().isInstance(b)) {
			return ((Comparable) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	/**
	 * Comparisons are bare lambdas too, not GeoTools' PropertyIsEqualTo and related filter types,
	 * which expose their two expressions.
	 */
	private static Filter comparison(Expression a, Expression b, IntPredicate test) {
		return o -> {
			Integer c = compare(a.evaluate(o), b.evaluate(o));
			return c != null && test.test(c);
		};
	}

	@Override
	public Filter equals(Expression a, Expression b) {
		return comparison(a, b, c -> c == 0);
	}

	@Override
	public Filter greater(Expression a, Expression b) {
		return comparison(a, b, c -> c > 0);
	}

	@Override
	public Filter greaterOrEqual(Expression a, Expression b) {
		return comparison(a, b, c -> c >= 0);
	}

	@Override
	public Filter less(Expression a, Expression b) {
		return comparison(a, b, c -> c < 0);
	}

	@Override
	public Filter lessOrEqual(Expression a, Expression b) {
		return comparison(a, b, c -> c <= 0);
	}

	@Override
	public PropertyName property(String name) {
		return new PropertyName() {
			@Override
			public String getPropertyName() {
				return name;
			}

			@Override
			public Object evaluate(Object object) {
				return object instanceof SimpleFeature ? ((SimpleFeature) object).getAttribute(name) : null;
			}

			@Override
			public String toString() {
				return name;
			}
		};
	}

	@Override
	public Literal literal(Object value) {
		return new Literal() {
			@Override
			public Object getValue() {
				return value;
			}

			@Override
			public Object evaluate(Object object) {
				return value;
			}

			@Override
			public String toString() {
				return Objects.toString(value);
			}
		};
	}
}
