package org.welnoren.swing.model2.attribute.name;

import java.util.List;

import javax.swing.table.TableModel;

import org.util.swing.option.OptionSupport;
import org.welnoren.model2.attribute.name.AttributeName;

/**
 * New names for attributes, edited in a table; OK is refused while they are invalid.
 */
public interface AttributeNameAdapter extends OptionSupport {

	List<AttributeName> getAttributeNames();

	TableModel getAttributeNameTableModel();

	void release();
}
