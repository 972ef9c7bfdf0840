// Stand-in for GeoAPI's org.opengis.filter.Filter: a predicate on features.
package org.opengis.filter;

public interface Filter {
	Filter INCLUDE = object -> true;
	Filter EXCLUDE = object -> false;

	boolean evaluate(Object object);
}
