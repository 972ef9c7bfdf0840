// Stand-in for FisPro's membership function (org.fispro.fis.mf.Mf): a named, piecewise-linear
// membership function given by its parameters, a bean whose "name" and parameters fire changes.
package org.fispro.fis.mf;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Arrays;

public abstract class Mf implements Serializable {

	private String name;

	protected double[] parameters;

	private transient PropertyChangeSupport changeSupport;

	protected Mf(int size) {
		parameters = new double[size];
	}

	/** The type written in .fis files, e.g. "triangular". */
	public abstract String getType();

	/** The breakpoints (x, y) of the curve, in order; the degree stays constant outside them. */
	public abstract double[][] getPoints();

	public double getDegree(double x) {
		double[][] points = getPoints();
		if (x <= points[0][0]) {
			return x == points[0][0] ? maximumAt(points, x) : points[0][1];
		}
		if (x >= points[points.length - 1][0]) {
			return x == points[points.length - 1][0] ? maximumAt(points, x) : points[points.length - 1][1];
		}
		return maximumAt(points, x);
	}

	// Maximum over the segments holding x, so a vertical edge takes its upper value.
	private static double maximumAt(double[][] points, double x) {
		double degree = 0;
		for (int i = 0; i + 1 < points.length; i++) {
			double x0 = points[i][0], x1 = points[i + 1][0];
			if (x0 <= x && x <= x1) {
				double y = x1 == x0 ? Math.max(points[i][1], points[i + 1][1])
						: points[i][1] + (points[i + 1][1] - points[i][1]) * (x - x0) / (x1 - x0);
				degree = Math.max(degree, y);
			}
		}
		return degree;
	}

	public double getMinimum() {
		return parameters[0];
	}

	public double getMaximum() {
		return parameters[parameters.length - 1];
	}

	public int getParameterSize() {
		return parameters.length;
	}

	public double getParameter(int index) {
		return parameters[index];
	}

	public void setParameter(int index, double value) {
		double old = parameters[index];
		parameters[index] = value;
		getChangeSupport().firePropertyChange("parameter" + index, old, value);
	}

	public double[] getParameters() {
		return parameters.clone();
	}

	public void setParameters(double... values) {
		double[] old = parameters;
		parameters = values.clone();
		getChangeSupport().firePropertyChange("parameters", old, parameters);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String old = this.name;
		this.name = name;
		getChangeSupport().firePropertyChange("name", old, name);
	}

	private PropertyChangeSupport getChangeSupport() {
		if (changeSupport == null) {
			changeSupport = new PropertyChangeSupport(this);
		}
		return changeSupport;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		getChangeSupport().addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		getChangeSupport().removePropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		getChangeSupport().addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		getChangeSupport().removePropertyChangeListener(propertyName, listener);
	}

	@Override
	public String toString() {
		return name != null ? name : getType() + Arrays.toString(parameters);
	}
}
