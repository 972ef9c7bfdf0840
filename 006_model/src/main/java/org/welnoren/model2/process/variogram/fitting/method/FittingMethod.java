package org.welnoren.model2.process.variogram.fitting.method;

import org.util.object.Named;
import org.welnoren.i18n.WelnorenLocale;

/**
 * The variogram models that can be fitted, by their gstat code. semivariance gives the model's
 * value at a distance h for a nugget, partial sill and range a1.
 */
public enum FittingMethod implements Named {

	SPH("Sph", "Spherical.text") {
		@Override
		double shape(double h, double a1) {
			return h >= a1 ? 1 : 1.5 * h / a1 - 0.5 * Math.pow(h / a1, 3);
		}
	},
	EXP("Exp", "Exponential.text") {
		@Override
		double shape(double h, double a1) {
			return 1 - Math.exp(-h / a1);
		}
	},
	GAU("Gau", "Gaussian.text") {
		@Override
		double shape(double h, double a1) {
			return 1 - Math.exp(-(h / a1) * (h / a1));
		}
	};

	private final String code;
	private final String key;

	FittingMethod(String code, String key) {
		this.code = code;
		this.key = key;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String getName() {
		return WelnorenLocale.getWelnorenString(key);
	}

	abstract double shape(double h, double a1);

	/** gamma(h) = nugget + sill * shape(h / a1) for h > 0, and 0 at h = 0. */
	public double semivariance(double h, double nugget, double sill, double a1) {
		return h <= 0 ? 0 : nugget + sill * shape(h, a1);
	}

	/** The method of a gstat code (e.g. "Sph"), or null when none has it. */
	public static FittingMethod getFittingMethod(String code) {
		for (FittingMethod method : values()) {
			if (method.code.equalsIgnoreCase(code)) {
				return method;
			}
		}
		return null;
	}
}
