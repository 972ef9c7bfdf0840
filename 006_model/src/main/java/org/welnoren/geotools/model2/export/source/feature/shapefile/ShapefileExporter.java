/*
 * Exports a feature source to a shapefile. It creates a data store on the target file, writes the
 * schema built from the source, and then adds all its features as one collection.
 */
package org.welnoren.geotools.model2.export.source.feature.shapefile;

import java.io.File;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.simple.SimpleFeatureStore;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.io.FileExporter;
import org.welnoren.geotools.FeatureUtils;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * Writes a feature source as a shapefile (.shp, .shx, .dbf, .prj, .cpg); its attribute names must
 * already be valid shapefile names (see bean validShapefileFeatureSource).
 */
@Component("shapefileExporter")
@Scope("prototype")
@Profile("geotools")
public class ShapefileExporter implements FileExporter {

	private final FeatureSource featureSource;

	public ShapefileExporter(FeatureSource featureSource) {
		this.featureSource = featureSource;
	}

	@Override
	public void exportTo(File file) throws Exception {
		ShapefileDataStore dataStore = new ShapefileDataStore(file.toURI().toURL());
		try {
			// The schema is created first so the store has a feature type to write the features
			// into.
			dataStore.createSchema(FeatureUtils.getSchema(featureSource));
			((SimpleFeatureStore) dataStore.getFeatureSource())
					.addFeatures(FeatureUtils.getFeatureCollection(featureSource));
		} finally {
			// Disposing in finally releases the data store even when creating the schema or
			// writing fails.
			dataStore.dispose();
		}
	}
}
