/*
 * Holds the settings and outcome of one interpolation as bound bean properties, each setter firing
 * a change event with the old and new values so bound views and listeners follow. The grid default
 * is computed once, in the constructor, from the extent of the featurable process's locations, so
 * later changes to the data do not move it. The envelope and result stay null until set.
 */
package org.welnoren.geotools.model.process.interpolation;

import com.jgoodies.binding.beans.Model;

import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Point;
import org.welnoren.geotools.model.process.FeaturableProcess;
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.welnoren.r.interpolation.RInterpolationResult;
import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;

/**
 * An interpolation of a project layer's features: bound properties "grid" (cell size, at start a
 * hundredth of the larger side of the data), "method" (inverse distance at start), "envelope" and
 * "result".
 */
@SuppressWarnings("serial")
public class InterpolationProcessModel extends Model implements InterpolationProcess {

	private final FeaturableProcess featurableProcess;
	private double grid;
	private RInterpolationMethod method = new InverseDistanceMethod();
	private InterpolationEnvelope envelope;
	private RInterpolationResult result;

	public InterpolationProcessModel(FeaturableProcess featurableProcess) {
		this.featurableProcess = featurableProcess;
		// An empty JTS Envelope reports width and height 0, so with no locations the grid starts
		// at 0.
		Envelope extent = new Envelope();
		for (Point location : featurableProcess.getLocations()) {
			extent.expandToInclude(location.getCoordinate());
		}
		// Example: points spanning 2000 by 500 units give a grid of 2000 / 100 = 20 units.
		grid = Math.max(extent.getWidth(), extent.getHeight()) / 100;
	}

	@Override
	public FeaturableProcess getFeaturableProcess() {
		return featurableProcess;
	}

	public double getGrid() {
		return grid;
	}

	public void setGrid(double grid) {
		double oldGrid = this.grid;
		this.grid = grid;
		// The bean event is not sent when the old and new values are equal.
		firePropertyChange("grid", oldGrid, grid);
	}

	public RInterpolationMethod getMethod() {
		return method;
	}

	public void setMethod(RInterpolationMethod method) {
		RInterpolationMethod oldMethod = this.method;
		this.method = method;
		firePropertyChange("method", oldMethod, method);
	}

	public InterpolationEnvelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(InterpolationEnvelope envelope) {
		InterpolationEnvelope oldEnvelope = this.envelope;
		this.envelope = envelope;
		firePropertyChange("envelope", oldEnvelope, envelope);
	}

	@Override
	public RInterpolationResult getResult() {
		return result;
	}

	public void setResult(RInterpolationResult result) {
		RInterpolationResult oldResult = this.result;
		this.result = result;
		firePropertyChange("result", oldResult, result);
	}
}
