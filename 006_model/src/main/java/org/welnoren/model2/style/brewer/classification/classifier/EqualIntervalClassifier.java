/*
 * Cuts the range from minimum to maximum into equal steps; BreaksClassifier calls it only with a
 * non-empty sorted array and at least one class.
 */
package org.welnoren.model2.style.brewer.classification.classifier;

/**
 * Classes of equal width between the minimum and the maximum.
 */
@SuppressWarnings("serial")
public class EqualIntervalClassifier extends BreaksClassifier {

	public EqualIntervalClassifier() {
		super("EqualInterval");
	}

	@Override
	protected double[] getBreaks(double[] sortedValues, int classes) {
		double minimum = sortedValues[0];
		double maximum = sortedValues[sortedValues.length - 1];
		double[] breaks = new double[classes + 1];
		for (int i = 0; i < classes; i++) {
			breaks[i] = minimum + i * (maximum - minimum) / classes;
		}
		// Set directly so the top break is exactly the maximum: 0..10 in 4 classes gives 0, 2.5,
		// 5, 7.5, 10.
		breaks[classes] = maximum;
		return breaks;
	}
}
