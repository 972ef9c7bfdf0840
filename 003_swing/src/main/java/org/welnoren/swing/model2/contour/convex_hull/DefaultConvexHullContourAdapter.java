/*
 * Holds the boolean model handed in at construction and returns it unchanged;
 * DefaultContourableAdapter supplies its ConvexHullContourConverter here.
 */
package org.welnoren.swing.model2.contour.convex_hull;

import com.jgoodies.binding.value.ValueModel;

public class DefaultConvexHullContourAdapter implements
		ConvexHullContourAdapter {

	private final ValueModel convexHullModel;

	@Override
	public ValueModel isConvexHullModel() {
		return convexHullModel;
	}

	public DefaultConvexHullContourAdapter(ValueModel convexHullModel) {
		this.convexHullModel = convexHullModel;
	}

}
