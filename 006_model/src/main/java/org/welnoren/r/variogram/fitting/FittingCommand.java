/*
 * Runs a variogram fit in R: the experimental variogram's three arrays are copied into temporary R
 * variables, the R fitting function is evaluated with the model code and starting values, and the
 * returned list is unpacked into a FittingResult. The variables are removed afterwards, even when
 * the evaluation throws.
 */
package org.welnoren.r.variogram.fitting;

import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.util.r.variable.temporary.RTemporaryVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.r.RDataUtils;
import org.welnoren.r.variogram.VariogramResult;

/**
 * Fits a variogram model to an experimental variogram with gstat's fit.variogram.
 */
public class FittingCommand {

	/**
	 * gstat's spherical model code, used when no method is given.
	 */
	public static final String DEFAULT_METHOD = "Sph";

	/**
	 * Null first values (or sill and range not above 0) are taken from the variogram.
	 */
	public static FittingResult fit(REngine rEngine, VariogramResult variogramResult, String method, Double nugget,
			Double sill, Double range) throws Exception {
		// An empty variogram skips R and returns EMPTY.
		if (variogramResult.isEmpty()) {
			return FittingResult.EMPTY;
		}
		RTemporaryVariable np = new RTemporaryVariable(rEngine, "np");
		RTemporaryVariable dist = new RTemporaryVariable(rEngine, "dist");
		RTemporaryVariable gamma = new RTemporaryVariable(rEngine, "gamma");
		try {
			RList list;
			// Assignments and evaluation share one lock on the engine, so other code that locks it
			// can't run its calls in between.
			synchronized (rEngine) {
				rEngine.assign(np.getName(), new REXPDouble(variogramResult.getNp()));
				rEngine.assign(dist.getName(), new REXPDouble(variogramResult.getDist()));
				rEngine.assign(gamma.getName(), new REXPDouble(variogramResult.getGamma()));
				// A null method becomes Sph; a sill or range that is null, zero or negative is
				// passed as null, so a sill of -1 gives no starting sill.
				list = REngineUtils.safeEval(rEngine, String.format(
						"welnoren_fit_variogram(%s, %s, %s, '%s', nugget = %s, sill = %s, range = %s)", np, dist,
						gamma, method == null ? DEFAULT_METHOD : method, RDataUtils.rNumber(nugget),
						RDataUtils.rNumber(sill == null || sill <= 0 ? null : sill),
						RDataUtils.rNumber(range == null || range <= 0 ? null : range))).asList();
			}
			// converge comes back as an integer, and only 1 counts as converged.
			return new FittingResult(list.at("model").asString(), list.at("nugget").asDouble(),
					list.at("sill").asDouble(), list.at("range").asDouble(), list.at("converge").asInteger() == 1,
					list.at("dist").asDoubles(), list.at("gamma").asDoubles());
		} finally {
			np.remove();
			dist.remove();
			gamma.remove();
		}
	}
}
