package org.welnoren.model.layer;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;

/**
 * A project (v1) layer of the features of a shapefile, named after the file.
 */
@SuppressWarnings("serial")
public abstract class ShapefileLayer extends FeaturableLayer {

	private final File shapefile;

	protected ShapefileLayer(File shapefile, Style style) {
		super(FilenameUtils.getBaseName(shapefile.getName()), style);
		this.shapefile = shapefile;
	}

	public File getShapefile() {
		return shapefile;
	}
}
