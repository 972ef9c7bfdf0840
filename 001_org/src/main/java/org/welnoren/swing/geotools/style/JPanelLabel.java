/*
 * A settings section for labelling one feature layer: a titled separator whose caption is an
 * enable check box, above a row holding a localized caption and a combo box for picking the
 * attribute. bindLabelModel wraps a LabelModel in an observing BeanAdapter and wires three flags.
 * The model's labelable flag drives the whole section's enabled state. Its enabled flag drives the
 * check box and the attribute row. Its descriptor property tracks the combo selection. setEnabled
 * reads the adapter, so it depends on bindLabelModel having set one.
 */
package org.welnoren.swing.geotools.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.model.style.LabelModel;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.geotools.ListCellRendererAttribute;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.AttributeDescriptor;
import org.util.swing.JPanelEnableable;

public class JPanelLabel extends JPanel {

	private BeanAdapter<LabelModel> adapter;
	private TitledSeparator titledSeparator;
	private JCheckBox checkBoxEnabled;
	private JPanelEnableable panel;
	private JComboBox comboBoxAttribute;
	private JLabel labelAttribute;

	public JPanelLabel() {
		initialize();
	}

	public void bindLabelModel(LabelModel labelModel, SimpleFeatureType schema) {
		// The adapter has to exist before the connector below fires, because connectAndUpdate
		// calls setEnabled at once, and setEnabled reads adapter.getBean().
		adapter = new BeanAdapter<LabelModel>(labelModel, true);

		// Copies labelable into this panel's enabled property now and on every later change, which
		// also refreshes the attribute row through setEnabled.
		PropertyConnector.connectAndUpdate(adapter.getValueModel("labelable"),
				this, "enabled");

		ValueModel enabledModel = adapter.getValueModel("enabled");
		Bindings.bind(getCheckBoxEnabled(), enabledModel);
		// Listens only for later changes, so the first state of the attribute row comes from the
		// setEnabled call that the connector above triggers.
		enabledModel.addValueChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				getPanel().setEnabled((Boolean) evt.getNewValue());
			}
		});

		// The combo offers the descriptors AttributeUtils returns for the schema, and choosing one
		// writes it to the model's descriptor property.
		List<AttributeDescriptor> descriptors = AttributeUtils
				.filterGeometryDescriptor(schema);
		Bindings.bind(getComboBoxAttribute(),
				new SelectionInList(descriptors, adapter
						.getValueModel("descriptor")));
	}

	private JCheckBox getCheckBoxEnabled() {
		if (checkBoxEnabled == null) {
			checkBoxEnabled = new JCheckBox(WelnorenLocale
					.getWelnorenString("Label.text"));
		}
		return checkBoxEnabled;
	}

	private JComboBox getComboBoxAttribute() {
		if (comboBoxAttribute == null) {
			comboBoxAttribute = new JComboBox();
			comboBoxAttribute.setRenderer(new ListCellRendererAttribute());
		}
		return comboBoxAttribute;
	}

	private JLabel getLabelAttribute() {
		if (labelAttribute == null) {
			labelAttribute = new JLabel(WelnorenLocale
					.getWelnorenString("Attribute.text"));
		}
		return labelAttribute;
	}

	private JPanelEnableable getPanel() {
		if (panel == null) {
			panel = new JPanelEnableable();
			FlowLayout flowLayout = (FlowLayout) panel.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			panel.add(getLabelAttribute());
			panel.add(getComboBoxAttribute());
		}
		return panel;
	}

	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			titledSeparator.setSeparatorBorder(new PartialEtchedBorder(2));
			titledSeparator.setLabelComponent(getCheckBoxEnabled());
		}
		return titledSeparator;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		add(getTitledSeparator(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Detaches the adapter's listener from the bean; it does nothing before any binding.
	 */
	public void release() {
		if (adapter != null) {
			adapter.release();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The check box follows the argument, but the attribute row follows the model's enabled
		// flag. For example, with labelable true and enabled false the check box can be ticked
		// while the combo stays disabled.
		super.setEnabled(enabled);
		getCheckBoxEnabled().setEnabled(enabled);
		getPanel().setEnabled(adapter.getBean().isEnabled());
	}
}
