/*
 * Reads a module's R code from the class path as UTF-8 text.
 */
package org.util.r2.module;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A module whose R code is a class path resource.
 */
public class ResourceRModule extends AbstractRModule {

	private final String resource;

	public ResourceRModule(String name, String resource) {
		super(name);
		this.resource = resource;
	}

	@Override
	protected String getCode() throws Exception {
		// Resolved through a class loader, so the name is a path from the class path root with no
		// leading slash.
		try (InputStream inputStream = ResourceRModule.class.getClassLoader().getResourceAsStream(resource)) {
			if (inputStream == null) {
				// A missing resource fails the load rather than evaluating empty code.
				throw new IllegalStateException(String.format("Missing R module resource '%s'", resource));
			}
			return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
