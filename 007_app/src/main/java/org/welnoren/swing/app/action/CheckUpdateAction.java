/*
 * Runs an update check on demand: the handler asks a DefaultChecker whether a newer version
 * applies, then either reports that there is none or shows a JPanelUpdate. That panel is bound to
 * a DefaultUpdateAdapter holding the close performable and the environment that the frame passed
 * in.
 */
package org.welnoren.swing.app.action;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JOptionPane;

import org.util.awt.event.Performable;
import org.util.swing.SwingUtilities;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.jupar.DefaultUpdate;
import org.welnoren.jupar.Update;
import org.welnoren.jupar.checker.Checker;
import org.welnoren.jupar.checker.DefaultChecker;
import org.welnoren.swing.jupar.DefaultUpdateAdapter;
import org.welnoren.swing.jupar.JPanelUpdate;
import org.welnoren.swing.jupar.UpdateAdapter;

/**
 * Checks for a new version now: offers it as at startup, or tells that WelnoRen is up to date.
 */
@SuppressWarnings("serial")
public class CheckUpdateAction extends ProjectAction {

	public CheckUpdateAction(Performable close, Map<String, String> environment) {
		super("CheckUpdate.text", "...", e -> checkUpdate(e, close, environment));
	}

	private static void checkUpdate(ActionEvent e, Performable close, Map<String, String> environment)
			throws Exception {
		// The dialogs are parented to the window that holds the menu item that fired the event.
		Window window = SwingUtilities.getWindowAncestor(e.getSource());
		Update update = new DefaultUpdate();
		Checker checker = new DefaultChecker();
		// Whether snapshot versions count comes from the DefaultUpdate; with nothing newer the
		// method returns before any adapter is made.
		if (!checker.isUpdatable(update.isCheckSnapshot())) {
			JOptionPane.showMessageDialog(window, WelnorenLocale.getWelnorenString("NoUpdate.text"),
					WelnorenLocale.getWelnorenString("CheckUpdate.text"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		UpdateAdapter updateAdapter = new DefaultUpdateAdapter(update, checker, close, environment);
		try {
			JPanelUpdate panelUpdate = new JPanelUpdate();
			panelUpdate.bindUpdateAdapter(updateAdapter);
			JOptionPane.showMessageDialog(window, panelUpdate, WelnorenLocale.getWelnorenString("CheckUpdate.text"),
					JOptionPane.PLAIN_MESSAGE);
		} finally {
			// Released after the modal dialog returns, and also when building or showing the panel
			// throws.
			updateAdapter.release();
		}
	}
}
