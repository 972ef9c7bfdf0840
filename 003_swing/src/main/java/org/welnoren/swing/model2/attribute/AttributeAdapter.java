package org.welnoren.swing.model2.attribute;

import javax.swing.ListCellRenderer;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.attribute.Attribute;

/**
 * The attributes offered, the selected one, and how to draw them.
 */
public interface AttributeAdapter {

	SelectionInList<Attribute> getAttributeSelectionInList();

	ListCellRenderer<Object> getAttributeListCellRenderer();
}
