/*
 * File-chooser filter that is also an envelope importer. Whether a file is accepted is decided by
 * a DefaultExtensionFileFilter built from a description and an extension, while importFrom
 * forwards to the wrapped importer. Subclasses supply getExtension, which appendExtension uses to
 * put that extension on a file name.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import java.io.File;

import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.util.io.FileNameUtils;
import org.util.swing.filechooser.filter.FileFilterDecorator;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;

public abstract class EnvelopeImporterFileFilter extends FileFilterDecorator
		implements EnvelopeImporter {

	private final EnvelopeImporter importer;

	public EnvelopeImporterFileFilter(String description, String extension,
			EnvelopeImporter importer) {
		super(new DefaultExtensionFileFilter(description, extension));
		this.importer = importer;
	}

	public EnvelopeImporterFileFilter(String description, String extension,
			EnvelopeImporter importer, boolean addExtensionToDescription) {
		// Same as the other constructor, except the flag decides whether the extension is shown in
		// the description.
		super(new DefaultExtensionFileFilter(description, extension,
				addExtensionToDescription));
		this.importer = importer;
	}

	public File appendExtension(File file) {
		return FileNameUtils.addExtensionToFile(file, getExtension());
	}

	/**
	 * The accepted extension comes from the constructor argument and appendExtension's from this
	 * method, so subclasses keep the two in step; CSVEnvelopeImporterFileFilter passes one
	 * constant to both.
	 */
	protected abstract String getExtension();

	@Override
	public InterpolationEnvelope importFrom(File file) {
		return importer.importFrom(file);
	}
}
