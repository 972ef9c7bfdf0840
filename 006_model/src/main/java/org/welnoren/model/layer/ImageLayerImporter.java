/*
 * Builds a raster layer model over a GeoTIFF source read from the chosen file.
 */
package org.welnoren.model.layer;

import java.io.File;

import lombok.SneakyThrows;

import org.util.io.FileImporter;
import org.welnoren.geotools.model2.source.raster.geotiff.GTGeoTiffSource;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.raster.RasterLayerModel;

/**
 * Opens a GeoTIFF image as a raster layer.
 */
public class ImageLayerImporter implements FileImporter<Layer> {

	/**
	 * SneakyThrows lets checked exceptions from opening the GeoTIFF leave importFrom without being
	 * declared.
	 */
	@Override
	@SneakyThrows
	public Layer importFrom(File file) {
		return new RasterLayerModel(new GTGeoTiffSource(file));
	}
}
