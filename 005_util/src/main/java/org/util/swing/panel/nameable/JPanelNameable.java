/*
 * Provides a name caption and a formatted name field bound to a NameableAdapter. They are either
 * laid out in the panel's own two-column grid or, with layout false, left for the caller to place.
 * Each getter creates its component once, so the same instances are placed (by initialize or by
 * the caller) and later bound.
 */
package org.util.swing.panel.nameable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

import com.jgoodies.binding.adapter.Bindings;

import org.util.i18n.UtilLocale;
import org.util.swing.event.RequestFocusListener;

/**
 * A name label and field. Without layout the caller places getLabelName() and
 * getTextFieldName() in its own grid.
 */
public class JPanelNameable extends JPanel {

	private JLabel labelName;
	private JFormattedTextField textFieldName;

	public JPanelNameable() {
		this(true);
	}

	public JPanelNameable(boolean layout) {
		// Without layout the panel stays empty, and a component is made only when its getter is
		// first called.
		if (layout) {
			initialize();
		}
	}

	public void bindNameableAdapter(NameableAdapter nameableAdapter) {
		JFormattedTextField.AbstractFormatter formatter = nameableAdapter.getNameFormatter();
		// Commits on each valid edit so the name model follows the typing; formatters of other
		// kinds keep their own commit behaviour.
		if (formatter instanceof DefaultFormatter) {
			((DefaultFormatter) formatter).setCommitsOnValidEdit(true);
		}
		getTextFieldName().setFormatterFactory(new DefaultFormatterFactory(formatter));
		Bindings.bind(getTextFieldName(), nameableAdapter.getNameModel());
	}

	public JLabel getLabelName() {
		if (labelName == null) {
			labelName = new JLabel(UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("Name.text")));
		}
		return labelName;
	}

	public JFormattedTextField getTextFieldName() {
		if (textFieldName == null) {
			textFieldName = new JFormattedTextField();
			// Fifteen columns set only the preferred width; in the grid the field still fills the
			// extra width.
			textFieldName.setColumns(15);
		}
		return textFieldName;
	}

	/**
	 * The name field takes the focus when shown.
	 */
	public void requestTextFieldNameFocus() {
		getTextFieldName().addAncestorListener(new RequestFocusListener());
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// The caption is right-aligned in column 0 and does not stretch; the field fills column 1
		// after a 5-pixel gap and takes all extra width.
		add(getLabelName(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getTextFieldName(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}
}
