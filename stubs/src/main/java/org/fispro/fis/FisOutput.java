// Stand-in for FisPro's FIS output: crisp (Sugeno, weighted mean of the rule conclusions) or fuzzy
// (Mamdani, centre of area of the clipped MFs, aggregated by max or sum).
package org.fispro.fis;

import java.util.List;

import org.fispro.fis.mf.Mf;

public class FisOutput extends FisInput {

	public static final String CRISP = "crisp";

	public static final String FUZZY = "fuzzy";

	private final String nature;

	private final String disjunction;

	private final double defaultValue;

	public FisOutput(String name, String nature, double minimum, double maximum, List<Mf> mfs,
			String disjunction, double defaultValue) {
		super(name, minimum, maximum, mfs);
		this.nature = nature;
		this.disjunction = disjunction;
		this.defaultValue = defaultValue;
	}

	public boolean isFuzzy() {
		return FUZZY.equals(nature);
	}

	public String getNature() {
		return nature;
	}

	/**
	 * In this stub the defuzzification is fixed by the output's nature: fuzzy outputs always
	 * report 'area' and crisp ones 'sugeno'. FisPro also offers 'MeanMax' for fuzzy outputs and
	 * 'MaxCrisp' for crisp ones.
	 */
	public String getDefuzzification() {
		return isFuzzy() ? "area" : "sugeno";
	}

	public String getDisjunction() {
		return disjunction;
	}

	public double getDefaultValue() {
		return defaultValue;
	}

	/** The output value from the rule matching degrees and the rules' conclusions. */
	double infer(double[] weights, double[] conclusions) {
		return isFuzzy() ? inferFuzzy(weights, conclusions) : inferCrisp(weights, conclusions);
	}

	private double inferCrisp(double[] weights, double[] conclusions) {
		double sum = 0, weighted = 0;
		for (int r = 0; r < weights.length; r++) {
			sum += weights[r];
			weighted += weights[r] * conclusions[r];
		}
		return sum > 0 ? weighted / sum : defaultValue;
	}

	private double inferFuzzy(double[] weights, double[] conclusions) {
		List<Mf> mfs = getMfs();
		double[] alphas = new double[mfs.size()];
		for (int r = 0; r < weights.length; r++) {
			int k = (int) Math.round(conclusions[r]) - 1;
			if (k >= 0 && k < alphas.length) {
				alphas[k] = "sum".equals(disjunction) ? Math.min(1, alphas[k] + weights[r])
						: Math.max(alphas[k], weights[r]);
			}
		}
		int steps = 1000;
		double area = 0, moment = 0;
		for (int i = 0; i <= steps; i++) {
			double y = getMinimum() + (getMaximum() - getMinimum()) * i / steps;
			double mu = 0;
			for (int k = 0; k < alphas.length; k++) {
				mu = Math.max(mu, Math.min(alphas[k], mfs.get(k).getDegree(y)));
			}
			area += mu;
			moment += mu * y;
		}
		return area > 0 ? moment / area : defaultValue;
	}
}
