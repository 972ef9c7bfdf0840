/*
 * Joins a new GeoTiffFileFilter to the exporter passed in, through the shared exporter filter base
 * class, and adds no behaviour of its own beyond that constructor.
 */
package org.welnoren.swing.filechooser.filter.export.geotiff;

import org.util.io.FileExporter;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.welnoren.swing.filechooser.filter.geotiff.GeoTiffFileFilter;

/**
 * GeoTIFF files, written by the given exporter.
 */
public class GeoTiffExporterFileFilter extends DefaultExporterFileFilter {

	public GeoTiffExporterFileFilter(FileExporter geotiffExporter) {
		super(new GeoTiffFileFilter(), geotiffExporter);
	}
}
