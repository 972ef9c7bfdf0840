/*
 * Lays out the error content shown when R cannot start: the supplied component on top, taking all
 * extra space, and below it, after a 15-pixel gap, a localized notice that some operations will be
 * disabled.
 */
package org.welnoren.swing.r2.exception;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;

public class JPanelRWelnoRenException extends JPanel {

	private final Component rExceptionComponent;

	private JLabel labelOperationDisabled;

	public JPanelRWelnoRenException(Component rExceptionComponent) {
		this.rExceptionComponent = rExceptionComponent;
		initialize();
	}

	/**
	 * Created on the first call; initialize is its only caller, so the label is built once.
	 */
	private JLabel getLabelOperationDisabled() {
		if (labelOperationDisabled == null) {
			labelOperationDisabled = new JLabel(
					WelnorenLocale
							.getWelnorenString("SomeWelnoRenOperationsWillBeDisabled.text"));
		}
		return labelOperationDisabled;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(rExceptionComponent, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelOperationDisabled(), new GridBagConstraints(0, 1, 1, 1,
				1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 0), 0, 0));
	}

}
