package org.welnoren.model2.export.source;

import java.io.File;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.source.Source;

/**
 * Proposes a file (relative, so the chooser keeps its folder) named after the source.
 */
public class SourceFileGenerator implements Generator<File> {

	private final Source source;

	public SourceFileGenerator(Source source) {
		this.source = source;
	}

	@Override
	public File fn() {
		return getFile(null, source);
	}

	static File getFile(String prefix, Source source) {
		String name = source == null ? "" : source.getName();
		if (prefix != null && !prefix.isEmpty()) {
			name = name == null || name.isEmpty() ? prefix : prefix + "_" + name;
		}
		// Characters that no file system accepts in a name are dropped.
		return new File((name == null ? "" : name).replaceAll("[\\\\/:*?\"<>|]", ""));
	}
}
