// Stand-in for GeoTools' org.geotools.data.FileDataStoreFinder: finds the data store for a file by
// its extension (only the shapefile store is offered).
package org.geotools.data;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.geotools.data.shapefile.ShapefileDataStoreFactory;

public final class FileDataStoreFinder {

	private static final List<FileDataStoreFactorySpi> FACTORIES = List.of(new ShapefileDataStoreFactory());

	private FileDataStoreFinder() {
	}

	/** The factory for an extension such as "shp" or ".shp", or null. */
	public static FileDataStoreFactorySpi getDataStoreFactory(String extension) {
		String ext = extension.toLowerCase(Locale.ROOT);
		ext = ext.startsWith(".") ? ext : "." + ext;
		for (FileDataStoreFactorySpi factory : FACTORIES) {
			if (List.of(factory.getFileExtensions()).contains(ext)) {
				return factory;
			}
		}
		return null;
	}

	public static FileDataStore getDataStore(URL url) throws IOException {
		for (FileDataStoreFactorySpi factory : FACTORIES) {
			if (factory.canProcess(url)) {
				return factory.createDataStore(url);
			}
		}
		return null;
	}

	public static FileDataStore getDataStore(File file) throws IOException {
		return getDataStore(file.toURI().toURL());
	}
}
