package org.welnoren.model2.contour.convex_hull;

import org.welnoren.model2.contour.Contour;

/**
 * The border as the convex hull of the data's geometries.
 */
public interface ConvexHullContour extends Contour {
}
