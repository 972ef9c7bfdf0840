// Stand-in for FisPro's FisCacheBuilder.
package org.fispro.fis.caching;

public final class FisCacheBuilder {

	private FisCacheBuilder() {
	}

	public static FisCache getFisCacheInstance() {
		return new FisCache();
	}
}
