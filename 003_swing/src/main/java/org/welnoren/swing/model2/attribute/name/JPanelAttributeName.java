package org.welnoren.swing.model2.attribute.name;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The table of the attributes and their new names.
 */
@SuppressWarnings("serial")
public class JPanelAttributeName extends JPanel {

	private JTable tableAttributeName;

	public JPanelAttributeName() {
		super(new BorderLayout());
		add(new JScrollPane(getTableAttributeName()), BorderLayout.CENTER);
	}

	public void bindAttributeNameAdapter(AttributeNameAdapter attributeNameAdapter) {
		getTableAttributeName().setModel(attributeNameAdapter.getAttributeNameTableModel());
	}

	private JTable getTableAttributeName() {
		if (tableAttributeName == null) {
			tableAttributeName = new JTable();
			tableAttributeName.setPreferredScrollableViewportSize(new java.awt.Dimension(300, 150));
		}
		return tableAttributeName;
	}
}
