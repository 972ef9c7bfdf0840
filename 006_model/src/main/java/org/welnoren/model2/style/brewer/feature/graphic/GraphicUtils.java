/*
 * Supplies the marks to choose from, which are all Mark constants in declaration order, and a new
 * default graphic: a circle of size 10.
 */
package org.welnoren.model2.style.brewer.feature.graphic;

import java.util.Arrays;
import java.util.List;

import org.welnoren.model2.style.mark.Mark;

public final class GraphicUtils {

	public static final int DEFAULT_SIZE = 10;

	private GraphicUtils() {
	}

	public static List<Mark> getAvailableMarks() {
		return Arrays.asList(Mark.values());
	}

	public static Graphic getDefaultGraphic() {
		return new Graphic(Mark.CIRCLE, DEFAULT_SIZE);
	}
}
