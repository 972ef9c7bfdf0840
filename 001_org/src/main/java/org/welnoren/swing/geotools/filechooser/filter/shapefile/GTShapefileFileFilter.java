/*
 * Builds a file-chooser filter for shapefiles and registers it as a Spring bean that exists only
 * under the geotools profile. Its description comes from the GeoTools data store factory that
 * FileDataStoreFinder finds for the shp extension.
 */
package org.welnoren.swing.geotools.filechooser.filter.shapefile;

import org.geotools.data.FileDataStoreFinder;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilterDecorator;

@Component("shapefileFileFilter")
@Lazy
@Profile("geotools")
public class GTShapefileFileFilter extends ExtensionFileFilterDecorator {

  private static final String EXTENSION = "shp";

  public GTShapefileFileFilter() {
    // The GeoTools lookup runs when the bean is constructed, and @Lazy defers that until the bean
    // is first requested.
    super(new DefaultExtensionFileFilter(FileDataStoreFinder.getDataStoreFactory(EXTENSION)
        .getDescription(), EXTENSION, false));
  }
}
