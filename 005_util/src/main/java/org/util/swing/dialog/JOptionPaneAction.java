package org.util.swing.dialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.util.i18n.UtilLocale;
import org.util.swing.action.ok_cancel.DefaultOkCancelActionSupport;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;

/**
 * An option of an option dialog (see JOptionPaneOption): performing it closes the dialog with
 * the pressed option as the chosen value.
 */
public class JOptionPaneAction extends AbstractAction {

	public JOptionPaneAction(String name) {
		super(name);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		closeOptionPane(e.getSource());
	}

	/**
	 * Sets the option (the event source) as the value of the option pane holding it, which closes
	 * its dialog.
	 */
	public static void closeOptionPane(Object option) {
		if (option instanceof Component) {
			JOptionPane optionPane = (JOptionPane) javax.swing.SwingUtilities.getAncestorOfClass(JOptionPane.class,
					(Component) option);
			if (optionPane != null) {
				optionPane.setValue(option);
			}
		}
	}

	public static Action createOkAction() {
		return new JOptionPaneAction(UIManager.getString("OptionPane.okButtonText", UtilLocale.getLocale()));
	}

	public static Action createCancelAction() {
		return new JOptionPaneAction(UIManager.getString("OptionPane.cancelButtonText", UtilLocale.getLocale()));
	}

	public static Action[] createOkCancelActions() {
		return new Action[] { createOkAction(), createCancelAction() };
	}

	public static OkCancelActionSupport createOkCancelActionSupport() {
		return new DefaultOkCancelActionSupport(createOkAction(), createCancelAction());
	}
}
