/*
 * Keeps the enabled state of the canopy import, cleanup, interpolation and summary actions in step
 * with edits. Changes arrive two ways: through the typed callbacks and through property events
 * from the canopy, which the constructor subscribes to and release unsubscribes from. A change
 * that makes earlier results stale re-enables the matching run action and disables its summary
 * action, but only when the canopy has a file. Changes to the file itself switch both run actions
 * on or off directly. The constructor starts with all these actions off and the sensor offset
 * disabled.
 */
package org.welnoren.swing.model2.process.geovit.canopy.controller;

import com.google.common.base.Optional;

import java.beans.PropertyChangeEvent;
import java.io.File;

import org.welnoren.model2.algorithm.geovit.canopy.Canopy;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.process.geovit.canopy.CanopyProcess;
import org.welnoren.swing.model2.process.geovit.canopy.CanopyProcessAdapter;

public class DefaultCanopyController implements CanopyController {

	private final CanopyProcessAdapter canopyProcessAdapter;
	private final CanopyProcess canopyProcess;
	private final Canopy canopy;

	public DefaultCanopyController(CanopyProcessAdapter canopyProcessAdapter,
			CanopyProcess canopyProcess, Canopy canopy) {
		super();
		this.canopyProcessAdapter = canopyProcessAdapter;
		this.canopyProcess = canopyProcess;
		this.canopy = canopy;
		initializeChangeListener();
		initializeCanopyProcessAdapter();
	}

	@Override
	public void borderChanged(Contour border) {
		// Import is possible only once a border exists, so a null border disables it. The canopy's
		// file is cleared in either case.
		canopyProcessAdapter.getImportCanopyAction().setEnabled(border != null);
		canopy.setFile(null);
	}

	/**
	 * Does nothing when the canopy has no file. Otherwise it releases the cleanup process, enables
	 * the cleanup action and disables its summary, so the summary comes back only after
	 * CleanupAction succeeds again.
	 */
	private void enableCleanup() {
		if (canopy.getFile() != null) {
			canopyProcess.getCleanupProcess().release();
			canopyProcessAdapter.getCleanupProcessAdapter().getCleanupAction()
					.setEnabled(true);
			canopyProcessAdapter.getCleanupProcessAdapter()
					.getCleanupSummaryAction().setEnabled(false);
		}
	}

	private void enableCleanupAndInterpolation() {
		enableCleanup();
		enableInterpolation();
	}

	private void enableInterpolation() {
		if (canopy.getFile() != null) {
			canopyProcess.getInterpolationProcess().release();
			canopyProcessAdapter.getInterpolationProcessAdapter()
					.getInterpolationAction().setEnabled(true);
			canopyProcessAdapter.getInterpolationProcessAdapter()
					.getInterpolationSummaryAction().setEnabled(false);
		}
	}

	@Override
	public void fieldNameChanged(String fieldName) {
		enableCleanupAndInterpolation();
	}

	/**
	 * A null file disables both run actions and a non-null one enables them. Both summaries are
	 * turned off in either case.
	 */
	private void fileChanged(File file) {
		canopyProcessAdapter.getCleanupProcessAdapter().getCleanupAction()
				.setEnabled(file != null);
		canopyProcessAdapter.getCleanupProcessAdapter()
				.getCleanupSummaryAction().setEnabled(false);
		canopyProcessAdapter.getInterpolationProcessAdapter()
				.getInterpolationAction().setEnabled(file != null);
		canopyProcessAdapter.getInterpolationProcessAdapter()
				.getInterpolationSummaryAction().setEnabled(false);
	}

	private void initializeCanopyProcessAdapter() {
		canopyProcessAdapter.getImportCanopyAction().setEnabled(false);
		canopyProcessAdapter.getCanopyAdapter().setSensorOffsetEnabledModel(
				false);
		canopyProcessAdapter.getCleanupProcessAdapter().getCleanupAction()
				.setEnabled(false);
		canopyProcessAdapter.getCleanupProcessAdapter()
				.getCleanupSummaryAction().setEnabled(false);
		canopyProcessAdapter.getInterpolationProcessAdapter()
				.getInterpolationAction().setEnabled(false);
		canopyProcessAdapter.getInterpolationProcessAdapter()
				.getInterpolationSummaryAction().setEnabled(false);
	}

	private void initializeChangeListener() {
		canopy.addPropertyChangeListener(this);
	}

	@Override
	public void interrowDistanceChanged(double interrowDistance) {
		enableInterpolation();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Property names are matched independently, and any name other than these five is ignored.
		// For example, a swathWidth event only touches interpolation, while an NDVIRange event
		// touches both cleanup and interpolation.
		if (evt.getPropertyName().equals("file")) {
			fileChanged((File) evt.getNewValue());
		}
		if (evt.getPropertyName().equals("sensorOffset")
				|| evt.getPropertyName().equals("speedRange")
				|| evt.getPropertyName().equals("NDVIRange")) {
			enableCleanupAndInterpolation();
		}
		if (evt.getPropertyName().equals("swathWidth")) {
			enableInterpolation();
		}
	}

	@Override
	public void release() {
		canopy.removePropertyChangeListener(this);
	}

	@Override
	public void rowOrientationChanged(Optional<Integer> rowOrientationInDegrees) {
		enableCleanupAndInterpolation();
		// The sensor offset stays editable only while a row orientation is present; an absent
		// Optional disables it.
		canopyProcessAdapter.getCanopyAdapter().setSensorOffsetEnabledModel(
				rowOrientationInDegrees.isPresent());
	}
}
