/*
 * Supplies a parent new-layer action plus data, shapefile and raster variants.
 */
package org.welnoren.swing;

import javax.swing.Action;

public interface NewLayerActions {

	Action getNewLayerAction();

	Action getNewDataLayerAction();

	Action getNewShapefileLayerAction();

	Action getNewRasterLayerAction();
}
