package org.welnoren.r.variogram;

/**
 * An experimental variogram: for each distance class, its number of pairs, mean distance and
 * semivariance, and the cloud when asked for.
 */
public class VariogramResult {

	public static final VariogramResult EMPTY = new VariogramResult(new double[0], new double[0], new double[0],
			CloudResult.EMPTY);

	private final double[] np;
	private final double[] dist;
	private final double[] gamma;
	private final CloudResult cloudResult;

	public VariogramResult(double[] np, double[] dist, double[] gamma, CloudResult cloudResult) {
		this.np = np;
		this.dist = dist;
		this.gamma = gamma;
		this.cloudResult = cloudResult;
	}

	public double[] getNp() {
		return np;
	}

	public double[] getDist() {
		return dist;
	}

	public double[] getGamma() {
		return gamma;
	}

	public CloudResult getCloudResult() {
		return cloudResult;
	}

	public boolean isEmpty() {
		return np.length == 0;
	}
}
