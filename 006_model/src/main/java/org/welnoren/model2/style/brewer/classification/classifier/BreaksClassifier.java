package org.welnoren.model2.style.brewer.classification.classifier;

import java.util.Arrays;
import java.util.List;

import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;

/**
 * Splits numbers at breaks b0 < b1 < ... < bk: class i holds [b(i-1), b(i)), the last class also
 * its upper break. Equal breaks are merged, so there may be fewer classes than asked.
 */
@SuppressWarnings("serial")
public abstract class BreaksClassifier extends Classifier {

	protected BreaksClassifier(String key) {
		super(key);
	}

	/** The breaks of classes classes of the sorted values, from the minimum to the maximum. */
	protected abstract double[] getBreaks(double[] sortedValues, int classes);

	@Override
	public List<Rule> getRules(List<?> sortedValues, int classes, Palette palette,
			RuleBuilder ruleBuilder) {
		double[] values = new double[sortedValues.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = ((Number) sortedValues.get(i)).doubleValue();
		}
		double[] breaks = values.length == 0 ? new double[0]
				: distinct(getBreaks(values, Math.max(1, classes)));
		if (breaks.length == 1) {
			breaks = new double[] { breaks[0], breaks[0] };
		}
		int count = Math.max(0, breaks.length - 1);
		return ruleBuilder.getRules(breaks, RuleBuilder.getColors(palette, count));
	}

	private static double[] distinct(double[] breaks) {
		double[] result = new double[breaks.length];
		int count = 0;
		for (double value : breaks) {
			if (count == 0 || value > result[count - 1]) {
				result[count++] = value;
			}
		}
		return Arrays.copyOf(result, count);
	}
}
