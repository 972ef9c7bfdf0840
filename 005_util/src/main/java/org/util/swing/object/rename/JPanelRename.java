/*
 * Lays out a two-row grid with the current name as a label and a formatted field for the new name,
 * then binds both to a RenameAdapter. Each getter creates its component once, so initialize places
 * the components during construction and bindRenameAdapter later attaches models and the formatter
 * to those same instances. disableTextFieldNewNameKeyStrokeEnter and requestTextFieldNewNameFocus
 * are optional adjustments the caller may apply.
 */
package org.util.swing.object.rename;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

import com.jgoodies.binding.adapter.Bindings;

import org.util.i18n.UtilLocale;
import org.util.swing.event.RequestFocusListener;

/**
 * The current name and a field for the new one.
 */
public class JPanelRename extends JPanel {

	private JLabel labelOldName;
	private JLabel labelOldNameValue;
	private JLabel labelNewName;
	private JFormattedTextField textFieldNewName;

	public JPanelRename() {
		initialize();
	}

	public void bindRenameAdapter(RenameAdapter renameAdapter) {
		Bindings.bind(getLabelOldNameValue(), renameAdapter.getOldNameModel());
		JFormattedTextField.AbstractFormatter formatter = renameAdapter.getNameFormatter();
		// With commitsOnValidEdit, each valid keystroke commits the value, so the bound buffer and
		// its validation follow the typing instead of waiting for focus loss; other formatter
		// kinds keep their own commit rules.
		if (formatter instanceof DefaultFormatter) {
			((DefaultFormatter) formatter).setCommitsOnValidEdit(true);
		}
		// A factory built from one formatter uses it for every state of the field: default,
		// display and edit.
		getTextFieldNewName().setFormatterFactory(new DefaultFormatterFactory(formatter));
		Bindings.bind(getTextFieldNewName(), renameAdapter.getNewNameModel());
	}

	public JFormattedTextField getTextFieldNewName() {
		if (textFieldNewName == null) {
			textFieldNewName = new JFormattedTextField();
			// Fifteen columns set only the preferred width; the grid's horizontal fill still
			// widens the field.
			textFieldNewName.setColumns(15);
		}
		return textFieldNewName;
	}

	/**
	 * Enter in the new name field does nothing (it neither commits nor closes the dialog).
	 */
	public void disableTextFieldNewNameKeyStrokeEnter() {
		// The focused input map is consulted first, so this entry hides the Enter binding the
		// field inherits.
		getTextFieldNewName().getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke("ENTER"), "none");
	}

	public void requestTextFieldNewNameFocus() {
		// Focus is requested through an ancestor listener, so it takes effect on the field's
		// ancestor events, not at this call.
		getTextFieldNewName().addAncestorListener(new RequestFocusListener());
	}

	private JLabel getLabelOldName() {
		if (labelOldName == null) {
			labelOldName = new JLabel(UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("OldName.text")));
		}
		return labelOldName;
	}

	private JLabel getLabelOldNameValue() {
		if (labelOldNameValue == null) {
			labelOldNameValue = new JLabel();
		}
		return labelOldNameValue;
	}

	private JLabel getLabelNewName() {
		if (labelNewName == null) {
			labelNewName = new JLabel(UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("NewName.text")));
		}
		return labelNewName;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// Column 0 holds right-aligned captions that do not stretch; column 1 takes all extra
		// width (weightx 1.0) and fills horizontally. Row 1 has a 5-pixel top inset, and the cells
		// on the right have a 5-pixel left gap.
		add(getLabelOldName(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelOldNameValue(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		add(getLabelNewName(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getTextFieldNewName(), new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}
}
