package org.welnoren.model2.style.brewer.classification.classifier;

/**
 * Classes holding the same number of values, as far as ties allow.
 */
@SuppressWarnings("serial")
public class QuantileClassifier extends BreaksClassifier {

	public QuantileClassifier() {
		super("Quantile");
	}

	@Override
	protected double[] getBreaks(double[] sortedValues, int classes) {
		int n = sortedValues.length;
		double[] breaks = new double[classes + 1];
		for (int i = 0; i < classes; i++) {
			breaks[i] = sortedValues[(int) ((long) i * n / classes)];
		}
		breaks[classes] = sortedValues[n - 1];
		return breaks;
	}
}
