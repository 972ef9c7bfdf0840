// Stand-in for GeoAPI's org.opengis.filter.expression.Literal: a constant.
package org.opengis.filter.expression;

public interface Literal extends Expression {
	Object getValue();
}
