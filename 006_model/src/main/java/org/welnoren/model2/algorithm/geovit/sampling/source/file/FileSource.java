/*
 * Exposes the raster file of a file-based sampling source as a read-write property.
 */
package org.welnoren.model2.algorithm.geovit.sampling.source.file;

import java.io.File;

import org.welnoren.model2.algorithm.geovit.sampling.source.Source;

/**
 * A GeoTIFF raster file.
 */
public interface FileSource extends Source {

	File getFile();

	void setFile(File file);
}
