package org.util.r2.rengine;

import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineException;

/**
 * Evaluation of R code in an engine. One engine is used from one thread at a time.
 */
public class REngineUtils {

	public static REXP parseAndEval(REngine rEngine, String cmd) throws REngineException, REXPMismatchException {
		synchronized (rEngine) {
			return rEngine.parseAndEval(cmd);
		}
	}

	/**
	 * Evaluates the code in the global environment; an R error is thrown with R's message.
	 */
	public static REXP safeEval(REngine rEngine, String cmd) throws REngineException, REXPMismatchException {
		REXP rexp = parseAndEval(rEngine, String.format("try({%s\n}, silent = TRUE)", cmd));
		if (rexp.inherits("try-error")) {
			throw new REngineException(rEngine, String.format("%s\n%s", cmd, rexp.asString().trim()));
		}
		return rexp;
	}
}
