/*
 * Reads a border from a shapefile: the file goes to AbstractFileContour, and read opens it as a
 * GTShapefileSource.
 */
package org.welnoren.model2.contour.file.shapefile;

import java.io.File;

import org.welnoren.geotools.model2.feature.source.shapefile.GTShapefileSource;
import org.welnoren.model2.contour.file.AbstractFileContour;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A border read from a shapefile.
 */
public class DefaultShapefileContour extends AbstractFileContour {

	public DefaultShapefileContour(File file) {
		super(file);
	}

	@Override
	protected FeatureSource read(File file) {
		try {
			return new GTShapefileSource(file);
		} catch (RuntimeException e) {
			// Unchecked exceptions pass unchanged; only checked ones from opening the shapefile
			// are wrapped in IllegalStateException.
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
