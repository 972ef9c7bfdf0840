package org.welnoren.model2.contour.file;

import java.io.File;

import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.feature.source.FeatureSource;

/**
 * A border read from a file: the union of the polygons of its features.
 */
public interface FileContour extends Contour {

	File getFile();

	/** The features read from the file (read on first call; an unreadable file throws). */
	FeatureSource getFeatureSource();
}
