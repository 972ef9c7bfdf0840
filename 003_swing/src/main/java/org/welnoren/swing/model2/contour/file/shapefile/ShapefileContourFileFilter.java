/*
 * Chooser filter that selects files by the shapefile extension, with a localized description. It
 * turns a chosen file into a shapefile-backed contour.
 */
package org.welnoren.swing.model2.contour.file.shapefile;

import java.io.File;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.contour.file.FileContour;
import org.welnoren.model2.contour.file.shapefile.DefaultShapefileContour;
import org.welnoren.swing.model2.contour.file.AbstractFileContourFileFilter;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;

public class ShapefileContourFileFilter extends AbstractFileContourFileFilter {

    /**
     * The extension is written without a leading dot.
     */
    public static final String SHAPEFILE_FILE_EXTENSION = "shp";

    public ShapefileContourFileFilter() {
	super(new DefaultExtensionFileFilter(
		WelnorenLocale.getWelnorenString("ShapefileFile.text"),
		SHAPEFILE_FILE_EXTENSION));
    }

    @Override
    public FileContour getFileContour(File file) {
	// Builds a new contour on each call, and nothing is cached.
	return new DefaultShapefileContour(file);
    }

}
