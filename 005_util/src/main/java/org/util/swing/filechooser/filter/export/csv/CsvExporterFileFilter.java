/*
 * Filters CSV files for export and writes the chosen file with the given exporter. appendExtension
 * adds .csv because the wrapped CsvFileFilter is an extension filter.
 */
package org.util.swing.filechooser.filter.export.csv;

import org.util.io.FileExporter;
import org.util.swing.filechooser.filter.csv.CsvFileFilter;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;

/**
 * CSV files, written by the given exporter.
 */
public class CsvExporterFileFilter extends DefaultExporterFileFilter {

	public CsvExporterFileFilter(FileExporter csvExporter) {
		super(new CsvFileFilter(), csvExporter);
	}
}
