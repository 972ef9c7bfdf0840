// Stand-in for GeoAPI's org.opengis.filter.expression.PropertyName: a feature attribute's value.
package org.opengis.filter.expression;

public interface PropertyName extends Expression {
	String getPropertyName();
}
