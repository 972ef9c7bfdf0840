package org.welnoren.r.variogram;

/**
 * For each distance class of a variogram, the least and greatest semivariance of its pairs.
 */
public class CloudResult {

	public static final CloudResult EMPTY = new CloudResult(new double[0], new double[0], new double[0]);

	private final double[] dist;
	private final double[] inf;
	private final double[] sup;

	public CloudResult(double[] dist, double[] inf, double[] sup) {
		this.dist = dist;
		this.inf = inf;
		this.sup = sup;
	}

	public double[] getDist() {
		return dist;
	}

	public double[] getInf() {
		return inf;
	}

	public double[] getSup() {
		return sup;
	}

	public boolean isEmpty() {
		return dist.length == 0;
	}
}
