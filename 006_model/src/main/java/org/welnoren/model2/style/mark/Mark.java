package org.welnoren.model2.style.mark;

import org.util.object.Named;

/**
 * The well-known marks a point can be drawn with.
 */
public enum Mark implements Named {

	CIRCLE("circle"), SQUARE("square"), TRIANGLE("triangle"), STAR("star"), CROSS("cross"), X("x");

	private final String name;

	Mark(String name) {
		this.name = name;
	}

	/** The well-known name, e.g. "circle". */
	@Override
	public String getName() {
		return name;
	}
}
