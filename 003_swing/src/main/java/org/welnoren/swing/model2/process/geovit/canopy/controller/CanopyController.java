/*
 * Callbacks for changes to a field's border, name, interrow distance and row orientation, plus
 * canopy property events through PropertyChangeListener; release ends listening.
 */
package org.welnoren.swing.model2.process.geovit.canopy.controller;

import com.google.common.base.Optional;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.contour.Contour;

public interface CanopyController extends PropertyChangeListener {

	void borderChanged(Contour border);

	void fieldNameChanged(String fieldName);

	void interrowDistanceChanged(double interrowDistance);

	void release();

	void rowOrientationChanged(Optional<Integer> rowOrientationInDegrees);
}
