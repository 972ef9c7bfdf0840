/*
 * Wraps a filter that is both a FileFilter and an ExtensionFileFilter, and forwards accepting,
 * describing and extension appending to it.
 */
package org.util.swing.filechooser.filter.extension;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.util.swing.filechooser.filter.FileFilterDecorator;

/**
 * Decorates an extension file filter, keeping its extension.
 */
public class ExtensionFileFilterDecorator extends FileFilterDecorator implements ExtensionFileFilter {

	public <F extends FileFilter & ExtensionFileFilter> ExtensionFileFilterDecorator(F fileFilter) {
		super(fileFilter);
	}

	@Override
	public File appendExtension(File file) {
		// The cast holds because the generic constructor accepts only filters that implement
		// ExtensionFileFilter.
		return ((ExtensionFileFilter) getFileFilter()).appendExtension(file);
	}
}
