/*
 * Table adapter over FusionAttribute rows with two columns: the attribute's distance and, for
 * fuzzy distances only, an action for editing that distance's parameters. Choosing a distance
 * writes it both to the attribute and to the shared FusionAttributeCache, then fires a full data
 * change. A row whose distance is the "none" distance cannot have its distance cell edited.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.Action;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttributeCache;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistanceUtils;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.fuzzy.FuzzyAttributeDistanceParametersAction;

public class FusionAttributeDistanceTableModel extends
		AbstractTableAdapter<FusionAttribute> {

	private final FusionAttributeCache fusionAttributeCache;

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case ATTRIBUTE_DISTANCE_COLUMN_INDEX:
			return AttributeDistance.class;
		case ATTRIBUTE_DISTANCE_PARAMETER_COLUMN_INDEX:
			return Action.class;
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int columnIndex) {
		// Returns null for every column, so the table gets no column names from this model.
		return null;
	}

	private Object getValueAt(FusionAttribute fusionAttribute, int columnIndex) {
		switch (columnIndex) {
		case ATTRIBUTE_DISTANCE_COLUMN_INDEX:
			return fusionAttribute.getAttributeDistance();
		case ATTRIBUTE_DISTANCE_PARAMETER_COLUMN_INDEX:
			// Builds a new action on each read, wrapping the row's current fuzzy distance;
			// non-fuzzy rows yield null.
			return FuzzyAttributeDistanceUtils
					.isFuzzyAttributeDistance(fusionAttribute
							.getAttributeDistance()) ? new FuzzyAttributeDistanceParametersAction(
					((FuzzyAttributeDistance) fusionAttribute
							.getAttributeDistance())) : null;
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return getValueAt(getRow(rowIndex), columnIndex);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case ATTRIBUTE_DISTANCE_COLUMN_INDEX:
			// A "none" distance marks an inactive attribute (FusionAttributeTableModel shows it as
			// unchecked), so its distance stays locked until it is activated there.
			return !NoneAttributeDistanceUtils
					.isNoneAttributeDistance(getRow(rowIndex)
							.getAttributeDistance());
		case ATTRIBUTE_DISTANCE_PARAMETER_COLUMN_INDEX:
			return true;
		default:
			throw new UnsupportedOperationException();
		}
	}

	private void setFusionAttributeDistance(FusionAttribute fusionAttribute,
			AttributeDistance attributeDistance) {
		fusionAttribute.setAttributeDistance(attributeDistance);
		// Caching the choice lets FusionAttributeTableModel restore it when the attribute is
		// deactivated and later activated again.
		fusionAttributeCache.putAttributeDistance(fusionAttribute,
				attributeDistance);
		// Refreshes the whole table rather than one cell, because the parameter column of the same
		// row depends on the new distance.
		fireTableDataChanged();
	}

	private void setValueAt(Object aValue, FusionAttribute fusionAttribute,
			int columnIndex) {
		switch (columnIndex) {
		case ATTRIBUTE_DISTANCE_COLUMN_INDEX:
			setFusionAttributeDistance(fusionAttribute,
					(AttributeDistance) aValue);
			break;
		case ATTRIBUTE_DISTANCE_PARAMETER_COLUMN_INDEX:
			// Writes to the parameter column are dropped without error.
			break;
		default:
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		setValueAt(aValue, getRow(rowIndex), columnIndex);
	}

	public static final int ATTRIBUTE_DISTANCE_COLUMN_INDEX = 0;
	public static final int ATTRIBUTE_DISTANCE_PARAMETER_COLUMN_INDEX = 1;

	public FusionAttributeDistanceTableModel(FusionAttributeCache fusionAttributeCache) {		
		this.fusionAttributeCache = fusionAttributeCache;
	}

}
