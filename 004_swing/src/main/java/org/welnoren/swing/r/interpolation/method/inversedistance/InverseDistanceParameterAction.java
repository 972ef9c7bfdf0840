/*
 * An action labelled with the localized parameters text that opens a modal OK/cancel dialog for
 * editing an InverseDistanceMethod. Each run binds a new panel to an InverseDistanceAdapter over a
 * buffered copy of the method. It shows the panel in the window that holds the event source and
 * then releases the adapter.
 */
package org.welnoren.swing.r.interpolation.method.inversedistance;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.welnoren.swing.r.interpolation.JPanelInverseDistance;
import org.util.swing.SwingUtilities;

public class InverseDistanceParameterAction extends AbstractAction {

    private final InverseDistanceMethod inverseDistanceMethod;

    public InverseDistanceParameterAction(
	    InverseDistanceMethod inverseDistanceMethod) {
	super(WelnorenLocale.getWelnorenString("Parameters.text"));
	this.inverseDistanceMethod = inverseDistanceMethod;
    }

    public void actionPerformed(ActionEvent e) {
	JPanelInverseDistance panelInverseDistance = new JPanelInverseDistance();
	// A new buffered adapter per run copies the stored method's current values, so each opening
	// starts from them and the edits go to the copy.
	InverseDistanceAdapter adapter = new InverseDistanceAdapter(
		new BufferedInverseDistancePresentationAdapter(
			getInverseDistanceMethod()));
	panelInverseDistance.bind(adapter);
	// The returned choice is discarded, so any effect of OK or cancel must come from the options
	// the adapter supplies.
	JOptionPane.showOptionDialog(SwingUtilities
		.getWindowAncestor(e.getSource()),
		panelInverseDistance, WelnorenLocale
			.getWelnorenString("InverseDistance.text"),
		JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null,
		adapter.getOptions(), adapter.getInitialOption());
	// Runs only after the modal dialog has closed and removes the listener added for this run.
	adapter.release();
    }

    private InverseDistanceMethod getInverseDistanceMethod() {
	return inverseDistanceMethod;
    }

}
