package org.welnoren.swing.model2.process.geovit.canopy;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Canopy data files: text files with a header (x, y, ndvi, speed), see GeoVITFiles.
 */
public class CanopyFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		String name = file.getName().toLowerCase(Locale.ROOT);
		return file.isDirectory() || name.endsWith(".csv") || name.endsWith(".txt");
	}

	@Override
	public String getDescription() {
		return "Canopy data (*.csv, *.txt)";
	}
}
