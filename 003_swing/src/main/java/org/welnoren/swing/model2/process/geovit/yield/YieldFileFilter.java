package org.welnoren.swing.model2.process.geovit.yield;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Yield data files: text files with a header (x, y, yield, time), see GeoVITFiles.
 */
public class YieldFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		String name = file.getName().toLowerCase(Locale.ROOT);
		return file.isDirectory() || name.endsWith(".csv") || name.endsWith(".txt");
	}

	@Override
	public String getDescription() {
		return "Yield data (*.csv, *.txt)";
	}
}
