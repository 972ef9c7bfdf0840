/*
 * Places an attribute label and a combo box side by side. bindAttributeAdapter gives the combo the
 * adapter's renderer and binds it to the adapter's selection list. The combo then lists the
 * offered attributes and writes the chosen one back as the selection.
 */
package org.welnoren.swing.model2.attribute;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jgoodies.binding.adapter.Bindings;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.Attribute;

/**
 * The attribute label and a combo box of the attributes. The components are added through
 * add(Component, Object), so a subclass may place them in another panel.
 */
@SuppressWarnings("serial")
public class JPanelAttribute extends JPanel {

	private JLabel labelAttribute;
	private JComboBox<Attribute> comboBoxAttribute;

	public JPanelAttribute() {
		initialize();
	}

	public void bindAttributeAdapter(AttributeAdapter attributeAdapter) {
		// The renderer comes from the adapter, so the same panel can draw attributes plainly or
		// grey out unsuitable ones.
		getComboBoxAttribute().setRenderer(attributeAdapter.getAttributeListCellRenderer());
		Bindings.bind(getComboBoxAttribute(), attributeAdapter.getAttributeSelectionInList());
	}

	private JLabel getLabelAttribute() {
		if (labelAttribute == null) {
			labelAttribute = new JLabel(WelnorenLocale.getWelnorenString("Attribute.text"));
		}
		return labelAttribute;
	}

	private JComboBox<Attribute> getComboBoxAttribute() {
		if (comboBoxAttribute == null) {
			comboBoxAttribute = new JComboBox<Attribute>();
		}
		return comboBoxAttribute;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// RELATIVE places each component after the ones already in the row. The combo's REMAINDER
		// width ends the row, and its weight of 1 with HORIZONTAL fill gives it all the spare
		// width.
		add(getLabelAttribute(), new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1,
				1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		add(getComboBoxAttribute(), new GridBagConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}
}
