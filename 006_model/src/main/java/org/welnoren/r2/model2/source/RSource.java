package org.welnoren.r2.model2.source;

import org.rosuda.REngine.REngine;
import org.util.r.object.RObject;
import org.util.r.variable.RVariable;

/**
 * A source copied into R as an sp object, in a variable of its own.
 */
public class RSource implements RObject {

	private final REngine rEngine;
	private final RVariable rVariable;

	public RSource(REngine rEngine, RVariable rVariable) {
		this.rEngine = rEngine;
		this.rVariable = rVariable;
	}

	@Override
	public REngine getREngine() {
		return rEngine;
	}

	@Override
	public RVariable getRVariable() {
		return rVariable;
	}

	public void remove() {
		rVariable.remove();
	}
}
