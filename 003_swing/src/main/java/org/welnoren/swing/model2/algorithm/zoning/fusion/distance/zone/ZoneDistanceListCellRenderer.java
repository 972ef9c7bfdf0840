/*
 * Renders zone distance entries through NamedListCellRenderer with no changes.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone;

import org.util.swing.object.NamedListCellRenderer;

public class ZoneDistanceListCellRenderer extends NamedListCellRenderer {
}
