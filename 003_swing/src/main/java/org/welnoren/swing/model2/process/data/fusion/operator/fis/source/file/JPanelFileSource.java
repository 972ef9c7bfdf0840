/*
 * Shows the file source's file name in a read-only field and its outputs in a combo box.
 * bindFileSourceAdapter binds them to an adapter. The components are created lazily by their
 * getters and laid out once in a two-column grid.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.welnoren.i18n.WelnorenLocale;

/**
 * The imported .fis file and the choice of its output.
 */
@SuppressWarnings("serial")
public class JPanelFileSource extends JPanel {

	private JLabel labelFile;
	private JTextField textFieldFile;
	private JLabel labelOutput;
	private JComboBox<String> comboBoxOutput;

	public JPanelFileSource() {
		super();
		initialize();
	}

	public void bindFileSourceAdapter(FileSourceAdapter fileSourceAdapter) {
		// Binds the panel to an adapter. Call it after construction; the combo box's selection is
		// then tied to the source's output.
		Bindings.bind(getTextFieldFile(), fileSourceAdapter.getFileNameModel());
		Bindings.bind(getComboBoxOutput(), fileSourceAdapter.getOutputSelectionInList());
	}

	private JLabel getLabelFile() {
		if (labelFile == null) {
			labelFile = new JLabel(WelnorenLocale.getWelnorenString("File.text"));
		}
		return labelFile;
	}

	private JTextField getTextFieldFile() {
		if (textFieldFile == null) {
			textFieldFile = new JTextField(15);
			// Not editable and not focusable, since the name comes only from importing a file.
			textFieldFile.setEditable(false);
			textFieldFile.setFocusable(false);
		}
		return textFieldFile;
	}

	private JLabel getLabelOutput() {
		if (labelOutput == null) {
			labelOutput = new JLabel(WelnorenLocale.getWelnorenString("Output.text"));
		}
		return labelOutput;
	}

	private JComboBox<String> getComboBoxOutput() {
		if (comboBoxOutput == null) {
			comboBoxOutput = new JComboBox<String>();
		}
		return comboBoxOutput;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// Labels sit right-aligned in column 0, and fields stretch in column 1 with a 5-pixel gap.
		// The second row gets a 5-pixel top inset.
		add(getLabelFile(), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getTextFieldFile(), new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		add(getLabelOutput(), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getComboBoxOutput(), new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}
}
