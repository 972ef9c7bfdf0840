// Stand-in for FisPro's MF panel: an optional name, the shape choice and the parameters of the
// chosen shape.
package org.fispro.swing.fis.mf;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.fispro.fis.mf.Mf;
import org.fispro.i18n.FisproLocale;

public class JPanelMf extends JPanel {

	private JLabel labelName;
	private JTextField textFieldName;
	private JLabel labelShape;
	private JComboBox<Mf> comboBoxShape;
	private JPanel panelParameters;
	private boolean nameVisible = true;

	public JPanelMf() {
		super(new GridBagLayout());
		initialize();
	}

	public void setNameVisible(boolean nameVisible) {
		this.nameVisible = nameVisible;
		getLabelName().setVisible(nameVisible);
		getTextFieldName().setVisible(nameVisible);
	}

	public void bindMfAdapter(MfAdapter mfAdapter) {
		Bindings.bind(getComboBoxShape(), mfAdapter.getMfSelectionInList());
		if (nameVisible) {
			ValueModel nameModel = new BeanAdapter<Mf>(mfAdapter.getMfSelectionInList().getSelectionHolder(), true)
					.getValueModel("name");
			Bindings.bind(getTextFieldName(), nameModel);
		}
		addShape(mfAdapter.getMfTriangularAdapter(), mfAdapter.getMfTriangularBooleanModel());
		addShape(mfAdapter.getMfTrapezoidalAdapter(), mfAdapter.getMfTrapezoidalBooleanModel());
		addShape(mfAdapter.getMfSemiTrapezoidalInfAdapter(), mfAdapter.getMfSemiTrapezoidalInfBooleanModel());
		addShape(mfAdapter.getMfSemiTrapezoidalSupAdapter(), mfAdapter.getMfSemiTrapezoidalSupBooleanModel());
	}

	// One row of parameter fields per shape, visible while the MF has that shape.
	private void addShape(MfShapeAdapter shapeAdapter, ValueModel visibleModel) {
		JPanel panel = new JPanel(new GridBagLayout());
		List<ValueModel> models = shapeAdapter.getParameterModels();
		for (int i = 0; i < models.size(); i++) {
			panel.add(new JLabel(shapeAdapter.getParameterNames().get(i)), new GridBagConstraints(2 * i, 0, 1,
					1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, i > 0 ? 10 : 0, 0, 0),
					0, 0));
			JFormattedTextField field = new JFormattedTextField();
			NumberFormatter formatter = new NumberFormatter(new DecimalFormat("0.###"));
			formatter.setValueClass(Double.class);
			field.setFormatterFactory(new DefaultFormatterFactory(formatter));
			field.setColumns(6);
			Bindings.bind(field, models.get(i));
			panel.add(field, new GridBagConstraints(2 * i + 1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		}
		PropertyConnector.connectAndUpdate(visibleModel, panel, "visible");
		getPanelParameters().add(panel, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

	private JLabel getLabelName() {
		if (labelName == null) {
			labelName = new JLabel(FisproLocale.getFisproString("Name.text"));
		}
		return labelName;
	}

	private JTextField getTextFieldName() {
		if (textFieldName == null) {
			textFieldName = new JTextField(10);
		}
		return textFieldName;
	}

	private JLabel getLabelShape() {
		if (labelShape == null) {
			labelShape = new JLabel(FisproLocale.getFisproString("Shape.text"));
		}
		return labelShape;
	}

	private JComboBox<Mf> getComboBoxShape() {
		if (comboBoxShape == null) {
			comboBoxShape = new JComboBox<>();
			comboBoxShape.setRenderer(new DefaultListCellRenderer() {
				@Override
				public Component getListCellRendererComponent(JList<?> list, Object value, int index,
						boolean isSelected, boolean cellHasFocus) {
					String text = FisproLocale.getFisproString(
							value instanceof Mf ? ((Mf) value).getType() + ".text" : "None.text");
					return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
				}
			});
		}
		return comboBoxShape;
	}

	private JPanel getPanelParameters() {
		if (panelParameters == null) {
			panelParameters = new JPanel(new GridBagLayout());
		}
		return panelParameters;
	}

	private void initialize() {
		add(getLabelName(), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getTextFieldName(), new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		add(getLabelShape(), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getComboBoxShape(), new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		add(getPanelParameters(), new GridBagConstraints(0, 2, 2, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}
}
