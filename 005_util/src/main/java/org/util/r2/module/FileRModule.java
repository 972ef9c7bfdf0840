package org.util.r2.module;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A module whose R code is a file, e.g. in a plugin folder.
 */
public class FileRModule extends AbstractRModule {

	private final Path file;

	public FileRModule(String name, Path file) {
		super(name);
		this.file = file;
	}

	@Override
	protected String getCode() throws Exception {
		return Files.readString(file, StandardCharsets.UTF_8);
	}
}
