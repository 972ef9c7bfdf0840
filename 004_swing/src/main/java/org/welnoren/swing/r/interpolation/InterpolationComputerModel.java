/*
 * Action model that runs an R interpolation over fixed locations using the current data, grid,
 * method and envelope polygon, and publishes the outcome as "result". Each input setter re-enables
 * the action, and a successful compute disables it again, so it stays off until some input
 * changes. Property changes inside the current method object are forwarded as a
 * multiple-properties-changed event. This lets listeners on this model, such as the adapter's
 * revalidation, react to edits of method settings.
 */
package org.welnoren.swing.r.interpolation;

import com.jgoodies.binding.beans.BeanUtils;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.welnoren.r.interpolation.InterpolationCommand;
import org.welnoren.r.interpolation.RInterpolationResult;
import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.rosuda.REngine.REngine;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.jgoodies.binding.beans.ActionModel;

public class InterpolationComputerModel extends ActionModel {

    private final Iterable<Point> locations;
    private List<Number> data;
    private RInterpolationMethod method;
    private double grid;
    private InterpolationEnvelope interpolationEnvelope;
    private RInterpolationResult result;
    private MethodChangeListener methodChangeListener;

    public static final String PROPERTY_DATA = "data";
    public static final String PROPERTY_METHOD = "method";
    public static final String PROPERTY_GRID = "grid";
    public static final String PROPERTY_ENVELOPE = "envelope";
    public static final String PROPERTY_RESULT = "result";

    private class MethodChangeListener implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent evt) {
	    // Signals that any property of this model may have changed, since the method's own change
	    // is not tied to one property here.
	    fireMultiplePropertiesChanged();
	}
    }

    public InterpolationComputerModel(final Iterable<Point> locations) {
	super(WelnorenLocale.getWelnorenString("Compute.text"));
	this.locations = locations;
    }

    public void actionPerformed(final ActionEvent e) {
	try {
	    // The wait cursor is reset in finally, so it is restored even when compute throws. Errors
	    // are shown in a dialog owned by the source's window.
	    WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
	    compute();
	} catch (Exception exception) {
	    JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
	} finally {
	    WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
	}
    }

    private void addMethodChangeListener() {
	if (getMethod() != null)
	    BeanUtils.addPropertyChangeListener(getMethod(),
		    getMethodChangeListener());
    }

    public void compute() throws Exception {
	// The R engine is looked up from the bean provider under "rEngine" on every call.
	REngine rEngine = BeanProvider.getBean("rEngine", REngine.class);

	// getPolygon dereferences the envelope, so setEnvelope must have been called before compute.
	setResult(InterpolationCommand.interpolation(rEngine, getLocations(),
		getData(), getGrid(), getMethod(), getPolygon()));

	// Reached only when interpolation succeeds; on an exception the action stays enabled so the
	// user can retry.
	setEnabled(false);
    }

    private List<Number> getData() {
	return data;
    }

    public InterpolationEnvelope getEnvelope() {
	return interpolationEnvelope;
    }

    public double getGrid() {
	return grid;
    }

    public Iterable<Point> getLocations() {
	return locations;
    }

    public RInterpolationMethod getMethod() {
	return method;
    }

    private MethodChangeListener getMethodChangeListener() {
	// Created once and reused so that removeMethodChangeListener detaches the same instance that
	// was added.
	if (methodChangeListener != null)
	    return methodChangeListener;
	methodChangeListener = new MethodChangeListener();
	return methodChangeListener;
    }

    private Polygon getPolygon() {
	return getEnvelope().getPolygon();
    }

    public RInterpolationResult getResult() {
	return result;
    }

    private void removeMethodChangeListener() {
	if (getMethod() != null)
	    BeanUtils.removePropertyChangeListener(getMethod(),
		    getMethodChangeListener());
    }

    public void setData(List<Number> data) {
	// Unlike setGrid and setMethod, no property change is fired here; only the enabled state
	// changes.
	this.data = data;
	setEnabled(true);
    }

    public void setEnvelope(InterpolationEnvelope interpolationEnvelope) {
	this.interpolationEnvelope = interpolationEnvelope;
	setEnabled(true);
    }

    public void setGrid(double grid) {
	double oldGrid = this.grid;
	this.grid = grid;
	firePropertyChange(PROPERTY_GRID, oldGrid, grid);
	setEnabled(true);
    }

    public void setMethod(RInterpolationMethod method) {
	// Detached before the field changes so it comes off the old method. It is attached to the new
	// one after the event. A null method on either side is skipped.
	removeMethodChangeListener();
	RInterpolationMethod oldMethod = this.method;
	this.method = method;
	firePropertyChange(PROPERTY_METHOD, oldMethod, method);
	addMethodChangeListener();
	setEnabled(true);
    }

    public void setResult(RInterpolationResult result) {
	RInterpolationResult oldResult = this.result;
	this.result = result;
	// Does not touch the enabled state; compute disables the action itself after storing the
	// result.
	firePropertyChange(PROPERTY_RESULT, oldResult, result);
    }
}
