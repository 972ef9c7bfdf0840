/*
 * Feature source over a shapefile. The public constructor finds a file data store for the file,
 * and the private one passes that store's feature source to the base class and names the source
 * after the file.
 */
package org.welnoren.geotools.model2.feature.source.shapefile;

import java.io.File;
import java.io.IOException;

import org.geotools.data.FileDataStore;
import org.geotools.data.FileDataStoreFinder;
import org.welnoren.geotools.model2.feature.source.AbstractGTFeatureSource;
import org.welnoren.model2.feature.source.shapefile.ShapefileSource;

/**
 * The features of a shapefile, named after the file.
 */
public class GTShapefileSource extends AbstractGTFeatureSource implements ShapefileSource {

	private final File file;

	public GTShapefileSource(File file) throws IOException {
		this(file, FileDataStoreFinder.getDataStore(file));
	}

	private GTShapefileSource(File file, FileDataStore dataStore) throws IOException {
		// The ".shp" ending is removed without regard to case, e.g. "Roads.SHP" gives "Roads";
		// other names are kept whole.
		super(file.getName().replaceFirst("(?i)\\.shp$", ""), dataStore.getFeatureSource());
		this.file = file;
	}

	@Override
	public File getFile() {
		return file;
	}
}
