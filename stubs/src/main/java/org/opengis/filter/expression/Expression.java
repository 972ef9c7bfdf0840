// Stand-in for GeoAPI's org.opengis.filter.expression.Expression.
package org.opengis.filter.expression;

public interface Expression {
	Object evaluate(Object object);
}
