package org.welnoren.swing.geotools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import org.opengis.feature.type.AttributeDescriptor;
import org.welnoren.geotools.model.Attribute;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.geotools.model.AttributeAdapter;

/**
 * Chooses the attribute of a process among those its attribute offers.
 */
@SuppressWarnings("serial")
public class JPanelAttribute extends JPanel {

	private JLabel labelAttribute;
	private JComboBox<AttributeDescriptor> comboBoxAttribute;

	public JPanelAttribute() {
		initialize();
	}

	public void bind(AttributeAdapter attributeAdapter) {
		Bindings.bind(getComboBoxAttribute(), new SelectionInList<AttributeDescriptor>(
				attributeAdapter.getBean().getDescriptors(), attributeAdapter.getModel(Attribute.PROPERTY_DESCRIPTOR)));
	}

	private JLabel getLabelAttribute() {
		if (labelAttribute == null) {
			labelAttribute = new JLabel(WelnorenLocale.getWelnorenString("Attribute.text"));
		}
		return labelAttribute;
	}

	private JComboBox<AttributeDescriptor> getComboBoxAttribute() {
		if (comboBoxAttribute == null) {
			comboBoxAttribute = new JComboBox<AttributeDescriptor>();
			comboBoxAttribute.setRenderer(new ListCellRendererAttribute());
		}
		return comboBoxAttribute;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		add(getLabelAttribute(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		add(getComboBoxAttribute(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}
}
