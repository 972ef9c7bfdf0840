package org.welnoren.model2.algorithm.data.fusion;

public final class DataFusionConstants {

	/** A name as long as the longest field name a shapefile keeps (10 characters). */
	public static final String MAXIMUM_VISIBLE_NAME = "MMMMMMMMMM";

	private DataFusionConstants() {
	}
}
