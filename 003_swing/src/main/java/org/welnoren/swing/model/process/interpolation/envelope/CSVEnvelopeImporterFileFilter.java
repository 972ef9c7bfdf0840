/*
 * File-chooser filter for csv files, labelled with the localized CsvFile.text string, that hands
 * imports to the given CSVEnvelopeImporter.
 */
package org.welnoren.swing.model.process.interpolation.envelope;

import org.welnoren.i18n.WelnorenLocale;

public class CSVEnvelopeImporterFileFilter extends EnvelopeImporterFileFilter {

	/**
	 * One constant feeds both the filter's accepted extension and getExtension, so the two always
	 * agree.
	 */
	private static final String EXTENSION = "csv";

	public CSVEnvelopeImporterFileFilter(CSVEnvelopeImporter importer) {
		super(WelnorenLocale.getWelnorenString("CsvFile.text"), EXTENSION,
				importer);
	}

	@Override
	protected String getExtension() {
		return EXTENSION;
	}
}
