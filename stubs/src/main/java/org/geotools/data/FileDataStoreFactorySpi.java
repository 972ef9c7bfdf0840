// Stand-in for GeoTools' org.geotools.data.FileDataStoreFactorySpi.
package org.geotools.data;

import java.io.IOException;
import java.net.URL;

/**
 * GeoTools' interface also declares getTypeName(URL).
 */
public interface FileDataStoreFactorySpi {
	String getDisplayName();

	String getDescription();

	String[] getFileExtensions();

	boolean canProcess(URL url);

	FileDataStore createDataStore(URL url) throws IOException;
}
