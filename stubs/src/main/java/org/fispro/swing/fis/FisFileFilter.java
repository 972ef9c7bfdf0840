// Stand-in for FisPro's file chooser filter for .fis files.
package org.fispro.swing.fis;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.fispro.i18n.FisproLocale;

public class FisFileFilter extends FileFilter {

	public static final String EXTENSION = "fis";

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith('.' + EXTENSION);
	}

	@Override
	public String getDescription() {
		return FisproLocale.getFisproString("FisFile.text");
	}

	public String getExtension() {
		return EXTENSION;
	}
}
