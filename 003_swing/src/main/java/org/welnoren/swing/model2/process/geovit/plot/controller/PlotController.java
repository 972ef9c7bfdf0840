package org.welnoren.swing.model2.process.geovit.plot.controller;

import java.beans.PropertyChangeListener;

/**
 * Vine plot controller is responsible for distributing the
 * {@link java.beans.PropertyChangeEvent}s in a plot to the provided controllers.
 */
public interface PlotController extends PropertyChangeListener {

    /**
     * Detaches from the plot so that no further events are forwarded.
     */
    void release();
}
