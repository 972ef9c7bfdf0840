package org.util.r2.module;

import org.util.object.Named;

/**
 * R code loaded into the engine; enabled ("enabled", bound) once it loaded.
 */
public interface RModule extends Named {

	String PROPERTY_ENABLED = "enabled";

	void load() throws Exception;

	boolean isEnabled();
}
