package org.welnoren.model2.feature.source.shapefile;

import java.io.File;

import org.welnoren.model2.feature.source.FeatureSource;

/**
 * The features of a shapefile.
 */
public interface ShapefileSource extends FeatureSource {

	File getFile();
}
