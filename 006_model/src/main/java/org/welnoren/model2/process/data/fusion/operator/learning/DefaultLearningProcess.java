/*
 * Fits and checks a weighted aggregation of variables against a target attribute of a source.
 * Every public computation builds a fresh Sample. In it, a FusionEvaluator gives each variable's
 * degrees, and each feature with a numeric, non-NaN target and no NaN degree becomes a row whose
 * target is rescaled by the normalization range. getWAMWeights and getOWAWeights fit weights to
 * the rows with SimplexLeastSquares, the latter after sorting each row. performInference applies
 * the operator and publishes every result through setResults. The attribute and normalization
 * range come from LearningModel and must be set first.
 */
package org.welnoren.model2.process.data.fusion.operator.learning;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Doubles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fispro.fis.caching.FisCache;
import org.fispro.fis.caching.FisCacheBuilder;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.LearningModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.process.data.fusion.FusionEvaluator;

/**
 * Learning over the features where the target and every variable have a value. The observed value
 * of a feature is its target normalized from the normalization range to [0, 1], the inferred value
 * the operator's degree, the error inferred - observed; r2 is the squared correlation of observed
 * and inferred.
 */
@Component("learningProcess")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@SuppressWarnings("serial")
public class DefaultLearningProcess extends LearningModel implements LearningProcess {

	private final FeatureSource featureSource;

	/**
	 * FIS cache given to each Sample's evaluator; it is emptied on release.
	 */
	private final FisCache fisCache = FisCacheBuilder.getFisCacheInstance();

	/**
	 * Immutable copy whose order fixes the column order of the rows and of the fitted weights.
	 */
	private List<Variable> variables = ImmutableList.of();

	private Operator operator;

	private List<Double> observed = ImmutableList.of();

	private List<Double> infered = ImmutableList.of();

	private List<Double> error = ImmutableList.of();

	private Double r2;

	private FeatureSource learning;

	public DefaultLearningProcess(FeatureSource featureSource) {
		this.featureSource = featureSource;
	}

	/** The rows (variables' degrees) and normalized targets of the features having them all. */
	private final class Sample {

		/**
		 * Positions in the source's feature list of the kept rows, used to map results back to
		 * geometries.
		 */
		final List<Integer> features = new ArrayList<>();
		final List<double[]> rows = new ArrayList<>();
		final List<Double> targets = new ArrayList<>();

		Sample() throws Exception {
			FusionEvaluator evaluator = new FusionEvaluator(featureSource, fisCache);
			List<double[]> columns = new ArrayList<>();
			for (Variable variable : variables) {
				columns.add(evaluator.getDegrees(variable));
			}
			int index = FeatureSourceUtils.getIndex(featureSource, getAttribute());
			// Rescaling example: with range [10, 30], a target of 25 gives (25 - 10) / 20 = 0.75.
			double minimum = getNormalizationRange().lowerEndpoint();
			double width = getNormalizationRange().upperEndpoint() - minimum;
			List<Feature> sourceFeatures = featureSource.getFeatures();
			for (int i = 0; i < sourceFeatures.size(); i++) {
				Object value = sourceFeatures.get(i).getValue(index);
				double[] row = new double[columns.size()];
				for (int v = 0; v < row.length; v++) {
					row[v] = columns.get(v)[i];
				}
				// A feature is kept only if its target and all of its degrees are present. A null
				// target or a single NaN degree drops it.
				if (value instanceof Number && !Double.isNaN(((Number) value).doubleValue())
						&& Arrays.stream(row).noneMatch(Double::isNaN)) {
					features.add(i);
					rows.add(row);
					targets.add((((Number) value).doubleValue() - minimum) / width);
				}
			}
			// With no usable feature there is nothing to fit, so the localized message reaches the
			// caller as an IllegalStateException.
			if (rows.isEmpty()) {
				throw new IllegalStateException(WelnorenLocale.getWelnorenString("NoLearningSample.text"));
			}
		}

		List<Double> solve(boolean ordered) {
			// toArray shares the row arrays, so the sort below reorders them in place inside this
			// Sample, which is discarded after the call.
			double[][] matrix = rows.toArray(new double[0][]);
			if (ordered) {
				for (double[] row : matrix) {
					// Ascending order makes weight k apply to the k-th smallest degree. For
					// example, the row {0.9, 0.2} becomes {0.2, 0.9}.
					Arrays.sort(row);
				}
			}
			// Weights come back in variable order, or in ascending rank order when ordered is
			// true.
			return Doubles.asList(SimplexLeastSquares.solve(matrix, Doubles.toArray(targets)));
		}
	}

	@Override
	public List<Double> getWAMWeights() throws Exception {
		return new Sample().solve(false);
	}

	@Override
	public List<Double> getOWAWeights() throws Exception {
		return new Sample().solve(true);
	}

