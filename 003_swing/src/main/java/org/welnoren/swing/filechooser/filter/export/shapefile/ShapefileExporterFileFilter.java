/*
 * Builds an exporter filter from an extension filter for "shp", which carries a localized
 * description, and the exporter passed in. The constructor is the whole class; EXTENSION is public
 * so other classes can refer to the same extension string.
 */
package org.welnoren.swing.filechooser.filter.export.shapefile;

import org.util.io.FileExporter;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.welnoren.i18n.WelnorenLocale;

/**
 * Shapefiles (*.shp), written by the given exporter.
 */
public class ShapefileExporterFileFilter extends DefaultExporterFileFilter {

	public static final String EXTENSION = "shp";

	public ShapefileExporterFileFilter(FileExporter shapefileExporter) {
		super(new DefaultExtensionFileFilter(WelnorenLocale.getWelnorenString("ShapefileFile.text"), EXTENSION),
				shapefileExporter);
	}
}
