/*
 * Turns a chosen file into a map layer by wrapping a GeoTools shapefile source in a shapefile
 * layer model.
 */
package org.welnoren.model.layer;

import java.io.File;

import lombok.SneakyThrows;

import org.util.io.FileImporter;
import org.welnoren.geotools.model2.feature.source.shapefile.GTShapefileSource;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.feature.shapefile.ShapefileLayerModel;

/**
 * Opens a shapefile as a feature layer.
 */
public class ShapefileLayerImporter implements FileImporter<Layer> {

	@Override
	@SneakyThrows
	public Layer importFrom(File file) {
		// Lombok's SneakyThrows lets any checked exception raised while opening the source leave
		// this method undeclared.
		return new ShapefileLayerModel(new GTShapefileSource(file));
	}
}
