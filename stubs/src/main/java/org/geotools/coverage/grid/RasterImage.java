// Part of the stand-in for GeoTools' coverages: a one-tile RenderedImage over a Raster of any data
// type (JAI's role in GeoTools).
package org.geotools.coverage.grid;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

/**
 * getTile ignores its indices and returns the wrapped raster itself for any tile, while JAI images
 * give null outside their tile grid; no colour model is reported.
 */
class RasterImage implements RenderedImage {

	private final Raster raster;

	RasterImage(Raster raster) {
		this.raster = raster;
	}

	public Vector<RenderedImage> getSources() { return null; }
	public Object getProperty(String name) { return Image.UndefinedProperty; }
	public String[] getPropertyNames() { return null; }
	public ColorModel getColorModel() { return null; }
	public SampleModel getSampleModel() { return raster.getSampleModel(); }
	public int getWidth() { return raster.getWidth(); }
	public int getHeight() { return raster.getHeight(); }
	public int getMinX() { return raster.getMinX(); }
	public int getMinY() { return raster.getMinY(); }
	public int getNumXTiles() { return 1; }
	public int getNumYTiles() { return 1; }
	public int getMinTileX() { return 0; }
	public int getMinTileY() { return 0; }
	public int getTileWidth() { return raster.getWidth(); }
	public int getTileHeight() { return raster.getHeight(); }
	public int getTileGridXOffset() { return raster.getMinX(); }
	public int getTileGridYOffset() { return raster.getMinY(); }
	public Raster getTile(int tileX, int tileY) { return raster; }

	public Raster getData() {
		return getData(raster.getBounds());
	}

	public Raster getData(Rectangle rect) {
		WritableRaster copy = raster.createCompatibleWritableRaster(rect.x, rect.y, rect.width, rect.height);
		copy.setRect(raster);
		return copy;
	}

	public WritableRaster copyData(WritableRaster target) {
		if (target == null) {
			return (WritableRaster) getData();
		}
		target.setRect(raster);
		return target;
	}
}
