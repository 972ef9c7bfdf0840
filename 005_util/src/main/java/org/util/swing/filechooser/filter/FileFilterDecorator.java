package org.util.swing.filechooser.filter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter that accepts and describes as the decorated one.
 */
public class FileFilterDecorator extends FileFilter {

	private final FileFilter fileFilter;

	public FileFilterDecorator(FileFilter fileFilter) {
		this.fileFilter = fileFilter;
	}

	protected FileFilter getFileFilter() {
		return fileFilter;
	}

	@Override
	public boolean accept(File file) {
		return fileFilter.accept(file);
	}

	@Override
	public String getDescription() {
		return fileFilter.getDescription();
	}
}
