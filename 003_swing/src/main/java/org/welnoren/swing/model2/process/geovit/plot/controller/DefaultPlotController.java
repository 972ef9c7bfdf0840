/*
 * Registers itself on a Plot at construction and forwards selected property changes: contour and
 * interrowDistance reach both the canopy and yield controllers, while rowOrientation and name
 * reach only the canopy controller. Other property names are ignored. release must be called to
 * remove the listener from the plot.
 */
package org.welnoren.swing.model2.process.geovit.plot.controller;

import com.google.common.base.Optional;

import java.beans.PropertyChangeEvent;

import org.welnoren.model2.algorithm.geovit.plot.Plot;
import org.welnoren.model2.contour.Contour;
import org.welnoren.swing.model2.process.geovit.canopy.controller.CanopyController;
import org.welnoren.swing.model2.process.geovit.yield.controller.YieldController;

/**
 * Vine {@link Plot} controller is responsible for distributing the
 * {@link PropertyChangeEvent}s in a {@link Plot} to the provided controllers.
 */
public class DefaultPlotController implements PlotController {

    private final CanopyController canopyController;
    private final YieldController yieldController;
    private final Plot plot;

    public DefaultPlotController(CanopyController canopyController,
            YieldController yieldController, Plot plot) {
        this.canopyController = canopyController;
        this.yieldController = yieldController;
        this.plot = plot;
        initializeChangeListener();
    }

    private void borderChanged(Contour border) {
        canopyController.borderChanged(border);
        yieldController.borderChanged(border);
    }

    private void fieldNameChanged(String fieldName) {
        canopyController.fieldNameChanged(fieldName);
    }

    private void initializeChangeListener() {
        plot.addPropertyChangeListener(this);
    }

    private void interrowDistanceChanged(double interrowDistance) {
        canopyController.interrowDistanceChanged(interrowDistance);
        yieldController.interrowDistanceChanged(interrowDistance);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Each event names one property, so at most one of these independent checks matches; a
        // "contour" change is forwarded as a border change.
        if (evt.getPropertyName().equals("contour")) {
            borderChanged((Contour) evt.getNewValue());
        }
        if (evt.getPropertyName().equals("rowOrientation")) {
            // The new value is cast without checking, so the plot must report rowOrientation as an
            // Optional of Integer.
            rowOrientationChanged((Optional<Integer>) evt.getNewValue());
        }
        if (evt.getPropertyName().equals("interrowDistance")) {
            // The Double is unboxed into a primitive, so the new value must be non-null.
            interrowDistanceChanged((Double) evt.getNewValue());
        }
        if (evt.getPropertyName().equals("name")) {
            fieldNameChanged((String) evt.getNewValue());
        }
    }

    @Override
    public void release() {
        // Removing the listener stops the forwarding; the two controllers are not released here.
        plot.removePropertyChangeListener(this);
    }

    private void rowOrientationChanged(Optional<Integer> rowOrientation) {
        canopyController.rowOrientationChanged(rowOrientation);
    }
}
