package org.welnoren.r2.model2.source;

import java.util.List;

import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REXPFactor;
import org.rosuda.REngine.REXPGenericVector;
import org.rosuda.REngine.REXPString;
import org.rosuda.REngine.RList;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;

/**
 * Data columns between WelnoRen sources and R: numbers as doubles, anything else as text; null is
 * NA.
 */
public class RSourceColumns {

	/**
	 * A named list of the columns of the data attributes.
	 */
	public static REXP toR(List<Attribute> attributes, List<Feature> features) {
		RList columns = new RList();
		for (int a = 0; a < attributes.size(); a++) {
			int index = a;
			if (Number.class.isAssignableFrom(attributes.get(a).getBinding())) {
				columns.put(attributes.get(a).getName(), new REXPDouble(features.stream().mapToDouble(feature -> {
					Object value = feature.getValue(index);
					return value == null ? REXPDouble.NA : ((Number) value).doubleValue();
				}).toArray()));
			} else {
				columns.put(attributes.get(a).getName(), new REXPString(features.stream().map(feature -> {
					Object value = feature.getValue(index);
					return value == null ? null : value.toString();
				}).toArray(String[]::new)));
			}
		}
		return new REXPGenericVector(columns);
	}

	public static Class<?> getBinding(REXP column) {
		return column.isString() || column instanceof REXPFactor ? String.class : Double.class;
	}

	/**
	 * The value of a row of an R column.
	 */
	public static Object getValue(REXP column, int row) throws Exception {
		if (column.isString() || column instanceof REXPFactor) {
			return column.asStrings()[row];
		}
		boolean na = column.isNA()[row];
		return na ? null : column.asDoubles()[row];
	}
}
