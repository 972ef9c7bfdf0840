/*
 * Runs the plugin process synchronously inside the handler, with a wait cursor on the source
 * component. Any exception is shown in a dialog parented to that component's window. The default
 * cursor is restored in finally, so a failure leaves no wait cursor behind. The label is the
 * localized pattern formatted with the process name.
 */
package org.welnoren.swing.process.plugin;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.process.plugin.PluginProcess;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class PerformAction extends AbstractAction {

	private final PluginProcess pluginProcess;

	public PerformAction(PluginProcess pluginProcess, String processName) {
		super(String.format(WelnorenLocale.getWelnorenString("Perform.pattern"),
				processName));
		this.pluginProcess = pluginProcess;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			pluginProcess.perform();
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

}
