// Stand-in for FisPro's fuzzy inference system (org.fispro.fis.Fis): inputs partitioned by MFs,
// rules combining them by a conjunction (prod or min) and crisp or fuzzy outputs.
package org.fispro.fis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.rule.Rule;

public class Fis implements Serializable {

	private final String name;

	private final String conjunction;

	private final List<FisInput> inputs;

	private final List<FisOutput> outputs;

	private final List<Rule> rules;

	public Fis(String name, String conjunction, List<FisInput> inputs, List<FisOutput> outputs,
			List<Rule> rules) {
		this.name = name;
		this.conjunction = conjunction;
		this.inputs = new ArrayList<>(inputs);
		this.outputs = new ArrayList<>(outputs);
		this.rules = new ArrayList<>(rules);
	}

	public String getName() {
		return name;
	}

	public String getConjunction() {
		return conjunction;
	}

	public List<FisInput> getInputs() {
		return inputs;
	}

	public List<FisOutput> getOutputs() {
		return outputs;
	}

	public List<Rule> getRules() {
		return rules;
	}

	/** Matching degree of each rule for the input values; premisse 0 matches anything. */
	public double[] getMatchingDegrees(double[] values) {
		double[] weights = new double[rules.size()];
		for (int r = 0; r < rules.size(); r++) {
			Rule rule = rules.get(r);
			double weight = 1;
			for (int i = 0; i < inputs.size(); i++) {
				int k = rule.getPremisse(i);
				if (k > 0) {
					double mu = inputs.get(i).getMfs().get(k - 1).getDegree(values[i]);
					weight = "min".equals(conjunction) ? Math.min(weight, mu) : weight * mu;
				}
			}
			weights[r] = weight;
		}
		return weights;
	}

	/** The value of one output for the input values; NaN when an input value is missing. */
	public double infer(double[] values, int output) {
		for (double value : values) {
			if (Double.isNaN(value)) {
				return Double.NaN;
			}
		}
		double[] weights = getMatchingDegrees(values);
		double[] conclusions = new double[rules.size()];
		for (int r = 0; r < rules.size(); r++) {
			conclusions[r] = rules.get(r).getConclusion(output);
		}
		return outputs.get(output).infer(weights, conclusions);
	}

	public double[] infer(double[] values) {
		double[] results = new double[outputs.size()];
		for (int o = 0; o < results.length; o++) {
			results[o] = infer(values, o);
		}
		return results;
	}
}
