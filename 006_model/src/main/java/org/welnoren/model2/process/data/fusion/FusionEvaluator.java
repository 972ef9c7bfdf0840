/*
 * Computes membership degrees for input and aggregate variables over the features of one source,
 * one degree per feature. getDegrees returns the stored array for a variable or computes it. For
 * an input, it maps the attribute values through the input's membership function. For an
 * aggregate, it first fetches every child's degrees through getDegrees, then combines them feature
 * by feature with a FIS or a weighted operator. The degrees map is the only mutable state, so one
 * evaluator reuses the arrays of shared variables.
 */
package org.welnoren.model2.process.data.fusion;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fispro.fis.caching.FisCache;
import org.fispro.fis.mf.Mf;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;

/**
 * The membership degrees of variables over the features of a source, one per feature, evaluated
 * bottom-up (an input's degrees before the aggregates combining it) and kept once computed. A
 * missing value gives NaN, and NaN propagates through the aggregates.
 */
public class FusionEvaluator {

	private final FeatureSource featureSource;

	private final FisCache fisCache;

	/**
	 * Results by variable. Arrays are handed out as stored, so writing into one would change later
	 * results.
	 */
	private final Map<Variable, double[]> degrees = new HashMap<>();

	public FusionEvaluator(FeatureSource featureSource, FisCache fisCache) {
		this.featureSource = featureSource;
		this.fisCache = fisCache;
	}

	public double[] getDegrees(Variable variable) throws IOException {
		double[] values = degrees.get(variable);
		if (values == null) {
			// Any variable that is not an Input is cast to an Aggregate.
			values = variable instanceof Input ? evaluate((Input) variable) : evaluate((Aggregate) variable);
			degrees.put(variable, values);
		}
		return values;
	}

	/** The attribute values of the input, NaN where missing. */
	public double[] getValues(Input input) {
		int index = FeatureSourceUtils.getIndex(featureSource, input.getAttribute());
		List<Feature> features = featureSource.getFeatures();
		double[] values = new double[features.size()];
		for (int i = 0; i < values.length; i++) {
			Object value = features.get(i).getValue(index);
			// Anything that is not a Number, null included, becomes NaN.
			values[i] = value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
		}
		return values;
	}

	private double[] evaluate(Input input) {
		double[] values = getValues(input);
		Mf mf = input.getMf();
		for (int i = 0; i < values.length; i++) {
			// NaN is kept as is and never passed to the membership function.
			values[i] = Double.isNaN(values[i]) ? Double.NaN : mf.getDegree(values[i]);
		}
		return values;
	}

	private double[] evaluate(Aggregate aggregate) throws IOException {
		List<Variable> variables = aggregate.getVariables();
		// columns[v][i] is variable v's degree at feature i. It is transposed into rows so each
		// feature's degrees form one input vector; for example, two variables over three features
		// give columns 2x3 and rows 3x2.
		double[][] columns = new double[variables.size()][];
		for (int v = 0; v < columns.length; v++) {
			columns[v] = getDegrees(variables.get(v));
		}
		int size = featureSource.getFeatures().size();
		double[] results = new double[size];
		double[][] rows = new double[size][];
		for (int i = 0; i < size; i++) {
			rows[i] = new double[columns.length];
			for (int v = 0; v < columns.length; v++) {
				rows[i][v] = columns[v][i];
			}
		}
		Operator operator = aggregate.getOperator();
		if (operator instanceof Fis) {
			FisSource source = ((Fis) operator).getSource();
			// The FIS is fetched by the aggregate's name through the cache, and the output index
			// chooses which output infer returns.
			org.fispro.fis.Fis fis = source.getFis(aggregate.getName(), fisCache);
			int output = source.getOutputIndex();
			for (int i = 0; i < size; i++) {
				results[i] = fis.infer(rows[i], output);
			}
		} else {
			for (int i = 0; i < size; i++) {
				results[i] = aggregate(rows[i], (WeightedOperator) operator);
			}
		}
		return results;
	}

	static double aggregate(double[] row, WeightedOperator operator) {
		for (double degree : row) {
			// One missing degree makes the whole result missing: for example, the row {0.4, NaN}
			// gives NaN instead of a weighted value.
			if (Double.isNaN(degree)) {
				return Double.NaN;
			}
		}
		return operator.aggregate(row);
	}
}
