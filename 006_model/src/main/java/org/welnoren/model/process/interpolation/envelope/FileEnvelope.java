/*
 * Base for envelopes loaded from a file; it keeps the file, and subclasses read the polygon from
 * it.
 */
package org.welnoren.model.process.interpolation.envelope;

import java.io.File;

/**
 * An envelope read from a file.
 */
@SuppressWarnings("serial")
public abstract class FileEnvelope implements InterpolationEnvelope {

	private final File file;

	protected FileEnvelope(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
