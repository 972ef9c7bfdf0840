// Stand-in for GeoTools' org.geotools.data.shapefile.ShapefileDataStoreFactory.
package org.geotools.data.shapefile;

import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import org.geotools.data.FileDataStore;
import org.geotools.data.FileDataStoreFactorySpi;

public class ShapefileDataStoreFactory implements FileDataStoreFactorySpi {

	@Override
	public String getDisplayName() {
		return "Shapefile";
	}

	@Override
	public String getDescription() {
		return "ESRI(tm) Shapefiles (*.shp)";
	}

	@Override
	public String[] getFileExtensions() {
		return new String[] { ".shp" };
	}

	@Override
	public boolean canProcess(URL url) {
		return url.getPath().toLowerCase(Locale.ROOT).endsWith(".shp");
	}

	@Override
	public FileDataStore createDataStore(URL url) throws IOException {
		return new ShapefileDataStore(url);
	}
}
