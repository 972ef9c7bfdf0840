/*
 * Edits the attribute distance column with a combo box holding a euclidean distance bean and the
 * row attribute's fuzzy distance from the cache. Each call to getTableCellEditorComponent builds a
 * new combo box and a new DefaultCellEditor around it. All other TableCellEditor methods except
 * isCellEditable delegate to that inner editor, so they rely on the component having been
 * requested first. That is the order JTable uses when it starts an edit.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttributeCache;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.euclidean.EuclideanAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeDistanceTableModel;
import org.util.spring.BeanProvider;
import org.util.swing.object.NamedListCellRenderer;

public class AttributeDistanceTableCellEditor implements TableCellEditor {

	private final FusionAttributeCache fusionAttributeCache;

	/**
	 * Replaced on every edit. Listeners added to one inner editor are not carried over to the
	 * next.
	 */
	private TableCellEditor tableCellEditor;

	public AttributeDistanceTableCellEditor(FusionAttributeCache fusionAttributeCache) {
		this.fusionAttributeCache = fusionAttributeCache;
	}

	@Override
	public void addCellEditorListener(CellEditorListener l) {
		tableCellEditor.addCellEditorListener(l);
	}

	@Override
	public void cancelCellEditing() {
		tableCellEditor.cancelCellEditing();
	}

	@Override
	public Object getCellEditorValue() {
		return tableCellEditor.getCellEditorValue();
	}

	private Component getTableCellEditorComponent(FusionAttribute fusionAttribute, AttributeDistance attributeDistance) {
		JComboBox<AttributeDistance> comboBoxAttributeDistance = new JComboBox<AttributeDistance>();
		comboBoxAttributeDistance.addItem((AttributeDistance)
				BeanProvider.getBean("euclideanAttributeDistance", EuclideanAttributeDistance.class, new Object[] {}));
		comboBoxAttributeDistance.addItem(fusionAttributeCache.getFuzzyAttributeDistance((fusionAttribute)));
		// JComboBox selects the first added item on its own, so a none distance leaves the
		// euclidean entry preselected. Otherwise the item is matched by equals against the two
		// entries; with no match, the first entry stays selected.
		if (!NoneAttributeDistanceUtils.isNoneAttributeDistance(attributeDistance)) {
			comboBoxAttributeDistance.setSelectedItem(attributeDistance);
		}
		comboBoxAttributeDistance.setRenderer(new NamedListCellRenderer());
		// DefaultCellEditor stops editing when a combo item is picked and returns the selected
		// distance as the edited value.
		tableCellEditor = new DefaultCellEditor(comboBoxAttributeDistance);
		return comboBoxAttributeDistance;
	}

	private Component getTableCellEditorComponent(
			FusionAttributeDistanceTableModel fusionAttributeDistanceTableModel, AttributeDistance attributeDistance,
			int row) {
		return getTableCellEditorComponent(
				fusionAttributeDistanceTableModel.getRow(row), attributeDistance);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// This assumes the table's model is a FusionAttributeDistanceTableModel and the cell holds
		// an AttributeDistance; either cast fails otherwise. The row index is passed to getRow as
		// given.
		return getTableCellEditorComponent((FusionAttributeDistanceTableModel) table.getModel(),
				(AttributeDistance) value, row);
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// Any event starts editing, so a single click opens the combo box.
		return true;
	}

	@Override
	public void removeCellEditorListener(CellEditorListener l) {
		tableCellEditor.removeCellEditorListener(l);
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		return tableCellEditor.shouldSelectCell(anEvent);
	}

	@Override
	public boolean stopCellEditing() {
		return tableCellEditor.stopCellEditing();
	}

}
