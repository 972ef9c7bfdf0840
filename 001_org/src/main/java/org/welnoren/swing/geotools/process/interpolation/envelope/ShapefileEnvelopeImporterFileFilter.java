/*
 * File filter that pairs the shp extension with the shapefile importer and uses the description of
 * the GeoTools data store factory registered for that extension.
 */
package org.welnoren.swing.geotools.process.interpolation.envelope;

import org.welnoren.swing.model.process.interpolation.envelope.EnvelopeImporterFileFilter;
import org.geotools.data.FileDataStoreFinder;

public class ShapefileEnvelopeImporterFileFilter extends
		EnvelopeImporterFileFilter {

	/**
	 * The constructor and getExtension both use this constant, so they always report the same
	 * extension.
	 */
	private static final String EXTENSION = "shp";

	public ShapefileEnvelopeImporterFileFilter(
			ShapefileEnvelopeImporter importer) {
		super(FileDataStoreFinder.getDataStoreFactory(EXTENSION)
				.getDescription(), EXTENSION, importer, false);
	}

	@Override
	protected String getExtension() {
		return EXTENSION;
	}
}
