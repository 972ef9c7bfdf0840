// Stand-in for JAI's javax.media.jai.RasterFactory: banded rasters of any data type (the JDK's
// Raster.createBandedRaster refuses float and double).
package javax.media.jai;

import java.awt.Point;
import java.awt.image.BandedSampleModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public final class RasterFactory {

	private RasterFactory() {
	}

	public static WritableRaster createBandedRaster(int dataType, int width, int height, int bands, Point location) {
		return Raster.createWritableRaster(new BandedSampleModel(dataType, width, height, bands), location);
	}
}
