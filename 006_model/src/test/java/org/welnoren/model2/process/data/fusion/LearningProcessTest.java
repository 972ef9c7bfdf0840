/*
 * Checks that DefaultLearningProcess learns weighted-mean and ordered weighted weights from a
 * target attribute. The process helper builds a source where x and y hold each DEGREES pair times
 * 10 and t holds a target function of the pair times 100. It sets inputs with sup(0, 10) and a
 * normalisation range of [0, 100], so inputs and target share the same 0 to 1 scale. The tests
 * fetch learned weights, set them back as the operator, call performInference, and then read R²,
 * observed values, errors and learning features. A last case has no usable target at all.
 */
package org.welnoren.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.attribute;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.input;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.source;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.sup;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.data.fusion.operator.learning.DefaultLearningProcess;
import org.welnoren.model2.process.data.fusion.operator.learning.LearningProcess;

class LearningProcessTest {

	/**
	 * Six pairs with spread in both degrees, so two weights can be fitted from them without
	 * ambiguity.
	 */
	private static final double[][] DEGREES = { { 0.1, 0.9 }, { 0.4, 0.2 }, { 0.7, 0.6 }, { 0.9, 0.3 },
			{ 0.2, 0.5 }, { 0.6, 0.8 } };

	/** Inputs x, y (degrees = value / 10) and a target t in [0, 100] made by the given function. */
	private static LearningProcess process(java.util.function.ToDoubleFunction<double[]> target) {
		List<Object[]> rows = new ArrayList<>();
		for (double[] degrees : DEGREES) {
			// The pair {0.1, 0.9} under the target 0.3·x + 0.7·y gives 0.66, so the row is {1.0,
			// 9.0, 66.0}.
			rows.add(new Object[] { degrees[0] * 10, degrees[1] * 10, target.applyAsDouble(degrees) * 100 });
		}
		// A point without target, or with a NaN target, is left out of the learning.
		rows.add(new Object[] { 5.0, 5.0, null });
		rows.add(new Object[] { 5.0, 5.0, Double.NaN });
		// toArray(new Object[0][]) gives the Object[][] that the source helper's varargs expects.
		FeatureSource source = source(ImmutableList.of("x", "y", "t"), rows.toArray(new Object[0][]));
		Input x = input("x", attribute(source, "x"), sup(0, 10));
		Input y = input("y", attribute(source, "y"), sup(0, 10));
		LearningProcess process = new DefaultLearningProcess(source);
		process.setVariables(ImmutableList.<Variable>of(x, y));
		process.setAttribute(attribute(source, "t"));
		// Dividing the target by the [0, 100] range maps 66.0 back to 0.66, on the same scale as
		// the input degrees.
		process.setNormalizationRange(Range.closed(0.0, 100.0));
		return process;
	}

	@Test
	void learningRecoversKnownWeights() throws Exception {
		LearningProcess wamLearning = process(d -> 0.3 * d[0] + 0.7 * d[1]);
		// The target is exactly linear in the degrees, so the fit is expected to return 0.3 and
		// 0.7 to within 1e-9.
		List<Double> weights = wamLearning.getWAMWeights();
		assertEquals(0.3, weights.get(0), 1e-9);
		assertEquals(0.7, weights.get(1), 1e-9);
		wamLearning.setOperator(new WAMModel(weights));
		wamLearning.performInference();
		// The learned weights reproduce every target exactly, so R² is 1.
		assertEquals(1, wamLearning.getR2(), 1e-9);
		// Observed holds 6 values, not 8, because the null and NaN target rows are dropped.
		assertEquals(DEGREES.length, wamLearning.getObserved().size());
		assertEquals(0, wamLearning.getError().get(2), 1e-9);
		// The learning source likewise keeps only the 6 points that have a target.
		assertEquals(DEGREES.length, wamLearning.getLearning().getFeatures().size());

		// The first OWA weight pairs with the smaller degree: {0.1, 0.9} gives 0.2·0.1 + 0.8·0.9 =
		// 0.74.
		LearningProcess owaLearning = process(d -> 0.2 * Math.min(d[0], d[1]) + 0.8 * Math.max(d[0], d[1]));
		List<Double> owaWeights = owaLearning.getOWAWeights();
		assertEquals(0.2, owaWeights.get(0), 1e-9);
		assertEquals(0.8, owaWeights.get(1), 1e-9);
		owaLearning.setOperator(new OWAModel(owaWeights));
		owaLearning.performInference();
		assertEquals(1, owaLearning.getR2(), 1e-9);
	}

	@Test
	void learnedWeightsStayNonNegativeAndSumToOne() throws Exception {
		// The best unconstrained fit would be 1.5 x - 0.5 y.
		List<Double> weights = process(d -> 1.5 * d[0] - 0.5 * d[1]).getWAMWeights();
		// Under the constraints, the best fit puts all the weight on x, so the expected weights
		// are 1 and 0.
		assertEquals(1, weights.get(0) + weights.get(1), 1e-9);
		assertEquals(1, weights.get(0), 1e-9);
		assertEquals(0, weights.get(1), 1e-9);
	}

	@Test
	void learningWithoutSampleFails() {
		// The only point has a null target, which leaves no sample, so getWAMWeights is expected
		// to throw IllegalStateException.
		FeatureSource source = source(ImmutableList.of("x", "t"), new Object[] { 1.0, null });
		LearningProcess process = new DefaultLearningProcess(source);
		process.setVariables(ImmutableList.<Variable>of(input("x", attribute(source, "x"), sup(0, 10))));
		process.setAttribute(attribute(source, "t"));
		process.setNormalizationRange(Range.closed(0.0, 1.0));
		assertThrows(IllegalStateException.class, process::getWAMWeights);
	}
}
