/*
 * Holds the attribute selection list and the renderer passed in and returns each of them
 * unchanged. A JPanelAttribute can therefore be bound to any pair that is built elsewhere, such as
 * an AttributeBindingListCellRenderer.
 */
package org.welnoren.swing.model2.attribute;

import javax.swing.ListCellRenderer;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.attribute.Attribute;

public class DefaultAttributeAdapter implements AttributeAdapter {

	private final SelectionInList<Attribute> attributeSelectionInList;
	private final ListCellRenderer<Object> attributeListCellRenderer;

	public DefaultAttributeAdapter(SelectionInList<Attribute> attributeSelectionInList,
			ListCellRenderer<Object> attributeListCellRenderer) {
		this.attributeSelectionInList = attributeSelectionInList;
		this.attributeListCellRenderer = attributeListCellRenderer;
	}

	@Override
	public SelectionInList<Attribute> getAttributeSelectionInList() {
		return attributeSelectionInList;
	}

	@Override
	public ListCellRenderer<Object> getAttributeListCellRenderer() {
		return attributeListCellRenderer;
	}
}
