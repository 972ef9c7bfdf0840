/*
 * Table adapter over FusionAttribute rows with a Boolean "active" column and a read-only Attribute
 * column. A row counts as active when its distance is not the "none" distance. Toggling the column
 * swaps between the distance remembered in the shared FusionAttributeCache and the "none" bean
 * from BeanProvider, then fires a full table change.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttributeCache;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;
import org.welnoren.model2.attribute.Attribute;
import org.util.spring.BeanProvider;

public class FusionAttributeTableModel extends
		AbstractTableAdapter<FusionAttribute> {

	private final FusionAttributeCache fusionAttributeCache;

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case ACTIVE_COLUMN_INDEX:
			return Boolean.class;
		case ATTRIBUTE_COLUMN_INDEX:
			return Attribute.class;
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
		return null;
	}

	private Object getValueAt(FusionAttribute fusionAttribute, int columnIndex) {
		switch (columnIndex) {
		case ACTIVE_COLUMN_INDEX:
			// The value is derived, not stored: for example, an attribute whose distance is the
			// none distance shows false.
			return !NoneAttributeDistanceUtils.isNoneAttributeDistance(fusionAttribute
					.getAttributeDistance());
		case ATTRIBUTE_COLUMN_INDEX:
			return fusionAttribute.getAttribute();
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
		case ACTIVE_COLUMN_INDEX:
			return true;
		case ATTRIBUTE_COLUMN_INDEX:
			// The attribute of each row is fixed; only whether it is active can change.
			return false;
		default:
			throw new UnsupportedOperationException();
		}		
	}

	// An active attribute takes back its cached distance, an inactive one gets the "none" distance.
	private void setActiveFusionAttribute(FusionAttribute fusionAttribute,
			boolean active) {
		// Deactivating leaves the cache untouched, so re-activating brings back the last distance
		// stored there.
		fusionAttribute.setAttributeDistance(active ? fusionAttributeCache
				.getAttributeDistance(fusionAttribute) : BeanProvider.getBean(
				"noneAttributeDistance", AttributeDistance.class));
		fireTableDataChanged();
	}

	private void setValueAt(Object aValue, FusionAttribute fusionAttribute,
			int columnIndex) {
		switch (columnIndex) {
		case ACTIVE_COLUMN_INDEX:
			// The cast relies on the editor returning a Boolean, as getColumnClass declares for
			// this column.
			setActiveFusionAttribute(fusionAttribute, (Boolean) aValue);
			break;
		default:
			// The attribute column is not editable, so any write that reaches it ends here with an
			// exception.
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		setValueAt(aValue, getRow(rowIndex), columnIndex);
	}

	public static final int ACTIVE_COLUMN_INDEX = 0;
	public static final int ATTRIBUTE_COLUMN_INDEX = 1;

	public FusionAttributeTableModel(FusionAttributeCache fusionAttributeCache) {		
		this.fusionAttributeCache = fusionAttributeCache;
	}	

}
