/*
 * Supplies the fusion attribute editors with their Swing models, each built on first request and
 * then cached in a field. A BeanAdapter on the Fusion bean feeds its "fusionAttributes" property
 * to two converters. The two table models and the distance cell editor share one
 * FusionAttributeCache built from the feature source. release frees the list and both converters,
 * clears their fields, and then releases the bean adapter; the table models and the editor are
 * kept.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import org.welnoren.model2.algorithm.zoning.fusion.Fusion;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttributeCache;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistanceTableCellEditor;

public final class DefaultFusionAttributeAdapter implements
		FusionAttributeAdapter {

	private final BeanAdapter<Fusion> fusionAdapter;
	/**
	 * A single cache is shared by both table models and the editor, so a distance stored by the
	 * distance table is the one the attribute table restores when an attribute is re-activated.
	 */
	private final FusionAttributeCache fusionAttributeCache;
	
	private TableModel fusionAttributeTableModel;
	private TableModel fusionAttributeDistanceTableModel;
	private TableCellEditor attributeDistanceTableCellEditor;
	private SelectionInList<FusionAttribute> fusionAttributeSelectionInList;
	private FusionMultiAttributeConverter fusionMultiAttributeConverter;
	private SelectedFusionAttributeConverter selectedFusionAttributeConverter;

	public DefaultFusionAttributeAdapter(FeatureSource featureSource, Fusion fusion) {
		super();
		// Passing true makes the adapter observe the Fusion's property changes, so the value
		// models it returns follow updates to fusionAttributes.
		this.fusionAdapter = new BeanAdapter<>(fusion, true);
		this.fusionAttributeCache = new FusionAttributeCache(featureSource);
	}
	
	@Override
	public TableCellEditor getAttributeDistanceTableCellEditor() {
		return attributeDistanceTableCellEditor != null ? attributeDistanceTableCellEditor
				: (attributeDistanceTableCellEditor = new AttributeDistanceTableCellEditor(
						fusionAttributeCache));
	}

	@Override
	public TableModel getFusionAttributeDistanceTableModel() {
		return fusionAttributeDistanceTableModel != null ? fusionAttributeDistanceTableModel
				: (fusionAttributeDistanceTableModel = new FusionAttributeDistanceTableModel(fusionAttributeCache));
	}

	@Override
	public SelectionInList<FusionAttribute> getFusionAttributeSelectionInList() {
		// Wraps the list that getFusionAttributes returns at the first call; if the bean later
		// swaps in another list, this instance keeps the old one until release clears the field.
		return fusionAttributeSelectionInList != null ? fusionAttributeSelectionInList
				: (fusionAttributeSelectionInList = new SelectionInList<FusionAttribute>(
						this.fusionAdapter.getBean().getFusionAttributes()));
	}
	
	@Override
	public int getFusionAttributeSize() {
		return this.fusionAdapter.getBean().getFusionAttributeSize();
	}

	@Override
	public TableModel getFusionAttributeTableModel() {
		return fusionAttributeTableModel != null ? fusionAttributeTableModel
				: (fusionAttributeTableModel = new FusionAttributeTableModel(
						fusionAttributeCache));
	}

	@Override
	public ValueModel getSelectedFusionAttributesModel() {
		// Both converters read the same "fusionAttributes" value model from the bean adapter.
		return selectedFusionAttributeConverter != null ? selectedFusionAttributeConverter
				: (selectedFusionAttributeConverter = new SelectedFusionAttributeConverter(
						fusionAdapter.getValueModel("fusionAttributes")));
	}

	@Override
	public ValueModel isFusionMultiAttributeModel() {
		return fusionMultiAttributeConverter != null ? fusionMultiAttributeConverter
				: (fusionMultiAttributeConverter = new FusionMultiAttributeConverter(
						fusionAdapter.getValueModel("fusionAttributes")));
	}

	@Override
	public void release() {
		// The list and the converters, which take their values from the bean adapter, are released
		// before the adapter itself.
		releaseFusionAttributeSelectionInList();
		releaseFusionMultiAttributeConverter();
		releaseSelectedFusionAttributeConverter();
		fusionAdapter.release();
	}

	private void releaseFusionAttributeSelectionInList() {
		if (fusionAttributeSelectionInList != null) {
			fusionAttributeSelectionInList.release();
		}
		// Clearing the field lets the lazy getter build a fresh instance if one is requested again
		// after release.
		fusionAttributeSelectionInList = null;
	}
	
	private void releaseFusionMultiAttributeConverter() {
		if (fusionMultiAttributeConverter != null) {
			fusionMultiAttributeConverter.release();
		}
		fusionMultiAttributeConverter = null;
	}

	private void releaseSelectedFusionAttributeConverter() {
		if (selectedFusionAttributeConverter != null) {
			selectedFusionAttributeConverter.release();
		}
		selectedFusionAttributeConverter = null;
	}

}
