package org.util.r.object;

import org.rosuda.REngine.REngine;
import org.util.r.variable.RVariable;

/**
 * A Java object whose state is an R variable in an engine.
 */
public interface RObject {

	REngine getREngine();

	RVariable getRVariable();
}