	@Override
	public void performInference() throws Exception {
		Sample sample = new Sample();
		List<Double> newInfered = new ArrayList<>();
		List<Double> newError = new ArrayList<>();
		for (int r = 0; r < sample.rows.size(); r++) {
			// Each row is aggregated with the current operator, and the error is inferred minus
			// observed. For example, an inferred 0.6 against a target of 0.75 gives -0.15.
			double value = ((WeightedOperator) operator).aggregate(sample.rows.get(r));
			newInfered.add(value);
			newError.add(value - sample.targets.get(r));
		}
		// The result source has four Double columns: the raw target, its normalized value, the
		// inferred degree and the error.
		List<Attribute> attributes = ImmutableList.of(new Attribute(getAttribute().getName(), Double.class),
				new Attribute(WelnorenLocale.getWelnorenString("Observed.text"), Double.class),
				new Attribute(WelnorenLocale.getWelnorenString("Inferred.text"), Double.class),
				new Attribute(WelnorenLocale.getWelnorenString("Error.text"), Double.class));
		List<Feature> features = new ArrayList<>();
		int index = FeatureSourceUtils.getIndex(featureSource, getAttribute());
		for (int r = 0; r < sample.rows.size(); r++) {
			// sample.features maps row r back to its source feature, giving the geometry and the
			// raw target value.
			Feature feature = featureSource.getFeatures().get(sample.features.get(r));
			features.add(new Feature(feature.getGeometry(),
					Arrays.asList(((Number) feature.getValue(index)).doubleValue(), sample.targets.get(r),
							newInfered.get(r), newError.get(r))));
		}
		setResults(ImmutableList.copyOf(sample.targets), ImmutableList.copyOf(newInfered),
				ImmutableList.copyOf(newError), squaredCorrelation(sample.targets, newInfered),
				new DefaultFeatureSource(featureSource.getName() + "_learning", featureSource.getGeometryAttribute(),
						attributes, features, featureSource.getCoordinateSystem()));
	}

	/**
	 * Squared Pearson correlation, from the means and then the centered sums. For example, x {0,
	 * 1} and y {0, 2} give sxy 1, sxx 0.5 and syy 2, so r2 is 1. It is NaN when either list is
	 * constant.
	 */
	private static Double squaredCorrelation(List<Double> x, List<Double> y) {
		int n = x.size();
		double mx = 0, my = 0;
		for (int i = 0; i < n; i++) {
			// Each term is divided by n as it is added, so the sum ends as the mean.
			mx += x.get(i) / n;
			my += y.get(i) / n;
		}
		double sxy = 0, sxx = 0, syy = 0;
		for (int i = 0; i < n; i++) {
			sxy += (x.get(i) - mx) * (y.get(i) - my);
			sxx += (x.get(i) - mx) * (x.get(i) - mx);
			syy += (y.get(i) - my) * (y.get(i) - my);
		}
		return sxx > 0 && syy > 0 ? sxy * sxy / (sxx * syy) : Double.NaN;
	}

	@Override
	public void resetInference() {
		// Clears every result to an empty list or null, firing a change for each one.
		setResults(ImmutableList.<Double>of(), ImmutableList.<Double>of(), ImmutableList.<Double>of(), null, null);
	}

	private void setResults(List<Double> newObserved, List<Double> newInfered, List<Double> newError, Double newR2,
			FeatureSource newLearning) {
		// All fields are assigned before any event fires, so a listener to one property already
		// sees the other new results.
		List<Double> oldObserved = observed, oldInfered = infered, oldError = error;
		Double oldR2 = r2;
		FeatureSource oldLearning = learning;
		observed = newObserved;
		infered = newInfered;
		error = newError;
		r2 = newR2;
		learning = newLearning;
		firePropertyChange("observed", oldObserved, observed);
		firePropertyChange("infered", oldInfered, infered);
		firePropertyChange("error", oldError, error);
		firePropertyChange("r2", oldR2, r2);
		firePropertyChange("learning", oldLearning, learning);
	}

	@Override
	public List<Variable> getVariables() {
		return variables;
	}

	@Override
	public void setVariables(List<Variable> variables) {
		List<Variable> old = this.variables;
		// The immutable copy keeps later edits to the caller's list out of the sample.
		this.variables = ImmutableList.copyOf(variables);
		firePropertyChange("variables", old, this.variables);
	}

	@Override
	public Operator getOperator() {
		return operator;
	}

	@Override
	public void setOperator(Operator operator) {
		Operator old = this.operator;
		this.operator = operator;
		firePropertyChange("operator", old, operator);
	}

	@Override
	public List<Double> getObserved() {
		return observed;
	}

	@Override
	public List<Double> getInfered() {
		return infered;
	}

	@Override
	public List<Double> getError() {
		return error;
	}

	@Override
	public Double getR2() {
		return r2;
	}

	@Override
	public FeatureSource getLearning() {
		return learning;
	}

	@Override
	public void release() {
		// Empties this process's FIS cache.
		fisCache.invalidateAll();
	}
}
