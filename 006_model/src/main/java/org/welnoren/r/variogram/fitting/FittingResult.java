package org.welnoren.r.variogram.fitting;

/**
 * A variogram model fitted by gstat: the model ("Sph"...), nugget, partial sill and range, whether
 * the fit converged, and the model's curve (distances and semivariances) for a chart.
 */
public class FittingResult {

	public static final FittingResult EMPTY = new FittingResult(null, 0, 0, 0, false, new double[0], new double[0]);

	private final String method;
	private final double nugget;
	private final double sill;
	private final double range;
	private final boolean converge;
	private final double[] dist;
	private final double[] gamma;

	public FittingResult(String method, double nugget, double sill, double range, boolean converge, double[] dist,
			double[] gamma) {
		this.method = method;
		this.nugget = nugget;
		this.sill = sill;
		this.range = range;
		this.converge = converge;
		this.dist = dist;
		this.gamma = gamma;
	}

	public String getMethod() {
		return method;
	}

	public double getNugget() {
		return nugget;
	}

	public double getSill() {
		return sill;
	}

	public double getRange() {
		return range;
	}

	public boolean isConverge() {
		return converge;
	}

	public double[] getDist() {
		return dist;
	}

	public double[] getGamma() {
		return gamma;
	}

	public boolean isEmpty() {
		return method == null;
	}
}
