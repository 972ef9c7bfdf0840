package org.util.awt;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public final class GridBagConstraintsUtils {

	private GridBagConstraintsUtils() {
	}

	/** A copy of the constraints with the given top inset. */
	public static GridBagConstraints getGridBagConstraintsTopInsets(Object constraints, int top) {
		GridBagConstraints copy = (GridBagConstraints) ((GridBagConstraints) constraints).clone();
		copy.insets = new Insets(top, copy.insets.left, copy.insets.bottom, copy.insets.right);
		return copy;
	}

	/** A copy of the constraints with the given left inset. */
	public static GridBagConstraints getGridBagConstraintsLeftInsets(Object constraints, int left) {
		GridBagConstraints copy = (GridBagConstraints) ((GridBagConstraints) constraints).clone();
		copy.insets = new Insets(copy.insets.top, left, copy.insets.bottom, copy.insets.right);
		return copy;
	}
}
