package org.welnoren.model2.style.brewer;

public final class BrewerStyleConstants {

	public static final int MIN_CLASSES = 2;
	/** The most colours of a ColorBrewer palette. */
	public static final int MAX_CLASSES = 12;
	public static final int DEFAULT_CLASSES = 5;

	private BrewerStyleConstants() {
	}
}
