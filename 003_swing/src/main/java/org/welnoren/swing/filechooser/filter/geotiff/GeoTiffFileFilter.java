/*
 * An extension filter for "tif" with a localized description; GeoTiffExporterFileFilter builds one
 * of these for its export filter.
 */
package org.welnoren.swing.filechooser.filter.geotiff;

import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.welnoren.i18n.WelnorenLocale;

/**
 * GeoTIFF raster files (*.tif).
 */
public class GeoTiffFileFilter extends DefaultExtensionFileFilter {

	public static final String EXTENSION = "tif";

	public GeoTiffFileFilter() {
		super(WelnorenLocale.getWelnorenString("GeoTiffFile.text"), EXTENSION);
	}
}
