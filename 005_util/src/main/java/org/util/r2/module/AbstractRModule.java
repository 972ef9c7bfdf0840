/*
 * Base for R modules: a subclass supplies the code text, load evaluates it in the engine's global
 * environment, and then the module is marked enabled, firing a bound change.
 */
package org.util.r2.module;

import com.jgoodies.binding.beans.Model;

import org.rosuda.REngine.REXPString;
import org.rosuda.REngine.REngine;
import org.util.r2.rengine.REngineUtils;
import org.util.spring.BeanProvider;

/**
 * Loads its R code into the "rEngine" bean, in the global environment.
 */
public abstract class AbstractRModule extends Model implements RModule {

	private final String name;
	private boolean enabled;

	protected AbstractRModule(String name) {
		this.name = name;
	}

	protected abstract String getCode() throws Exception;

	@Override
	public void load() throws Exception {
		REngine rEngine = BeanProvider.getBean("rEngine", REngine.class);
		synchronized (rEngine) {
			// The code is handed over as a string variable and parsed inside R, so it needs no
			// quoting into a command. The lock keeps another loader from overwriting
			// .welnoren_module before it is evaluated.
			rEngine.assign(".welnoren_module", new REXPString(getCode()));
			REngineUtils.safeEval(rEngine,
					"eval(parse(text = .welnoren_module), envir = globalenv()); rm(.welnoren_module); NULL");
		}
		// Reached only after evaluation succeeded, so a failed load never sets enabled.
		setEnabled(true);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		boolean oldEnabled = this.enabled;
		this.enabled = enabled;
		firePropertyChange(PROPERTY_ENABLED, oldEnabled, enabled);
	}

	@Override
	public String toString() {
		return name;
	}
}
