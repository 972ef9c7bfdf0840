/*
 * An action labelled with the localized parameters text that opens a modal OK/cancel dialog for
 * editing a KrigingMethod. The panel is bound to a KrigingAdapter over a buffered clone, and the
 * adapter is released once the dialog closes. Any exception thrown while building or showing the
 * dialog is shown in an error dialog in the event source's window.
 */
package org.welnoren.swing.r.interpolation.method.kriging;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.welnoren.swing.r.interpolation.JPanelKriging;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class KrigingParameterAction extends AbstractAction {

	private final KrigingMethod krigingMethod;

	public KrigingParameterAction(KrigingMethod krigingMethod) {
		super(WelnorenLocale.getWelnorenString("Parameters.text"));
		this.krigingMethod = krigingMethod;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			JPanelKriging panelKriging = new JPanelKriging();
			// A new buffered adapter per run clones the method, so each opening starts from its
			// current values and the edits stay in the clone.
			KrigingAdapter adapter = new KrigingAdapter(
					new BufferedKrigingAdapter(getKrigingMethod()));
			panelKriging.bind(adapter);
			// The returned choice is discarded, so any effect of OK or cancel comes from the
			// options the adapter supplies.
			JOptionPane.showOptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()),
					panelKriging, WelnorenLocale.getWelnorenString("Kriging.text"),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE,
					null, adapter.getOptions(), adapter.getInitialOption());
			adapter.release();
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(SwingUtilities
					.getWindowAncestor(e.getSource()), exception);
		}
	}

	private KrigingMethod getKrigingMethod() {
		return krigingMethod;
	}

}
