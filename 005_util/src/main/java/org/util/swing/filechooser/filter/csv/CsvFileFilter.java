/*
 * Accepts directories and .csv files, described by the localized CSV text followed by the pattern
 * (*.csv).
 */
package org.util.swing.filechooser.filter.csv;

import org.util.i18n.UtilLocale;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;

public class CsvFileFilter extends DefaultExtensionFileFilter {

	public static final String EXTENSION = "csv";

	public CsvFileFilter() {
		super(UtilLocale.getUtilString("CsvFile.text"), EXTENSION);
	}
}
