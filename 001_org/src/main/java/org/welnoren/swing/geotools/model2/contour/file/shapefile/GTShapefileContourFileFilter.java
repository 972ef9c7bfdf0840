/*
 * File filter for contour shapefiles whose description comes from GeoTools.
 */
package org.welnoren.swing.geotools.model2.contour.file.shapefile;

import org.welnoren.swing.model2.contour.file.shapefile.ShapefileContourFileFilter;
import org.geotools.data.FileDataStoreFinder;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 * Lazy defers creating the bean, and so the factory lookup, until first use.
 */
@Profile("geotools")
@Component("shapefileContourFileFilter")
@Lazy
public class GTShapefileContourFileFilter extends ShapefileContourFileFilter {

    @Override
    public String getDescription() {
        // Finds the GeoTools data store factory for the "shp" extension and reports its
        // description.
        return FileDataStoreFinder.getDataStoreFactory("shp").getDescription();
    }

}
