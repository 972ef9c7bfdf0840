/*
 * Names a field of an R6 object as "object$field" and clears it by assigning NULL through guarded
 * evaluation.
 */
package org.util.r.variable.r6;

import lombok.SneakyThrows;

import org.rosuda.REngine.REngine;
import org.util.r.object.RObject;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;

/**
 * A field of an R6 object: "object$field".
 */
public class R6Variable implements RVariable {

	private final REngine rEngine;
	private final String name;

	public R6Variable(REngine rEngine, RVariable r6Object, String field) {
		this.rEngine = rEngine;
		// Built from the parent's name, so a parent named "a$b" and field "c" give "a$b$c".
		this.name = String.format("%s$%s", r6Object.getName(), field);
	}

	public R6Variable(REngine rEngine, RObject r6Object, String field) {
		this(rEngine, r6Object.getRVariable(), field);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	@SneakyThrows
	public void remove() {
		// An R error here reaches the caller undeclared because of @SneakyThrows.
		REngineUtils.safeEval(rEngine, String.format("%s <- NULL", name));
	}

	@Override
	public String toString() {
		return name;
	}
}
