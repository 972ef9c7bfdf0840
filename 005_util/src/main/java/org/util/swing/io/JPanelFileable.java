/*
 * Shows a file model through a FileableAdapter in one non-editable text field. The field's text
 * follows the name model and its tool tip follows the path model.
 */
package org.util.swing.io;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTextField;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.beans.PropertyConnector;

/**
 * Shows the name of a file (its path as tool tip), read-only.
 */
public class JPanelFileable extends JPanel {

	private JTextField textFieldFile;

	public JPanelFileable() {
		initialize();
	}

	public void bindFileableAdapter(FileableAdapter fileableAdapter) {
		Bindings.bind(getTextFieldFile(), fileableAdapter.getFileNameModel());
		// connectAndUpdate copies the current path into the tool tip at once, then keeps it in
		// step with later changes.
		PropertyConnector.connectAndUpdate(fileableAdapter.getFilePathModel(), getTextFieldFile(),
				"toolTipText");
	}

	private JTextField getTextFieldFile() {
		if (textFieldFile == null) {
			textFieldFile = new JTextField();
			textFieldFile.setEditable(false);
			textFieldFile.setColumns(15);
		}
		return textFieldFile;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// The single field fills the panel's width.
		add(getTextFieldFile(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}
}
