/*
 * Subclass of NamedListCellRenderer with no added behaviour, used by the aggregation combo box.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation;

import org.util.swing.object.NamedListCellRenderer;

public class AggregationListCellRenderer extends NamedListCellRenderer {
}
