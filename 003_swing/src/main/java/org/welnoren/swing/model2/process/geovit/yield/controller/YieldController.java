/*
 * Contract for a controller that listens to yield property changes and reacts to border and
 * interrow-distance updates.
 */
package org.welnoren.swing.model2.process.geovit.yield.controller;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.contour.Contour;

public interface YieldController extends PropertyChangeListener {

    void borderChanged(Contour contour);

    void interrowDistanceChanged(double interrowDistance);

    void release();

}
