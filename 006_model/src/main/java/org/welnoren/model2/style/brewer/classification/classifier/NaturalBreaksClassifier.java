package org.welnoren.model2.style.brewer.classification.classifier;

/**
 * Jenks natural breaks: the classes that least spread the values around their class means
 * (Fisher's exact method). Above SAMPLE_SIZE values it works on evenly ranked values.
 */
@SuppressWarnings("serial")
public class NaturalBreaksClassifier extends BreaksClassifier {

	static final int SAMPLE_SIZE = 1000;

	public NaturalBreaksClassifier() {
		super("NaturalBreaks");
	}

	@Override
	protected double[] getBreaks(double[] sortedValues, int classes) {
		double[] x = sample(sortedValues);
		int n = x.length;
		int k = Math.min(classes, n);
		// lower[l][j]: 1-based index of the first value of class j when values 1..l make j classes.
		int[][] lower = new int[n + 1][k + 1];
		double[][] cost = new double[n + 1][k + 1];
		for (int l = 1; l <= n; l++) {
			for (int j = 2; j <= k; j++) {
				cost[l][j] = Double.POSITIVE_INFINITY;
			}
		}
		for (int l = 1; l <= n; l++) {
			double sum = 0;
			double squares = 0;
			double variance = 0;
			for (int m = 1; m <= l; m++) {
				int first = l - m + 1;
				double value = x[first - 1];
				sum += value;
				squares += value * value;
				variance = squares - sum * sum / m;
				if (first > 1) {
					for (int j = 2; j <= k; j++) {
						if (cost[l][j] >= variance + cost[first - 1][j - 1]) {
							lower[l][j] = first;
							cost[l][j] = variance + cost[first - 1][j - 1];
						}
					}
				}
			}
			lower[l][1] = 1;
			cost[l][1] = variance;
		}
		double[] breaks = new double[k + 1];
		breaks[0] = sortedValues[0];
		breaks[k] = sortedValues[sortedValues.length - 1];
		for (int j = k, last = n; j >= 2; j--) {
			breaks[j - 1] = x[lower[last][j] - 1];
			last = lower[last][j] - 1;
		}
		return breaks;
	}

	private static double[] sample(double[] sortedValues) {
		int n = sortedValues.length;
		if (n <= SAMPLE_SIZE) {
			return sortedValues;
		}
		double[] sample = new double[SAMPLE_SIZE];
		for (int i = 0; i < SAMPLE_SIZE; i++) {
			sample[i] = sortedValues[(int) ((long) i * (n - 1) / (SAMPLE_SIZE - 1))];
		}
		return sample;
	}
}
