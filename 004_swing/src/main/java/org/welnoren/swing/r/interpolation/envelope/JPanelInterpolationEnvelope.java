/*
 * Shows a convex hull radio button and, below it, a read-only file name field beside an import
 * button, all bound in bind to the same envelope model of the interpolation adapter. The radio
 * button reads and writes that model through a converter that holds the adapter's convex hull
 * envelope. The text field shows a file name derived from the same model, and the import button
 * runs the adapter's import action, so all three controls reflect one value.
 */
package org.welnoren.swing.r.interpolation.envelope;

import com.jgoodies.binding.adapter.ToggleButtonAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.util.jgoodies.binding.converter.file.NameFileConverter;
import org.util.swing.text.TextFieldBindingUtils;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.interpolation.InterpolationProcess;
import org.welnoren.swing.model.process.interpolation.envelope.ConvexHullConverter;
import org.welnoren.swing.model.process.interpolation.envelope.FileEnvelopeConverter;
import org.welnoren.swing.r.interpolation.InterpolationProcessAdapter;

/**
 * The envelope of the interpolation: the convex hull of the locations, or a polygon imported from
 * a file, whose name is shown.
 */
@SuppressWarnings("serial")
public class JPanelInterpolationEnvelope extends JPanel {

	private JRadioButton radioButtonConvexHull;
	private JTextField fieldFile;
	private JButton buttonImport;

	public JPanelInterpolationEnvelope() {
		initialize();
	}

	public void bind(InterpolationProcessAdapter<? extends InterpolationProcess> interpolationProcessAdapter) {
		ValueModel envelopeModel = interpolationProcessAdapter.getModel("envelope");
		// ToggleButtonAdapter turns the converted boolean into the radio button's selected state
		// and back.
		getRadioButtonConvexHull().setModel(new ToggleButtonAdapter(
				new ConvexHullConverter(envelopeModel, interpolationProcessAdapter.getConvexHullEnvelope())));
		// NameFileConverter over FileEnvelopeConverter derives the text shown from the envelope
		// model.
		TextFieldBindingUtils.bindTextField(getFieldFile(),
				new NameFileConverter(new FileEnvelopeConverter(envelopeModel)), false);
		getButtonImport().setAction(interpolationProcessAdapter.getEnvelopeImportAction());
	}

	private JRadioButton getRadioButtonConvexHull() {
		if (radioButtonConvexHull == null) {
			radioButtonConvexHull = new JRadioButton(WelnorenLocale.getWelnorenString("ConvexHull.text"));
		}
		return radioButtonConvexHull;
	}

	private JTextField getFieldFile() {
		if (fieldFile == null) {
			fieldFile = new JTextField(15);
			// The name cannot be typed, so it changes through the model, as after an import.
			fieldFile.setEditable(false);
		}
		return fieldFile;
	}

	private JButton getButtonImport() {
		if (buttonImport == null) {
			buttonImport = new JButton();
		}
		return buttonImport;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// The radio button spans both columns of row 0; in row 1 the file field takes the
		// horizontal weight and the button keeps its own size.
		add(getRadioButtonConvexHull(), new GridBagConstraints(0, 0, 2, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getFieldFile(), new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		add(getButtonImport(), new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
	}
}
