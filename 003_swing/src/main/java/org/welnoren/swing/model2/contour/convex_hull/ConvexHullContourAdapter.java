/*
 * Exposes the convex-hull flag as a bindable boolean value model.
 */
package org.welnoren.swing.model2.contour.convex_hull;

import com.jgoodies.binding.value.ValueModel;

public interface ConvexHullContourAdapter {

	public ValueModel isConvexHullModel();

}
