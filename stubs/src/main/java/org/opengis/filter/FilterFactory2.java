// Stand-in for GeoAPI's org.opengis.filter.FilterFactory2: builds filters and expressions.
package org.opengis.filter;

import org.opengis.filter.expression.Expression;
import org.opengis.filter.expression.Literal;
import org.opengis.filter.expression.PropertyName;

/**
 * Unlike GeoAPI, extends no FilterFactory, and its comparisons return plain Filter.
 */
public interface FilterFactory2 {
	Filter and(Filter f, Filter g);

	Filter or(Filter f, Filter g);

	Filter not(Filter f);

	Filter equals(Expression a, Expression b);

	Filter greater(Expression a, Expression b);

	Filter greaterOrEqual(Expression a, Expression b);

	Filter less(Expression a, Expression b);

	Filter lessOrEqual(Expression a, Expression b);

	PropertyName property(String name);

	Literal literal(Object value);
}
