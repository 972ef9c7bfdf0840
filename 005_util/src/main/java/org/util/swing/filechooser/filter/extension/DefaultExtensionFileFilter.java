/*
 * Filters files by one extension, matched without regard to case, and adds that extension to
 * chosen file names that lack it. The static helpers do the same for any extension.
 */
package org.util.swing.filechooser.filter.extension;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and files with the extension; by default the description shows the
 * pattern, e.g. "Shapefile (*.shp)".
 */
public class DefaultExtensionFileFilter extends FileFilter implements ExtensionFileFilter {

	private final String description;
	private final String extension;

	public DefaultExtensionFileFilter(String description, String extension) {
		this(description, extension, true);
	}

	public DefaultExtensionFileFilter(String description, String extension,
			boolean addExtensionToDescription) {
		this.extension = extension;
		this.description = addExtensionToDescription ? String.format("%s (*.%s)", description, extension)
				: description;
	}

	@Override
	public boolean accept(File file) {
		// Directories are accepted so that the chooser can still open them.
		return file.isDirectory() || hasExtension(file, extension);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public File appendExtension(File file) {
		return appendExtension(file, extension);
	}

	public static boolean hasExtension(File file, String extension) {
		// Both sides are lower-cased, so "DATA.CSV" matches extension "csv". The dot is required,
		// so a file named only "csv" does not match.
		return file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public static File appendExtension(File file, String extension) {
		// A null file is returned as null. Otherwise the extension goes after the whole name, so
		// "data.txt" with "csv" becomes "data.txt.csv" in the same parent directory.
		return file == null || hasExtension(file, extension) ? file
				: new File(file.getParentFile(), file.getName() + "." + extension);
	}
}
