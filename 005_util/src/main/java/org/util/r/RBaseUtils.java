/*
 * Queries an R value by its variable name through guarded evaluation; R errors escape undeclared
 * through @SneakyThrows.
 */
package org.util.r;

import lombok.SneakyThrows;

import org.rosuda.REngine.REngine;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;

public class RBaseUtils {

	/**
	 * The first class of the value, e.g. "SpatialPointsDataFrame".
	 */
	@SneakyThrows
	public static String getRClass(REngine rEngine, RVariable rVariable) {
		return REngineUtils.safeEval(rEngine, String.format("class(%s)[1]", rVariable.getName())).asString();
	}

	@SneakyThrows
	public static boolean isNull(REngine rEngine, RVariable rVariable) {
		// is.null yields a logical, and asInteger turns TRUE into 1.
		return REngineUtils.safeEval(rEngine, String.format("is.null(%s)", rVariable.getName())).asInteger() == 1;
	}
}
