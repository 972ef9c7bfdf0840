/*
 * Renders the attribute distance column as a new combo box on each call. The box shows only the
 * cell's own distance, or is empty and disabled when the distance is the none distance. It uses
 * the same named list renderer as the editor so both look alike.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.attribute;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeDistanceTableModel;
import org.util.swing.object.NamedListCellRenderer;

public class AttributeDistanceTableCellRenderer implements TableCellRenderer {

	private Component getTableCellRendererComponent(FusionAttribute fusionAttribute,
			AttributeDistance attributeDistance) {
		JComboBox<AttributeDistance> comboBoxAttributeDistance = new JComboBox<AttributeDistance>();
		// A disabled, empty combo box marks attributes with no distance. The editor instead offers
		// a choice for the same cell.
		if (NoneAttributeDistanceUtils.isNoneAttributeDistance(attributeDistance)) {
			comboBoxAttributeDistance.setEnabled(false);
		} else {
			comboBoxAttributeDistance.addItem(attributeDistance);
		}
		comboBoxAttributeDistance.setRenderer(new NamedListCellRenderer());
		return comboBoxAttributeDistance;
	}

	private Component getTableCellRendererComponent(
			FusionAttributeDistanceTableModel fusionAttributeDistanceTableModel, AttributeDistance attributeDistance,
			int row) {
		return getTableCellRendererComponent(fusionAttributeDistanceTableModel.getRow(row),
				attributeDistance);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// This uses the same casts as the editor: the model must be a
		// FusionAttributeDistanceTableModel and the value an AttributeDistance.
		return getTableCellRendererComponent((FusionAttributeDistanceTableModel) table.getModel(),
				(AttributeDistance) value, row);
	}

}
