package org.util.r2.beanutils;

import org.util.r.object.RObject;
import org.util.r.variable.RVariable;

/**
 * The R expression of a Java object that lives in R.
 */
public class RConvertUtils {

	public static String rConvert(RVariable rVariable) {
		return rVariable.getName();
	}

	public static String rConvert(RObject rObject) {
		return rConvert(rObject.getRVariable());
	}
}
