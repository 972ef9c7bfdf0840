/*
 * Pairs a checkbox with an indented boundaries form so the boundaries settings can be switched on
 * or off. bind() ties the checkbox to the adapter's optional model and binds the inner form to the
 * same adapter. It also connects that optional model to the form's "enabled" property, so the
 * fields follow the checkbox.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.util.jgoodies.binding.beans.PropertySender;

public class JPanelOptionalBoundariesModel extends JPanel {

	private JCheckBox checkBoxOptional;
	private JPanelBoundariesModel panelBoundariesModel;

	/**
	 * This is the default constructor
	 */
	public JPanelOptionalBoundariesModel() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		this.add(getCheckBoxOptional(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// The 10-pixel left inset indents the form under the checkbox.
		this.add(getPanelBoundariesModel(), new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
	}

	public void bind(BoundariesAdapter boundariesAdapter) {
		ValueModel optionalValueModel = boundariesAdapter.getOptionalModel();
		Bindings.bind(getCheckBoxOptional(), optionalValueModel);
		getPanelBoundariesModel().bind(boundariesAdapter);
		// Because the checkbox and the form's enabled state share one optional model, toggling the
		// checkbox also enables or disables the form.
		PropertySender.connectAndUpdate(optionalValueModel,
				getPanelBoundariesModel(), "enabled");
	}

	private JCheckBox getCheckBoxOptional() {
		if (checkBoxOptional == null) {
			checkBoxOptional = new JCheckBox(
					WelnorenLocale.getWelnorenString("Boundaries.text"));
		}
		return checkBoxOptional;
	}

	private JPanelBoundariesModel getPanelBoundariesModel() {
		if (panelBoundariesModel == null) {
			panelBoundariesModel = new JPanelBoundariesModel();
		}
		return panelBoundariesModel;
	}

}
