/*
 * Names a global R variable that is unique within the JVM and deletes it from the global
 * environment on remove.
 */
package org.util.r.variable.temporary;

import java.util.concurrent.atomic.AtomicLong;

import lombok.SneakyThrows;

import org.rosuda.REngine.REngine;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;

/**
 * A global R variable with a name of its own, "prefix_N", removed when no longer needed.
 */
public class RTemporaryVariable implements RVariable {

	/**
	 * Shared by all instances and atomic, so names never repeat within one run, even across
	 * threads.
	 */
	private static final AtomicLong COUNTER = new AtomicLong();

	private final REngine rEngine;
	private final String name;

	public RTemporaryVariable(REngine rEngine, String prefix) {
		this.rEngine = rEngine;
		// With the prefix "histogram", successive instances get ".histogram_1", ".histogram_2" and
		// so on.
		this.name = String.format(".%s_%d", prefix, COUNTER.incrementAndGet());
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	@SneakyThrows
	public void remove() {
		// The exists check lets remove run even when the variable was never assigned or is already
		// gone.
		REngineUtils.safeEval(rEngine, String.format("if (exists('%1$s', envir = globalenv())) rm('%1$s', envir = globalenv())", name));
	}

	@Override
	public String toString() {
		return name;
	}
}
