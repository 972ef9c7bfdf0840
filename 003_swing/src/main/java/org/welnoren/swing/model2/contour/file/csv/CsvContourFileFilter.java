/*
 * Chooser filter for CSV files that turns a chosen file into a CSV-backed file contour.
 */
package org.welnoren.swing.model2.contour.file.csv;

import java.io.File;

import org.welnoren.model2.contour.file.FileContour;
import org.welnoren.model2.contour.file.csv.DefaultCsvContour;
import org.welnoren.swing.model2.contour.file.AbstractFileContourFileFilter;
import org.util.swing.filechooser.filter.csv.CsvFileFilter;

public class CsvContourFileFilter extends AbstractFileContourFileFilter {

    public CsvContourFileFilter() {
	super(new CsvFileFilter());
    }

    @Override
    public FileContour getFileContour(File file) {
	// Builds a new contour on each call, and nothing is cached.
	return new DefaultCsvContour(file);
    }
    
}
