/*
 * Button action that runs an interpolation over a feature source, attribute and contour and stores
 * the result in a value model. It shows a wait cursor during the run. Any exception is reported in
 * a dialog owned by the window of the component that fired the event. The finally block restores
 * the default cursor whether the run succeeds or fails.
 */
package org.welnoren.swing.model2.process.interpolation;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.interpolation.Interpolation;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class ComputeInterpolationAction extends AbstractAction {
	
	private final Interpolation interpolation;
	private final FeatureSource featureSource;
	private final Attribute attribute;
	private final Contour contour;
	private final ValueModel resultModel;
	
	public ComputeInterpolationAction(Interpolation interpolation,
			FeatureSource featureSource, Attribute attribute, Contour contour,
			ValueModel resultModel) {
		super(WelnorenLocale.getWelnorenString("Compute.text")); //$NON-NLS-1$
		this.interpolation = interpolation;
		this.featureSource = featureSource;
		this.attribute = attribute;
		this.contour = contour;
		this.resultModel = resultModel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// compute runs synchronously inside actionPerformed, so the UI waits until it returns;
			// resultModel is written only if compute completes without throwing.
			resultModel.setValue(interpolation.compute(featureSource, attribute, contour));
		} catch (Exception ex) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					ex);
			// This return sits inside try with finally, so the cursor reset below still runs after
			// an error.
			return;
		} finally {
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}
}
